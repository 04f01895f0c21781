package com.ralbevio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' wait for work on the main looper and on background threads. */
public final class Await {
    private Await() {
    }

    /**
     * Idles the main looper (moving its clock by step, unless step is zero) and checks the
     * condition, up to tries times with pauseMs of real time between tries for background threads;
     * fails when the condition never holds.
     */
    public static void until(int tries, Duration step, long pauseMs, BooleanSupplier condition) {
        for (int i = 0; i < tries; i++) {
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(pauseMs);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }
}
