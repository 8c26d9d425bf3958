package com.dornebex.channel.tapfuns

// Ignores both the result and any failure.
internal open class SHUnitContinuation: SHContinuation<Unit>() {
    override fun resume(value: Unit) {}

    /**
     * Failures are dropped silently, so callers never see errors from this continuation.
     */
    override fun resumeWithException(exception: Throwable) {}

}
