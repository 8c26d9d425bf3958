/*
 * Computes the MD5 digest of a string and returns it as lowercase hex, 32 characters for the 16
 * digest bytes.
 */
package com.dornebex.common.utils;

import java.security.MessageDigest;

public class ShDigestUtils {
    private static final char[] DIGITS_LOWER = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private ShDigestUtils() {
        throw new AssertionError();
    }

    public static String md5(String data) {
        // Null input returns null rather than being hashed.
        if (data == null) {
            return null;
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII text hashes according to
            // it.
            md5.update(data.getBytes());
            return new String(encodeHex(md5.digest()));
        } catch (Exception e) {
            // Any failure, such as the algorithm being unavailable, is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    protected static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            // High nibble first: byte 0x3C yields '3' then 'c'.
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return out;
    }
}
