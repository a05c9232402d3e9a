package com.bralevex.library.permission.codec;

import java.nio.charset.StandardCharsets;

/**
 * UTF-8 text to bytes and back, for BufferReader and BufferWriter.
 */
final class TextCodec {

    private TextCodec() {
    }

    /**
     * Null passes through as null in both directions, so callers get null back rather than an
     * exception.
     */
    static byte[] encode(String s) {
        return s == null ? null : s.getBytes(StandardCharsets.UTF_8);
    }

    static String decode(byte[] b) {
        return b == null ? null : new String(b, StandardCharsets.UTF_8);
    }
}
