/*
 * Plays one chat voice message at a time and swaps the tapped bubble's icon for an animation while
 * it plays. onClick reads the list position from the view's tag and picks that bean. It then stops
 * the message already playing, and starts the tapped one through playVoice unless that same
 * message was the one playing. Every instance shares the static isPlaying and currentPlayListener,
 * and the host activity's playMsgId holds the id of the playing message. A fromName of
 * "SingleChatActivity" makes InquiryDetailChatActivity the host; any other value makes it
 * CircleGoupChatActivity.
 */
package com.zalrolin.oldpeopleshome.myinterface;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.CircleGoupChatActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.InquiryDetailChatActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.utils.NetWorkState;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;

public class VoicePlayClickListener implements View.OnClickListener {
    private ChatListBean chatListBean;
    private ArrayList<ChatListBean> chatListBeens;
    private ImageView voiceIconView;
    private AnimationDrawable voiceAnimation = null;
    private MediaPlayer mediaPlayer = null;
    /**
     * Static, so a tap in any row sees whether some message is playing; it turns true only in
     * onPrepared and false in stopPlayVoice.
     */
    public static boolean isPlaying = false;
    private String fromName;
    /**
     * The instance whose player last reached onPrepared; onClick asks it to stop before another
     * message starts.
     */
    public static VoicePlayClickListener currentPlayListener = null;
    private Context context;
    private View view;
    private Activity activity;


    public VoicePlayClickListener(Context context, ImageView voiceIconView, ArrayList<ChatListBean> chatListBeans, String fromName) {
        this.context = context;
        this.voiceIconView = voiceIconView;
        // The context must be an Activity, and the later casts also need it to be the host class
        // that fromName selects, or a ClassCastException is thrown.
        this.activity = (Activity) context;
        this.chatListBeens = chatListBeans;
        this.fromName = fromName;
    }

    /**
     * Reads chatListBean, so it can run only after onClick has set it.
     */
    public void stopPlayVoice() {
        // stop play voice
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }

        // Same side rule as showAnimation: in the single chat a send value of 2 gets the black
        // icon, elsewhere a message whose user_id differs from the stored user_id gets it.
        if (fromName.equals("SingleChatActivity")) {
            if (chatListBean.getSend() == 2) {
                voiceIconView.setImageResource(R.drawable.icon_voice_black_1);
            } else {
                voiceIconView.setImageResource(R.drawable.icon_voice_white_1);
            }
        } else {
            if (!SPUtils.get(context, "user_id", "").toString().equals(chatListBean.getUser_id())) {
                voiceIconView.setImageResource(R.drawable.icon_voice_black_1);
            } else {
                voiceIconView.setImageResource(R.drawable.icon_voice_white_1);
            }
        }

        // Null before any playback and after completion, when onCompletion has already released
        // the player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        // Clearing playMsgId makes the next tap on the same message start it again instead of
        // counting as a stop.
        if (fromName.equals("SingleChatActivity")) {
            ((InquiryDetailChatActivity) activity).playMsgId = null;
        } else {
            ((CircleGoupChatActivity) activity).playMsgId = null;
        }

    }

    /**
     * When offline it shows a toast and returns before playMsgId or the player is touched;
     * otherwise it marks the message in the host and starts asynchronous preparation, and playback
     * begins only in onPrepared.
     */
    public void playVoice(View v, String filePath) {
        if (!NetWorkState.isNetworkConnected(context)){
            ToastUtils.showMsg("网络不可用");
            return ;
        }

        if (fromName.equals("SingleChatActivity")) {
            ((InquiryDetailChatActivity) activity).playMsgId = chatListBean.getId();

        } else {
            ((CircleGoupChatActivity) activity).playMsgId = chatListBean.getId();
        }
        AudioManager audiomanage = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // 打开扬声器
        mediaPlayer = new MediaPlayer();
        audiomanage.setMode(AudioManager.MODE_NORMAL);
        audiomanage.setSpeakerphoneOn(true);
        // STREAM_RING ties the loudness to the ring volume rather than the media volume.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        try {
            mediaPlayer.setDataSource(filePath);
            // The player is released and nulled before stopPlayVoice runs, so its null check skips
            // a second stop and release.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice(); // stop animation
                }

            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    // These steps run once preparation completes; if setDataSource throws they are
                    // skipped: isPlaying stays false, no animation starts, and playMsgId remains set.
                    isPlaying = true;
                    currentPlayListener = VoicePlayClickListener.this;
                    mp.start();
                    showAnimation(chatListBean.getSend());
                }

            });
            // Returns at once; the listeners above run later, when preparation and then playback
            // finish.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
        }

    }

    // show the voice playing animation
    private void showAnimation(int getSend) {
        if (fromName.equals("SingleChatActivity")) {
            if (getSend == 2) {
                voiceIconView.setImageResource(R.drawable.voice_from_icon);
            } else {
                voiceIconView.setImageResource(R.drawable.voice_to_icon);
            }
        } else {
            if (!SPUtils.get(context, "user_id", "").toString().equals(chatListBean.getUser_id())) {
                voiceIconView.setImageResource(R.drawable.voice_from_icon);
            } else {
                voiceIconView.setImageResource(R.drawable.voice_to_icon);
            }
        }

        // The cast requires the drawable just set to be an AnimationDrawable; keeping it lets
        // stopPlayVoice stop the animation.
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }


    @Override
    public void onClick(View v) {
        // The tag must be an Integer position into chatListBeens, or the cast or get throws.
        int position = (int) v.getTag();
        chatListBean = chatListBeens.get(position);
        view = v;

        // Tapping the playing message only stops it: with A playing, a tap on A matches playMsgId
        // and returns, while a tap on B stops A below and then plays B.
        if (isPlaying) {
            if (fromName.equals("SingleChatActivity")) {
                if (((InquiryDetailChatActivity) activity).playMsgId != null && ((InquiryDetailChatActivity) activity).playMsgId.equals(chatListBean.getId())) {
                    currentPlayListener.stopPlayVoice();
                    return;
                }
            } else {
                if (((CircleGoupChatActivity) activity).playMsgId != null && ((CircleGoupChatActivity) activity).playMsgId.equals(chatListBean.getId())) {
                    currentPlayListener.stopPlayVoice();
                    return;
                }
            }
            currentPlayListener.stopPlayVoice();
        }
        playVoice(v, chatListBean.getUrl());
    }


}
