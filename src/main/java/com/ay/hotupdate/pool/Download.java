/*
 * Holds a public, mutable static thread count, 3 unless reassigned.
 */
package com.ay.hotupdate.pool;


public class Download {
    public static int threadCount = 3;
}
