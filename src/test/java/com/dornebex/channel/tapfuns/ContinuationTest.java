/*
 * Checks that SHContinuation, used as the completion of a Kotlin coroutine, passes a normal result
 * to resume and a thrown exception to resumeWithException. Neither block suspends, so both answers
 * are recorded during the startCoroutine calls, in call order, before the assertion runs.
 */
package com.dornebex.channel.tapfuns;

import static org.junit.Assert.assertEquals;

import kotlin.coroutines.ContinuationKt;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class ContinuationTest {

    @Test
    public void successGoesToResumeAndFailureToResumeWithException() {
        List<Object> seen = new ArrayList<Object>();
        SHContinuation<String> completion = new SHContinuation<String>() {
            @Override
            public void resume(String value) {
                seen.add("resume " + value);
            }

            @Override
            public void resumeWithException(Throwable exception) {
                seen.add(exception);
            }
        };
        IllegalStateException failure = new IllegalStateException("refused");
        ContinuationKt.<String>startCoroutine(c -> "signed in", completion);
        ContinuationKt.<String>startCoroutine(c -> {
            throw failure;
        }, completion);
        assertEquals(List.of("resume signed in", failure), seen);
    }
}
