package com.zalrolin.oldpeopleshome;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.util.ReflectionHelpers;

import standin.StandIn;

/**
 * Runs a test under Robolectric with the server stand-in (stubs/server) started first, once per JVM, and the JVM's
 * proxy and trust settings pointed at it, so that every request of the app reaches it. The stand-in's classes stay
 * outside Robolectric's sandbox, so a test sees the very store the server uses: {@code StandIn.store()}.
 */
public class StandInRunner extends RobolectricTestRunner {

    public StandInRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        StandIn.start();
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin.").build();
    }

    /** Each test starts from the seed data (stubs/server/data) with an empty request log. */
    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        StandIn s = StandIn.start();
        s.store.reset();
        s.log.clear();
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    /** Runs the main looper until the condition holds (false after 10 s). Call it from the test thread. */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * Runs the main looper for at least 300 ms, until the stand-in has had no request for 300 ms and nothing is due;
     * then the frames a phone draws.
     */
    public static void settle() {
        StandIn s = StandIn.start();
        long start = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - start >= 300 && s.quietFor(300) && shadowOf(Looper.getMainLooper()).isIdle());
        frames();
    }

    /**
     * The frames a phone draws: a pager moving to its page (setCurrentItem) gets there. The pager moves in computeScroll,
     * which Android calls while it draws a frame; this host draws none.
     */
    @SuppressWarnings("unchecked")
    public static void frames() {
        List<ViewPager> moving = new ArrayList<>();
        Object wm = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(StandInRunner.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        for (View root : (List<View>) ReflectionHelpers.getField(wm, "mViews")) {
            for (ViewPager p : UserActions.all(root, ViewPager.class)) {
                if (p.getScrollX() != p.getCurrentItem() * (p.getWidth() + p.getPageMargin())) moving.add(p);
            }
        }
        for (int frame = 0; frame < 40 && !moving.isEmpty(); frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            for (ViewPager p : moving) p.computeScroll();
        }
    }
}
