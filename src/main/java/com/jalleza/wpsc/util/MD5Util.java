/*
 * Hashes text to the 32-digit lower-case hex form of its MD5 digest.
 */
package com.jalleza.wpsc.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {
    /**
     * MD5 of the UTF-8 bytes of str, as 32 lower-case hex digits.
     */
    public static String ToMD5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking widens each byte to 0..255, so a byte of -1 prints as ff and every byte
                // yields exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Both exceptions are checked ones; MD5 and UTF-8 are required on every Java platform,
            // so they are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
