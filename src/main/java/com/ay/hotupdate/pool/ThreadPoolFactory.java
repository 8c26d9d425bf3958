/*
 * Lazily creates one shared ThreadPoolProxy for downloads on the first getter call; the second
 * null check inside the lock stops concurrent first calls from each building one.
 */
package com.ay.hotupdate.pool;

public class ThreadPoolFactory {
    public static ThreadPoolProxy mDownloadPool;

    public static ThreadPoolProxy getmDownloadPool() {
        if (mDownloadPool == null) {
            synchronized (ThreadPoolProxy.class){
                if (mDownloadPool == null) {
                    mDownloadPool = new ThreadPoolProxy(6, 6L, 6 * 1000);
                }
            }
        }
        return mDownloadPool;
    }
}
