// Stand-in for the audiotools library: holds the context and the voice cache folder (relative to
// the app's cache dir).
package com.audiotools;

import android.content.Context;

public class IMAudioManager {
    private static final IMAudioManager INSTANCE = new IMAudioManager();

    public Context mContext;
    public String audioFileCache = "/audio_cache";

    public static IMAudioManager instance() {
        return INSTANCE;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
