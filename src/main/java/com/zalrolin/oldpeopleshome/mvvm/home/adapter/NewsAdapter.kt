/*
 * Binds news items into list rows that show either a picture or a lazily set-up inline video
 * player, and tracks the video that is playing so the host screen can forward events to it.
 * convert picks the row kind by whether the video URL is empty. For video rows it sets up the
 * player and registers a callback: onPrepared records the player, sets isPlay and builds a fresh
 * OrientationUtils, and onAutoComplete clears all of that. The host's onConfigurationChanged,
 * onBackPressed and onDestroy calls act only while this state is set. getListNeedAutoLand returns
 * true, so every branch gated on it runs.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrolin.oldpeopleshome.R
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem
import com.zalrolin.oldpeopleshome.utils.GlideUtils
import com.zalrolin.oldpeopleshome.view.SampleCoverVideo
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.Debuger
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer
import java.text.SimpleDateFormat

/**
 * Description:news适配器
 */
class NewsAdapter(newsModels: List<ActivityVioceItem>, context: Context) :
    BaseQuickAdapter<ActivityVioceItem, BaseViewHolder?>(R.layout.news_item, newsModels) {

    var context: Context = context

    /**
     * Play tag given to every video player bound here; get_tag returns it.
     */
    val TAG_VIDEO = "HomeRecommendedAdapter"

    /**
     * Rebuilt on each onPrepared; null before the first video prepares and after completion or
     * onDestroy.
     */
    var orientationUtils: OrientationUtils? = null

    // 管理播放的视频
    var itemPlayer: StandardGSYVideoPlayer? = null

    /**
     * Player instance reported by the prepare callback, kept so onDestroy can release it.
     */
    var curPlayer: StandardGSYVideoPlayer? = null

    var gsyVideoOptionBuilder: GSYVideoOptionBuilder? = null
    /**
     * True from onPrepared until onAutoComplete; gates onConfigurationChanged and onDestroy.
     */
    var isPlay = false
    var isFull = false

    override fun convert(helper: BaseViewHolder, item: ActivityVioceItem) {
        helper.setText(R.id.readTxt, item.count.toString() + "人读过")
        // created_time is in seconds, so it is multiplied by 1000 to give milliseconds; the
        // pattern's trailing space stays in the subtitle.
        val sdf = SimpleDateFormat("yyyy-MM-dd ")
        var time: String = sdf.format(item.created_time * 1000L)
        helper.setText(R.id.subTitleTxt, item.type_name + " " + time)
        helper.setText(R.id.titleTxt, item.activity_name)
        helper.addOnClickListener(R.id.transmitTxt)
        val img = helper.getView<ImageView>(R.id.newsItemImg)
        val videoView = helper.getView<SampleCoverVideo>(R.id.video_view)
        // isEmpty is true for both null and "", so either value gives a plain image row.
        if (TextUtils.isEmpty(item.activity_video_url)) {
            img.visibility = View.VISIBLE
            videoView.visibility = View.GONE
            GlideUtils.loadGlideImage(mContext, item.activity_img, img)
        } else {
            img.visibility = View.GONE
            videoView.visibility = View.VISIBLE
            // Cover frame is taken from the video URL itself at position 0; setUpLazy only stores
            // the source until the user plays.
            videoView.loadCoverImage(item.activity_video_url, 0)
            videoView.setUpLazy(item.activity_video_url, true, null, null, "")
            videoView.titleTextView.visibility = View.GONE
            videoView.backButton.visibility = View.GONE
            //全屏
            videoView.fullscreenButton.setOnClickListener {
                videoView.startWindowFullscreen(
                    this.mContext,
                    true,
                    true
                )
                // Resets the display type to 0 after entering fullscreen.
                GSYVideoType.setShowType(0);
            }
            // With getListNeedAutoLand true, the player's own auto rotation, landscape lock and
            // fullscreen animation are all turned off, and rotation goes through orientationUtils.
            videoView.setRotateViewAuto(!getListNeedAutoLand())
            videoView.setLockLand(!getListNeedAutoLand())
            videoView.setPlayTag(TAG_VIDEO)
            videoView.setReleaseWhenLossAudio(false)
            videoView.setAutoFullWithSize(true)
            videoView.setShowFullAnimation(!getListNeedAutoLand())
            videoView.setIsTouchWiget(false)
            videoView.setNeedLockFull(true)
            // Adapter position, together with the play tag, ties this player to its row.
            videoView.setPlayPosition(helper.adapterPosition)
            videoView.setVideoAllCallBack(object : GSYSampleCallBack() {
                override fun onPrepared(url: String, vararg objects: Any) {
                    super.onPrepared(url, *objects)
                    //开始播放了才能旋转和全屏
                    Debuger.printfLog("onPrepared")
                    // Read before the listener update so initOrientationUtils can start in the
                    // landscape state when playback is already fullscreen.
                    val isFull: Boolean = videoView.getCurrentPlayer().isIfCurrentIsFullscreen
                    if (videoView.getCurrentPlayer().isIfCurrentIsFullscreen) {
                        GSYVideoManager.instance().setLastListener(videoView)
                    }
                    curPlayer = objects[1] as StandardGSYVideoPlayer
                    // Both players are stored and isPlay set here, so the host methods only work
                    // after a video has prepared.
                    itemPlayer = videoView
                    isPlay = true
                    if (getListNeedAutoLand()) {
                        initOrientationUtils(
                            videoView,
                            isFull
                        )
                        this@NewsAdapter.onPrepared()
                    }
                }

                override fun onQuitFullscreen(url: String, vararg objects: Any) {
                    super.onQuitFullscreen(url, *objects)
                    isFull = false
                    if (getListNeedAutoLand()) {
                        this@NewsAdapter.onQuitFullscreen()
                    }
                }

                override fun onEnterFullscreen(url: String, vararg objects: Any) {
                    super.onEnterFullscreen(url, *objects)
                    isFull = true
                    videoView.getCurrentPlayer().getTitleTextView()
                        .text = objects[0] as String
                }

                /**
                 * 播放结束了
                 */
                override fun onAutoComplete(url: String, vararg objects: Any) {
                    super.onAutoComplete(url, *objects)
                    // Clearing the tracked players makes onConfigurationChanged and onDestroy
                    // no-ops until the next video prepares.
                    curPlayer = null
                    itemPlayer = null
                    isPlay = false
                    isFull = false
                    if (getListNeedAutoLand()) {
                        this@NewsAdapter.onAutoComplete();
                    }
                }
            })
        }
    }

    //旋转全屏
    private fun resolveFullBtn(standardGSYVideoPlayer: StandardGSYVideoPlayer) {
        //直接横屏
        if (getListNeedAutoLand() && orientationUtils != null) {
            resolveFull()
        }
        standardGSYVideoPlayer.startWindowFullscreen(mContext, false, true)
    }

    private fun initOrientationUtils(standardGSYVideoPlayer: StandardGSYVideoPlayer, isFull: Boolean) {
        // Releases the previous listener before replacing it, so only one orientation listener
        // stays active.
        orientationUtils?.releaseListener()
        this.orientationUtils =
            OrientationUtils(mContext as Activity, standardGSYVideoPlayer as GSYBaseVideoPlayer)
        // Starts disabled; onPrepared enables it once playback has begun. setIsLand gets 1 when
        // fullscreen, else 0.
        orientationUtils!!.isEnable = false
        orientationUtils!!.setIsLand(if (isFull) 1 else 0)
    }

    private fun resolveFull() {
        if (getListNeedAutoLand() && orientationUtils != null) {
            // Lets the utility switch orientation as if the fullscreen button had been pressed.
            orientationUtils!!.resolveByClick()
        }
    }

    // 退出全屏
    private fun onQuitFullscreen() {
        // Returns the screen to portrait, if a utility exists.
        orientationUtils?.backToProtVideo()
    }

    // 视频播放完后释放旋转监听
    fun onAutoComplete() {
        // Disables and detaches the rotation listener, then drops it so the next onPrepared builds
        // a new one.
        if (orientationUtils != null) {
            orientationUtils?.isEnable = false
            orientationUtils?.releaseListener()
            orientationUtils = null
        }
        isPlay = false
    }

    // 播放器管理开始
    fun onPrepared() {
        // Nothing to enable when no video has prepared yet.
        if (orientationUtils == null) {
            return
        }
        //开始播放了才能旋转和全屏
        orientationUtils?.isEnable = true
    }

    fun onConfigurationChanged(activity: Activity?, newConfig: Configuration?) {
        // Forwarded only while a video is playing and both the row player and orientation utility
        // exist.
        if (isPlay && itemPlayer != null && orientationUtils != null) {
            itemPlayer?.onConfigurationChanged(
                activity,
                newConfig,
                orientationUtils,
                false,
                true
            )
        }
    }

    fun onBackPressed() {
        // Restores portrait when back is pressed; has no effect when no utility exists.
        orientationUtils?.backToProtVideo()
    }

    // 播放器管理结束
    fun onDestroy() {
        // Releases the active instance of the current player, which may be a fullscreen copy
        // rather than the row view.
        if (isPlay && curPlayer != null) {
            curPlayer?.getCurrentPlayer()?.release()
        }
        if (orientationUtils != null) {
            // Detaches the rotation listener so it does not outlive the screen.
            orientationUtils?.releaseListener()
            orientationUtils = null
        }
    }

    fun get_tag(): String {
        return TAG_VIDEO
    }

    /**
     * 是否重力旋转横竖屏
     */
    fun getListNeedAutoLand(): Boolean {
        // Fixed to true, so every auto-rotation branch in this adapter always runs.
        return true
    }
}
