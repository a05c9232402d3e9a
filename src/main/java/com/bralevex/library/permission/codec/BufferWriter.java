/*
 * Static writers matching BufferReader. Each puts a value at the buffer's position, masks integers
 * to the field width and emits them high byte first through writeUInt8. writeUInt32 and
 * writeUInt64 use putInt and putLong, so they follow the buffer's byte order. Fixed-point values
 * are scaled by 2 to the fraction bits and truncated toward zero. The assert range checks run only
 * when assertions are enabled.
 */
package com.bralevex.library.permission.codec;

import java.nio.ByteBuffer;

public final class BufferWriter {

    public static void writeUInt32(ByteBuffer bb, long uInt32) {
        // Values above 2^31-1 narrow to a negative int with the same four bytes; 4294967295
        // becomes -1 and writes FF FF FF FF.
        assert uInt32 >= 0 && uInt32 <= (1L << 32) : "The given long is not in the range of uint32 (" + uInt32 + ")";
        bb.putInt((int) uInt32);
    }

    public static void writeUInt24(ByteBuffer bb, int uInt24) {
        // Bits above 24 are dropped: 0x1234567 writes 23 45 67.
        int i = uInt24 & 0xFFFFFF;
        writeUInt16(bb, i >> 8);
        writeUInt8(bb, i);
    }

    public static void writeUInt64(ByteBuffer bb, long uInt64) {
        assert (uInt64 >= 0) : "The given long is negative";
        bb.putLong(uInt64);
    }

    public static void writeUInt16(ByteBuffer bb, int uInt16) {
        int i = uInt16 & 0xFFFF;
        writeUInt8(bb, i >> 8);
        writeUInt8(bb, i & 0xFF);
    }

    public static void writeUInt48(ByteBuffer bb, long uInt48) {
        // The top 16 of the 48 bits go first, then the low 32 through writeUInt32.
        long i = uInt48 & 0xFFFFFFFFFFFFL;

        writeUInt16(bb, (int) (i >> 32));
        writeUInt32(bb, i & 0xFFFFFFFFL);
    }

    public static void writeUInt8(ByteBuffer bb, int uInt8) {
        int i = uInt8 & 0xFF;
        bb.put((byte) i);
    }

    public static void writeFixed88(ByteBuffer bb, double v) {
        // 1.5 scales to 384 = 0x0180 and writes 01 80; fractions below 1/256 are cut off.
        short fixed88 = (short) (v * (1 << 8));
        bb.put((byte) ((fixed88 & 0xff00) >> 8));
        bb.put((byte) (fixed88 & 0x00ff));
    }

    public static void writeFixed230(ByteBuffer bb, double v) {
        int fixed230 = (int) (v * (1 << 30));
        bb.put((byte) ((fixed230 & 0xff000000) >> 24));
        bb.put((byte) ((fixed230 & 0x00ff0000) >> 16));
        bb.put((byte) ((fixed230 & 0x0000ff00) >> 8));
        bb.put((byte) (fixed230 & 0x000000ff));
    }

    public static void writeFixed1616(ByteBuffer bb, double v) {
        // 1.5 scales to 98304 and writes 00 01 80 00, which readFixed1616 turns back into 1.5.
        int fixed230 = (int) (v * (1 << 16));
        bb.put((byte) ((fixed230 & 0xff000000) >> 24));
        bb.put((byte) ((fixed230 & 0x00ff0000) >> 16));
        bb.put((byte) ((fixed230 & 0x0000ff00) >> 8));
        bb.put((byte) (fixed230 & 0x000000ff));
    }

    public static void writeCString(ByteBuffer bb, String s) {
        bb.put(TextCodec.encode(s));
        writeUInt8(bb, 0);
    }

    public static void writeIso639(ByteBuffer bb, String lang) {
        // The length check counts bytes in the platform default charset, not characters.
        if (lang.getBytes().length != 3) {
            throw new IllegalArgumentException(
                    "\"" + lang + "\" language string isn't exactly 3 characters long!");
        }
        int ret = 0;
        // 5 bits per character
        for (int i = 0; i < 3; i++) {
            // "eng" packs to 5<<10 + 14<<5 + 7 = 0x15C7, the inverse of readIso639.
            ret += (lang.getBytes()[i] - 0x60) << ((2 - i) * 5);
        }
        writeUInt16(bb, ret);
    }

    public static void writeUtf8CString(ByteBuffer bb, String s) {
        // A single zero byte follows the text, which is where readCString stops.
        bb.put(TextCodec.encode(s));
        writeUInt8(bb, 0);
    }
}
