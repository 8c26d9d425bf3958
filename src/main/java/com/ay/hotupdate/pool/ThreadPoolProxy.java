package com.ay.hotupdate.pool;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProxy {
    private ThreadPoolExecutor mExecutor;
    private final int mCorePoolSize;
    private final long mMaximumPoolSize;
    private final int mKeepAliveTime;

    /**
     * Core and maximum thread counts, and how long (ms) an idle thread above the core count lives.
     */
    public ThreadPoolProxy(int corePoolSize, long maximumPoolSize, int keepAliveTime) {
        this.mCorePoolSize = corePoolSize;
        this.mMaximumPoolSize = maximumPoolSize;
        this.mKeepAliveTime = keepAliveTime;
    }

    /**
     * Runs the task on the pool, creating the executor on first use. Extra tasks wait in an
     * unbounded queue.
     */
    public synchronized void execute(Runnable task) {
        if (mExecutor == null) {
            mExecutor = new ThreadPoolExecutor(mCorePoolSize, (int) mMaximumPoolSize,
                    mKeepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        }
        mExecutor.execute(task);
    }
}
