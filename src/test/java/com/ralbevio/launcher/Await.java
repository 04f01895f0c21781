package com.ralbevio.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' wait for work on the main looper and on background threads. */
public final class Await {
    /** Real time that background work may take on a slow or loaded machine before a wait fails. */
    private static final Duration BOUND = Duration.ofSeconds(90);

    private Await() {
    }

    /**
     * Idles the main looper (moving its clock by step, unless step is zero) and checks the
     * condition, with pauseMs of real time between tries for background threads, until it holds;
     * fails when it has not held within BOUND of real time. The condition is to be a lasting result,
     * not a passing message.
     */
    public static void until(Duration step, long pauseMs, BooleanSupplier condition) {
        long deadline = System.nanoTime() + BOUND.toNanos();
        while (true) {
            if (step.isZero()) {
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                shadowOf(Looper.getMainLooper()).idleFor(step);
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > deadline) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(pauseMs);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
