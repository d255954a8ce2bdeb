package com.zalrolin.oldpeopleshome;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Method;
import java.util.function.BooleanSupplier;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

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

    /** Runs the main looper for at least 300 ms, until the stand-in has had no request for 300 ms and nothing is due. */
    public static void settle() {
        StandIn s = StandIn.start();
        long start = System.currentTimeMillis();
        waitFor(() -> System.currentTimeMillis() - start >= 300 && s.quietFor(300) && shadowOf(Looper.getMainLooper()).isIdle());
    }
}
