package com.dornebex.channel.tapfuns;

import kotlin.Unit;
import kotlin.coroutines.ContinuationKt;

import org.junit.Test;

public class SHUnitContinuationTest {

    @Test
    public void resultAndFailureAreDropped() {
        SHUnitContinuation completion = new SHUnitContinuation();
        ContinuationKt.<Unit>startCoroutine(c -> Unit.INSTANCE, completion);
        ContinuationKt.<Unit>startCoroutine(c -> {
            throw new IllegalStateException("refused");
        }, completion);
    }
}
