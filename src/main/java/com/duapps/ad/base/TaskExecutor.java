/*
 * Lazily builds one shared thread pool and runs submitted Runnables on it; static submit goes
 * through getInstance, whose synchronization keeps concurrent first calls from creating two pools.
 */
package com.duapps.ad.base;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Task 任务执行器，全线程只有一个实例。
 */
public class TaskExecutor {

    private static TaskExecutor instance;

    /**
     * 工作线程factory实例
     */
    private static final ThreadFactory threadFactory = new ToolboxThreadFactory();

    /**
     * 缓存的请求任务队列
     */
    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(200);

    private ThreadPoolExecutor executor;

    private TaskExecutor() {
        // Five core threads run tasks; extra threads up to fifty start only once the 200-slot
        // queue is full, and idle extras end after one second.
        executor = new ThreadPoolExecutor(
                5, 50, 1L, TimeUnit.SECONDS, taskQueue, threadFactory);
    }

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public static void submit(Runnable task) {
        getInstance().execute(task);
    }
}
