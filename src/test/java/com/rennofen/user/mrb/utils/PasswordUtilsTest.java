package com.rennofen.user.mrb.utils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * Passwords leave the app only as their MD5 (lower-case hex), the form the account store keeps.
 */
public class PasswordUtilsTest {

    @Test
    public void passwordIsSentAsItsMd5() {
        assertEquals("25d55ad283aa400af464c76d713c07ad", PasswordUtils.encrypt("12345678"));
        assertEquals(PasswordUtils.encrypt("密码abc"), PasswordUtils.encrypt("密码abc"));
        assertNotEquals(PasswordUtils.encrypt("12345678"), PasswordUtils.encrypt("12345679"));
        assertEquals(PasswordUtils.encrypt(""), PasswordUtils.encrypt(null));
    }
}
