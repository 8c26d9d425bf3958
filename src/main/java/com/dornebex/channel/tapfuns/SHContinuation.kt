/*
 * Fixes every subclass's coroutine context to the empty context, which subclasses cannot override
 * because the property is final.
 */
package com.dornebex.channel.tapfuns

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal abstract class SHContinuation<in T>: Continuation<T>() {

    final override val context: CoroutineContext
        get() = EmptyCoroutineContext

}
