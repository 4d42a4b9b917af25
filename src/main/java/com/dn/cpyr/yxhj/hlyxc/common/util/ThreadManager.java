/*
 * Each getter creates its pool lazily on first call under the class lock and then keeps returning
 * that instance. Nothing here shuts the pools down, and their daemon threads do not keep the
 * process alive.
 */
package com.dn.cpyr.yxhj.hlyxc.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池: a single-thread pool for ordered small jobs, a fixed pool for database work and a cached
 * pool for long jobs (file copies, downloads set-up).
 */
public class ThreadManager {
    private static ExecutorService singlePool;
    private static ExecutorService mBigPool;
    private static ExecutorService mLoogPool;

    public static synchronized ExecutorService getSinglePool() {
        if (singlePool == null) {
            singlePool = Executors.newSingleThreadExecutor(factory("single"));
        }
        return singlePool;
    }

    public static synchronized ExecutorService getmBigPool() {
        if (mBigPool == null) {
            // At most four jobs run at once; further jobs wait in the queue.
            mBigPool = Executors.newFixedThreadPool(4, factory("big"));
        }
        return mBigPool;
    }

    public static synchronized ExecutorService getmLoogPool() {
        if (mLoogPool == null) {
            // Threads are created on demand and reused when idle, so long jobs never wait for a
            // free thread.
            mLoogPool = Executors.newCachedThreadPool(factory("long"));
        }
        return mLoogPool;
    }

    private static ThreadFactory factory(final String name) {
        final AtomicInteger count = new AtomicInteger();
        return runnable -> {
            // Names look like "pool-big-1"; each pool has its own counter, so each numbers its
            // threads from 1.
            Thread thread = new Thread(runnable, "pool-" + name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
