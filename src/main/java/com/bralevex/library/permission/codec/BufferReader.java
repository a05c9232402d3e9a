/*
 * Static readers that take fixed-width fields from a ByteBuffer, each advancing its position by
 * the bytes it consumes. Byte-wise readers (UInt8/16/24, the fixed-point readers) are big-endian
 * whatever the buffer's order. readUInt32 and readUInt64 use getInt, so they follow the buffer's
 * byte order. Unsigned values are widened into int or long so none comes out negative. Strings
 * come as caller-sized runs, zero-terminated runs, four-byte ISO-8859-1 codes, or three 5-bit
 * letters packed in 16 bits. A read with too few bytes left throws the buffer's underflow
 * exception.
 */
package com.bralevex.library.permission.codec;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

public final class BufferReader {

    public static String readString(ByteBuffer bb, int length) {
        byte[] text = new byte[length];
        bb.get(text);
        return TextCodec.decode(text);
    }

    // Signed big-endian 2.30 fixed point, independent of the buffer's byte order
    public static double readFixed230(ByteBuffer bb) {
        byte[] bytes = new byte[4];
        bb.get(bytes);
        int result = 0;
        // Shifting a byte sign-extends it, so each mask keeps only that byte's own eight bits in
        // place.
        result |= ((bytes[0] << 24) & 0xFF000000);
        result |= ((bytes[1] << 16) & 0xFF0000);
        result |= ((bytes[2] << 8) & 0xFF00);
        result |= (bytes[3] & 0xFF);
        // Bytes 40 00 00 00 give 2^30, which divided by 2^30 is 1.0; a set top bit makes the
        // result negative.
        return ((double) result) / (1 << 30);
    }

    // Signed big-endian 16.16 fixed point, independent of the buffer's byte order
    public static double readFixed1616(ByteBuffer bb) {
        byte[] bytes = new byte[4];
        bb.get(bytes);
        int result = 0;
        result |= ((bytes[0] << 24) & 0xFF000000);
        result |= ((bytes[1] << 16) & 0xFF0000);
        result |= ((bytes[2] << 8) & 0xFF00);
        result |= (bytes[3] & 0xFF);
        // Bytes 00 01 80 00 give 98304, and 98304 / 65536 = 1.5.
        return ((double) result) / 65536.;
    }

    // Signed big-endian 8.8 fixed point, independent of the buffer's byte order
    public static float readFixed88(ByteBuffer bb) {
        byte[] bytes = new byte[2];
        bb.get(bytes);
        short result = 0;
        result |= ((bytes[0] << 8) & 0xFF00);
        result |= (bytes[1] & 0xFF);
        // Bytes FF 80 give short -128, and -128 / 256 = -0.5.
        return ((float) result) / (1 << 8);
    }

    public static String readIso639(ByteBuffer bb) {
        int bits = readUInt16(bb);
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            // Each letter is 5 bits offset by 0x60; 0x15C7 splits into 5, 14, 7, giving "eng". The
            // top bit of the 16 is ignored.
            int c = ((bits >> (2 - i) * 5) & 0x1F) + 0x60;
            result.append((char) c);
        }
        return result.toString();
    }

    public static String readCString(ByteBuffer bb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte b;
        // The zero terminator is consumed but not returned; with no zero byte the loop runs into
        // buffer underflow.
        while ((b = bb.get()) != 0) {
            baos.write(b);
        }
        return TextCodec.decode(baos.toByteArray());
    }

    public static int readUInt16(ByteBuffer bb) {
        int ret = 0;
        // Bytes FF 01 give 255 * 256 + 1 = 65281 rather than a negative number.
        ret += toUnsigned(bb.get()) << 8;
        ret += toUnsigned(bb.get());
        return ret;
    }

    public static int readUInt24(ByteBuffer bb) {
        int ret = 0;
        ret += readUInt16(bb) << 8;
        ret += toUnsigned(bb.get());
        return ret;
    }

    public static long readUInt32(ByteBuffer bb) {
        long int1 = bb.getInt();
        if (int1 < 0) {
            // getInt returns -1 for FF FF FF FF; adding 2^32 gives 4294967295.
            int1 += (1L << 32);
        }
        return int1;
    }

    public static long readUInt48(ByteBuffer bb) {
        long high = (long) readUInt16(bb) << 32;
        if (high < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        return high + readUInt32(bb);

    }

    public static long readUInt64(ByteBuffer bb) {
        // A first word of 2^31 or more shifts into the sign bit, so values of 2^63 and above are
        // rejected.
        long high = readUInt32(bb) << 32;

        if (high < 0) {
            throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
        }
        return high + readUInt32(bb);
    }

    public static int readUInt8(ByteBuffer bb) {
        return toUnsigned(bb.get());
    }

    public static String readFourCc(ByteBuffer bb) {
        byte[] boxtype = new byte[4];
        bb.get(boxtype);

        try {
            // ISO-8859-1 maps each byte to exactly one char, so the string always has four
            // characters.
            return new String(boxtype, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    public static int toUnsigned(byte b) {
        // For example, byte -1 becomes 255.
        return b < 0 ? b + 256 : b;
    }
}
