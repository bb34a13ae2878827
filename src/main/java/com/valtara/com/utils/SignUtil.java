package com.valtara.com.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Digests for the request check strings ("checkstr") and the hashed password. */
public class SignUtil {

    /** Lower-case hex MD5 of the UTF-8 bytes; null is signed as "". */
    public static String sign(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text == null ? "" : text).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // High nibble then low, each through forDigit. Every byte gives two characters, so
                // the result is always 32 long: byte 0x0a gives "0a" and byte -1 gives "ff".
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform must provide MD5 and UTF-8, so this is not reached in practice.
            throw new IllegalStateException(e);
        }
    }
}
