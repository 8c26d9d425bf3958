/*
 * Splits resumeWith into resume on success and resumeWithException on failure, for subclasses to
 * implement.
 */
package com.dornebex.channel.tapfuns

internal abstract class Continuation<in T>: kotlin.coroutines.Continuation<T> {

    override fun resumeWith(result: Result<T>) {
        val e = result.exceptionOrNull()
        if(e == null) {
            // A successful null value still reaches resume as null.
            resume(result.getOrNull() as T)
        }else {
            resumeWithException(e)
        }
    }

    abstract fun resume(value: T)

    abstract fun resumeWithException(exception: Throwable)
}
