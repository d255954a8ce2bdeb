package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice message as AMR into the app's files folder. While recording it posts the
 * microphone level, 0 to 13, to the given handler ten times a second, for the mic animation.
 */
public class VoiceRecorder {
    private static final String TAG = "VoiceRecorder";
    private final Handler handler;
    private MediaRecorder recorder;
    private boolean isRecording = false;
    private long startTime;
    private File file;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    /**
     * Starts recording to a new file named after the chat partner and the time; returns its path,
     * or null if the recorder could not start. appKey is not used.
     */
    public String startRecording(String appKey, String toChatUsername, Context appContext) {
        file = null;
        try {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            File dir = new File(appContext.getFilesDir(), "voice");
            dir.mkdirs();
            file = new File(dir, toChatUsername + System.currentTimeMillis() + ".amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(64);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            isRecording = true;
            recorder.start();
        } catch (IOException e) {
            Log.e(TAG, "prepare() failed", e);
            return null;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (isRecording) {
                    try {
                        MediaRecorder current = recorder;
                        if (current == null) {
                            return;
                        }
                        // getMaxAmplitude is 0..32767; 13 levels of the animation.
                        int level = current.getMaxAmplitude() * 13 / 0x7FFF;
                        handler.sendEmptyMessage(Math.max(0, Math.min(13, level)));
                        SystemClock.sleep(100);
                    } catch (Exception e) {
                        Log.e(TAG, "level", e);
                        return;
                    }
                }
            }
        }).start();
        startTime = System.currentTimeMillis();
        return file.getAbsolutePath();
    }

    /**
     * Stops and deletes what was recorded.
     */
    public void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any audio arrived; nothing to keep anyway.
            }
            recorder.release();
            recorder = null;
            if (file != null && file.exists() && !file.isDirectory()) {
                file.delete();
            }
            isRecording = false;
        }
    }

    /**
     * Stops recording and returns its length in whole seconds.
     */
    public int stopRecoding() {
        if (recorder == null) {
            return 0;
        }
        isRecording = false;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop() failed", e);
        }
        recorder.release();
        recorder = null;
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public boolean isRecording() {
        return isRecording;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }
}
