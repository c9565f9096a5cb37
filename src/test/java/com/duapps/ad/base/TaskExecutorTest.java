/*
 * Checks that TaskExecutor.submit runs a task on a thread whose name begins with TooboxThread #,
 * waiting up to five seconds for it.
 */
package com.duapps.ad.base;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TaskExecutorTest {

    @Test
    public void submittedTaskRunsOnAPoolThread() throws InterruptedException {
        final String[] name = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        TaskExecutor.submit(new Runnable() {
            @Override
            public void run() {
                name[0] = Thread.currentThread().getName();
                done.countDown();
            }
        });

        // Awaiting the latch also makes the task's write to name visible here before the name is
        // read.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(name[0], name[0].startsWith("TooboxThread #"));
    }
}
