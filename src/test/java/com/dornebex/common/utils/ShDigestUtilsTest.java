/*
 * md5 turns text into lowercase hex: a three-letter word and empty text both give 32 hex
 * characters, and null gives null instead of throwing.
 */
package com.dornebex.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ShDigestUtilsTest {

    @Test
    public void md5IsLowercaseHexOfTheText() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", ShDigestUtils.md5("abc"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", ShDigestUtils.md5(""));
        assertNull(ShDigestUtils.md5(null));
    }
}
