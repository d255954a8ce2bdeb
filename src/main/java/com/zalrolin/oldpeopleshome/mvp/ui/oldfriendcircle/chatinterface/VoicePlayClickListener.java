/*
 * Plays a chat message's voice clip when its bubble is clicked, and toggles it off on a second
 * click. onClick picks the message by the view's tag and stops any clip that is already playing.
 * playVoice then sets a MediaPlayer on a cached file, or on one downloaded with OkGo. onPrepared
 * starts playback and the icon animation, and onCompletion or stopPlayVoice resets the icon and
 * clears the host activity's playMsgId. The static isPlaying and currentPlayListener fields are
 * shared by every instance, so one clip plays at a time across all bubbles.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.chatinterface;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.audiotools.IMAudioManager;
import com.audiotools.tools.VoiceFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.CircleGoupChatActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.ChatWithFriendActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.ToFriendChatItem;
import com.zalrolin.oldpeopleshome.utils.NetWorkState;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class VoicePlayClickListener implements View.OnClickListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {
    private View view;
    private Context context;
    /**聊天数据的实体类*/
    private ToFriendChatItem chatListBean;
    /**
     * Set in onPrepared to the instance whose clip is playing, so a click on any other bubble can
     * stop it through this reference.
     */
    public static VoicePlayClickListener currentPlayListener = null;
    public static boolean isPlaying = false;
    private AnimationDrawable voiceAnimation = null;
    private MediaPlayer mediaPlayer = null;
    private ImageView voiceIconView;
    private Activity activity;
    private String fromName;
    private ArrayList<ToFriendChatItem> chatListBeens;
    public VoicePlayClickListener(Context context, ImageView iv_voice, ArrayList<ToFriendChatItem> chatListBeens, String fromName) {
        this.context = context;
        voiceIconView = iv_voice;
        // The context must be an Activity, and later casts require it to be ChatWithFriendActivity
        // when fromName is "SingleChatActivity", or CircleGoupChatActivity otherwise.
        this.activity = (Activity) context;
        this.chatListBeens = chatListBeens;
        this.fromName = fromName;
        IMAudioManager.instance().init(context);
    }

    /**
     * Returns the bubble to its still icon, stops and releases the player, and clears the global
     * playing flag and the host's playMsgId; chatListBean must already be set by onClick.
     */
    public void stopPlayVoice() {
        if (voiceAnimation != null){
            voiceAnimation.stop();
        }
        if (fromName.equals("SingleChatActivity")){
            // Black icon when the sender is someone else, white for the user's own message; for
            // example, a stored user_id "12" and a from_id of 12 give "12" equal to "12", so the
            // white icon is used.
            if (!SPUtils.get(context, "user_id","").toString().equals(""+chatListBean.getFrom_id())) {
                voiceIconView.setImageResource(R.drawable.icon_voice_black_1);
            } else {
                voiceIconView.setImageResource(R.drawable.icon_voice_white_1);
            }
        }else{
            if (!SPUtils.get(context, "user_id","").toString().equals(""+chatListBean.getFrom_id())) {
                voiceIconView.setImageResource(R.drawable.icon_voice_black_1);
            } else {
                voiceIconView.setImageResource(R.drawable.icon_voice_white_1);
            }
        }
        // After onCompletion the player is already released and set to null, so this step is
        // skipped there.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        // playMsgId on the host records which message is playing; onClick compares against it to
        // decide between toggling off and switching clips.
        if (fromName.equals("SingleChatActivity")){
            ((ChatWithFriendActivity)activity).playMsgId = null;
        }else{
            ((CircleGoupChatActivity)activity).playMsgId = null;
        }
    }

    /**播放网络音频
     * @param filePath 网络途径*/
    public void playVoice(View v, String filePath) {
        // The connection is checked before the cache lookup, so without a network even a locally
        // cached clip is not played.
        if (!NetWorkState.isNetworkConnected(context)) {
            ToastUtils.showMsg("网络不可用");
            return;
        }
        // Records the clicked message id on the host before preparing, so a second click on the
        // same bubble is seen as a stop request.
        if (fromName.equals("SingleChatActivity")){
            ((ChatWithFriendActivity)activity).playMsgId = ""+chatListBean.getUser_chat_id();
        }else{
            ((CircleGoupChatActivity)activity).playMsgId = ""+chatListBean.getUser_chat_id();
        }
        final AudioManager audioManager =  (AudioManager)activity.getSystemService(Context.AUDIO_SERVICE);
        VoiceFileUtils voiceFileUtils = new VoiceFileUtils();
        try {
            // A non-null result means the clip is already on disk and is played from that path;
            // otherwise it is fetched from filePath first.
            String local_path = voiceFileUtils.exists(filePath);
            if (local_path != null){
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(context, Uri.parse(local_path));
                // prepareAsync returns at once and reports later through onPrepared, so the
                // listeners attached below are in place when that report arrives.
                mediaPlayer.prepareAsync();
            }else{
                mediaPlayer = new MediaPlayer();
                // The request is tagged with this listener, and its callbacks run after playVoice
                // has attached the listeners below.
                OkGo.<File>get(filePath)
                        .tag(this)
                        .execute(new FileCallback(local_path) {
                            @Override
                            public void onSuccess(Response<File> response) {
                                try {
                                    // The downloaded file is given to the same player created
                                    // above and prepared synchronously.
                                    mediaPlayer.setDataSource(response.body().getPath());
                                    //播放工作准备
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            @Override
                            public void onError(Response<File> response) {
                                // Even on a failed request, a file left in the response body is
                                // still tried for playback; with no body nothing plays.
                                super.onError(response);
                                //播放工作准备
                                if (response.body() == null) {
                                    return;
                                }
                                try {
                                    mediaPlayer.setDataSource(response.body().getPath());
                                    mediaPlayer.prepare();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // These lines run on both branches, so a downloaded clip gets the same listeners and
        // loudspeaker routing as a cached one.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        // Normal mode with the speakerphone on sends playback to the loudspeaker rather than the
        // earpiece.
        audioManager.setMode(AudioManager.MODE_NORMAL);//设置成外放
        audioManager.setSpeakerphoneOn(true);
    }

    /**
     * Picks the animated icon by sender: voice_from_icon for others' messages and voice_to_icon
     * for the user's own. The cast needs those drawables to be AnimationDrawable.
     */
    private void showAnimation() {
        if (fromName.equals("SingleChatActivity")){
            if (!SPUtils.get(context, "user_id","").toString().equals(""+chatListBean.getFrom_id())) {
                voiceIconView.setImageResource(R.drawable.voice_from_icon);
            } else {
                voiceIconView.setImageResource(R.drawable.voice_to_icon);
            }
        }else{
            if (!SPUtils.get(context, "user_id","").toString().equals(""+chatListBean.getFrom_id())) {
                voiceIconView.setImageResource(R.drawable.voice_from_icon);
            } else {
                voiceIconView.setImageResource(R.drawable.voice_to_icon);
            }
        }
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        // Each bubble's tag must hold its Integer position in chatListBeens; that entry becomes
        // the message this listener acts on.
        int pos = ((Integer) clickView.getTag());
        chatListBean = chatListBeens.get(pos);
        view = clickView;
        // If message 42 is playing, a click on 42 just stops it, while a click on 57 stops 42 and
        // then plays 57.
        if (isPlaying) {
            if (fromName.equals("SingleChatActivity")){
                if (((ChatWithFriendActivity)activity).playMsgId != null && ((ChatWithFriendActivity)activity).playMsgId.equals(""+chatListBean.getUser_chat_id())){
                    currentPlayListener.stopPlayVoice();
                    // Every return path closes the instrumentation entry opened at the start of
                    // the method.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }else{
                if (((CircleGoupChatActivity)activity).playMsgId != null && ((CircleGoupChatActivity)activity).playMsgId.equals(""+chatListBean.getUser_chat_id())){
                    currentPlayListener.stopPlayVoice();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
            }
            currentPlayListener.stopPlayVoice();
        }
        playVoice(clickView, chatListBean.getUrl());
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Releasing and nulling here keeps stopPlayVoice from stopping or releasing the finished
        // player a second time.
        mediaPlayer.release();
        mediaPlayer = null;
        stopPlayVoice(); // stop animation
        // Cached audio files are cleared once a clip finishes.
        recursionDeleteFile();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Boolean.parseBoolean(null) is false, so the error counts as unhandled and MediaPlayer
        // then calls onCompletion, which runs the same cleanup as a normal end.
        return Boolean.parseBoolean(null);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playing state is set only once the clip is ready, so onClick does not stop a clip that
        // is still downloading or preparing.
        isPlaying = true;
        currentPlayListener = this;
        mediaPlayer.start();
        showAnimation();
    }

    //拿到缓存文件夹中的指定路径
    private String getSdcardPath() {
        return getExternDir(IMAudioManager.instance().audioFileCache);
    }

    /**
     * 查找其路径
     */
    public String getExternDir(String directory) {
        File dir;
        // The directory name is appended with no separator, so it must begin with one; for
        // example, a cache dir ".../cache" and "/audio" give ".../cache/audio", and null gives the
        // cache dir itself.
        dir = IMAudioManager.instance().mContext.getCacheDir();
        String result = dir.getPath();
        return directory != null ? (result + directory) : result;
    }

    //删除缓存文件夹中的文件
    public void recursionDeleteFile() {
        // If the path is a file, nothing is deleted; otherwise only the folder's direct entries
        // are deleted, one level deep.
        File file = new File(this.getSdcardPath());
        if (file.isFile()) {
            return;
        } else {
            File[] files = file.listFiles();
            if (files == null || files.length == 0) {
                return;
            } else {
                for (File f : files) {
                    if (f.exists()){
                        f.delete();
                    }
                }
            }
        }
    }
}
