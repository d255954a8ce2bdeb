package com.zalrolin.oldpeopleshome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The program's start: with the server stand-in running, Robolectric plays Android's part: the manifest's
 * Application, then the launcher activity from the launcher intent, the clock running and each activity the app
 * starts brought up in turn, until the screen stays put; then it prints the screen (views on it: class, id, text)
 * and the dialog if one shows. APP_TAP (environment) names texts to tap, in order, once each shows, e.g.
 * {@code APP_TAP=同意 mvn -q test-compile exec:exec@run-app} accepts the first-run terms.
 */
@RunWith(StandInRunner.class)
public class AppRun {
    private static final String LAUNCHER = "com.zalrolin.oldpeopleshome.mvp.main.SplashActivity";

    @Test
    @SuppressWarnings("unchecked")
    public void run() throws Exception {
        Deque<String> taps = new ArrayDeque<>(Arrays.asList(System.getenv().getOrDefault("APP_TAP", "").split(",")));
        taps.removeIf(String::isEmpty);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        Activity top = Robolectric.buildActivity((Class<Activity>) Class.forName(LAUNCHER), intent).setup().get();
        System.out.println("=> " + top.getClass().getName());
        for (int still = 0; still < 12; still++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            StandInRunner.settle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<Activity> c = (Class<Activity>) Class.forName(next.getComponent().getClassName());
                top = Robolectric.buildActivity(c, next).setup().get();
                System.out.println("=> " + c.getName());
                still = 0;
            }
            if (!taps.isEmpty() && tap(dialogView(top) != null ? dialogView(top) : top.getWindow().getDecorView(), taps.peek())) {
                System.out.println("tapped \"" + taps.pop() + "\"");
                still = 0;
            }
        }
        System.out.println("=== " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : ""));
        dump(top.getWindow().getDecorView(), 0);
        if (dialogView(top) != null) {
            System.out.println("=== dialog " + ShadowDialog.getLatestDialog().getClass().getName());
            dump(dialogView(top), 0);
        }
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("=== toast \"" + ShadowToast.getTextOfLatestToast() + "\"");
    }

    /** The dialog showing over the screen; one of a screen that finished went away with its window. */
    private static View dialogView(Activity top) {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        if (c instanceof Activity && c != top && ((Activity) c).isFinishing()) return null;
        return d.getWindow().getDecorView();
    }

    private static boolean tap(View v, String text) {
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (tap(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    private static void dump(View v, int depth) {
        // only what is on the screen: not hidden, not scrolled or paged off it
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new Rect())) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                // an id made at run time
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line.append(" \"").append(((TextView) v).getText()).append('"');
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1);
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppRun.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
