/*
 * Hands out rising notification ids; the first call gives 1001, and the count starts again
 * whenever the process does.
 */
package org.pelsaria.chunhui.common;

import java.util.concurrent.atomic.AtomicInteger;

public class NotificationIds {

    private static final AtomicInteger lastId = new AtomicInteger(1000);

    /** A new notification id on each call. */
    public static int nextId() {
        return lastId.incrementAndGet();
    }
}
