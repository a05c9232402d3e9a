// Stand-in for the Aliyun OSS Android SDK (not served by any registry): MD5 helpers.
package com.alibaba.sdk.android.oss.common.utils;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class BinaryUtil {
    private BinaryUtil() {
    }

    /** Lower-case hex MD5 of a file. */
    public static String calculateMd5Str(String filePath) throws IOException {
        MessageDigest md5 = md5();
        try (InputStream in = new FileInputStream(filePath)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                md5.update(buffer, 0, n);
            }
        }
        return getMd5StrFromBytes(md5.digest());
    }

    /** Lower-case hex of the given bytes (an MD5 digest). */
    public static String getMd5StrFromBytes(byte[] digest) {
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /** Base64 of the MD5 digest of the data. */
    public static String calculateBase64Md5(byte[] data) {
        return Base64.encodeToString(md5().digest(data), Base64.NO_WRAP);
    }

    private static MessageDigest md5() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
