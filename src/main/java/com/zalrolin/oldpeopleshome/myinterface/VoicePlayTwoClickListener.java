/*
 * Plays one chat voice message at a time, swapping the tapped bubble's icon for an animation until
 * playback ends or is stopped. onClick reads the list position from the view's tag and either
 * stops the message already playing or stops it and starts the tapped one through playVoice. Every
 * instance shares the static isPlaying and currentPlayListener, while the host activity's
 * playMsgId holds the playing message's id. A fromName of "SingleChatActivity" makes
 * MyServiceActivity the host; any other value makes it CircleGoupChatActivity.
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.chat.ChatListBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.utils.NetWorkState;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;

public class VoicePlayTwoClickListener implements View.OnClickListener {
    private ChatListBean chatListBean;
    private ArrayList<ChatListBean> chatListBeens;
    private ImageView voiceIconView;
    private AnimationDrawable voiceAnimation = null;
    private MediaPlayer mediaPlayer = null;
    /**
     * Shared by all instances; it is set true in onPrepared and false in stopPlayVoice, so it
     * stays false while a message is still preparing.
     */
    public static boolean isPlaying = false;
    private String fromName;
    /**
     * Points at the instance that last started playback, so a tap in another row can stop it.
     */
    public static VoicePlayTwoClickListener currentPlayListener = null;
    private Context context;
    private View view;
    private Activity activity;


    public VoicePlayTwoClickListener(Context context, ImageView voiceIconView, ArrayList<ChatListBean> chatListBeans, String fromName) {
        this.context = context;
        this.voiceIconView = voiceIconView;
        // Besides this cast, the host casts need the context to be MyServiceActivity or
        // CircleGoupChatActivity, matching fromName.
        this.activity = (Activity) context;
        this.chatListBeens = chatListBeans;
        this.fromName = fromName;
    }

    /**
     * Needs chatListBean from an earlier onClick; it puts back the static icon, stops and releases
     * the player, clears isPlaying and empties playMsgId.
     */
    public void stopPlayVoice() {
        // stop play voice
        if (voiceAnimation != null) {
            voiceAnimation.stop();
        }

        // In the single chat a send value of 2 picks the black icon; otherwise the black icon goes
        // to messages whose user_id is not the stored user_id, and the same rule picks the
        // animated icon in showAnimation.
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

        // Skipped after natural completion, because onCompletion has already released and nulled
        // the player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        isPlaying = false;
        // With playMsgId empty, the next tap on this message plays it again rather than stopping
        // it.
        if (fromName.equals("SingleChatActivity")) {
            ((MyServiceActivity) activity).playMsgId = null;
        } else {
            ((CircleGoupChatActivity) activity).playMsgId = null;
        }

    }

    /**
     * Returns with only a toast when there is no network; otherwise it records the message id in
     * the host, creates a new MediaPlayer and prepares it asynchronously, leaving playback and
     * animation to onPrepared.
     */
    public void playVoice(View v, String filePath) {
        if (!NetWorkState.isNetworkConnected(context)){
            ToastUtils.showMsg("网络不可用");
            return ;
        }

        if (fromName.equals("SingleChatActivity")) {
            ((MyServiceActivity) activity).playMsgId = chatListBean.getId();

        } else {
            ((CircleGoupChatActivity) activity).playMsgId = chatListBean.getId();
        }
        AudioManager audiomanage = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // 打开扬声器
        mediaPlayer = new MediaPlayer();
        audiomanage.setMode(AudioManager.MODE_NORMAL);
        audiomanage.setSpeakerphoneOn(true);
        // Output goes on the ring stream, so the ring volume controls how loud it is.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
        try {
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Nulling the field before stopPlayVoice keeps that method from stopping or
                    // releasing this player again.
                    mediaPlayer.release();
                    mediaPlayer = null;
                    stopPlayVoice(); // stop animation
                }

            });
            // Runs only once preparation succeeds; otherwise isPlaying stays false
            // while playMsgId is already set.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPlaying = true;
                    currentPlayListener = VoicePlayTwoClickListener.this;
                    mp.start();
                    showAnimation(chatListBean.getSend());
                }

            });
            // Non-blocking; the prepared and completion listeners fire later.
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

        // Both animated icons must inflate as AnimationDrawable for this cast; the stored
        // reference is what stopPlayVoice stops.
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }


    @Override
    public void onClick(View v) {
        // The tag must hold an Integer index into chatListBeens.
        int position = (int) v.getTag();
        chatListBean = chatListBeens.get(position);
        view = v;

        // Worked case: with message A playing, tapping A matches playMsgId and stops it only;
        // tapping B stops A on the line below and then plays B.
        if (isPlaying) {
            if (fromName.equals("SingleChatActivity")) {
                if (((MyServiceActivity) activity).playMsgId != null && ((MyServiceActivity) activity).playMsgId.equals(chatListBean.getId())) {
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
