/*
 * Names each pool thread with a number starting at one; the atomic counter keeps numbers distinct
 * when threads are created concurrently.
 */
package com.duapps.ad.base;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ToolboxThreadFactory implements ThreadFactory {

    private final AtomicInteger threadCounter = new AtomicInteger(1);

    public Thread newThread(Runnable r) {
        return new Thread(r, "TooboxThread #"
                + this.threadCounter.getAndIncrement());
    }
}
