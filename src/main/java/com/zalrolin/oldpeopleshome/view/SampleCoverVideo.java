package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * List video player with a cover: until the video plays it shows a frame of the video (or the
 * default picture) behind the controls.
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {
    protected final ImageView mCoverImage;

    public SampleCoverVideo(Context context) {
        this(context, null);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverImage = new ImageView(context);
        mCoverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Index 0 puts the cover under the title and buttons.
        addView(mCoverImage, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the frame at one second into the video at url; res (0 for none) shows while it loads
     * and if it fails.
     */
    public void loadCoverImage(String url, int res) {
        RequestOptions options = new RequestOptions().frame(1000000).centerCrop();
        if (res != 0) {
            options = options.placeholder(res).error(res);
        }
        Glide.with(getContext().getApplicationContext()).load(url).apply(options).into(mCoverImage);
    }

    @Override
    public void startPlayLogic() {
        super.startPlayLogic();
        if (getCurrentState() == CURRENT_STATE_PLAYING) {
            mCoverImage.setVisibility(GONE);
        }
    }

    @Override
    public void release() {
        super.release();
        mCoverImage.setVisibility(VISIBLE);
    }
}
