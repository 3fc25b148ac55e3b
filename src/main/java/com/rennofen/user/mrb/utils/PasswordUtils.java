/*
 * Turns a password into the lower-case hex MD5 of its UTF-8 bytes, so callers send the digest
 * instead of the text itself.
 */
package com.rennofen.user.mrb.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 密码加密：密码不以明文发送，发送其 MD5（32 位小写十六进制）
 */
public class PasswordUtils {

    private PasswordUtils() {
    }

    /**
     * Lower-case hex MD5 of the UTF-8 text; null is treated as "".
     */
    public static String encrypt(String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest((password == null ? "" : password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                // Masking with 0xF drops the sign bits a negative byte gets when shifted: byte -91
                // (0xA5) gives 10 and 5, written "a5"; each of the 16 bytes gives two digits, 32
                // in all.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
