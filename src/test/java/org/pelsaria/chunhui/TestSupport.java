/*
 * Gives Robolectric tests a fresh start and ways to wait on the main looper. clearSingletons
 * resets statics by reflection and should run before each test. settle and waitFor alternate short
 * sleeps with idling the main looper, so work posted from other threads gets delivered.
 */
package org.pelsaria.chunhui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

/**
 * Robolectric keeps a class's statics from one test to the next: the singletons are cleared
 * before each test so that each starts on its own application.
 */
public class TestSupport {

    /**
     * Works on static fields only, since the null target fails for an instance field. Any
     * reflection error becomes an AssertionError, so the test fails at once.
     */
    public static void set(Class<?> type, String field, Object value) {
        try {
            Field f = type.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void clearSingletons() {
        set(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        set(org.pelsaria.chunhui.common.reminder.ReminderDbHelper.class, "instance", null);
        set(org.pelsaria.chunhui.common.reminder.ProgressNotifier.class, "instance", null);
        set(org.pelsaria.chunhui.digital.util.FastClickGuard.class, "lastClickTime", 0L);
        // ButterKnife's click debounce waits for a post that an earlier test's looper dropped.
        set(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // Moves the main looper a second ahead, so delayed posts left over from earlier tests run
        // now rather than inside the next test.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    /** Runs the main looper for half a second, for checks that nothing arrives. */
    public static void settle() throws Exception {
        // A fixed half second, unlike waitFor, so a check made after it shows that nothing arrived
        // in that time.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs the main looper until the condition holds, for work that answers from other threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after ten seconds. The condition is checked before each idle, so one that is
        // already true returns at once.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
