package com.zalrolin.oldpeopleshome;

import android.os.SystemClock;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part: Android's wall clock reads the machine's, as on a phone. Robolectric starts Android's clock at
 * 1970, so screens that take today's date from Android's own calendar (android.icu.util.Calendar, e.g. the health
 * charts and the track) asked for the readings of 1970-01-01 while the JDK's clock, and the server, were at today.
 */
public class HostClock implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
    }
}
