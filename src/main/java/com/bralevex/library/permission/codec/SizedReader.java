/*
 * Reads an unsigned integer whose byte width is chosen at run time by dispatching to BufferReader.
 * Widths other than 1, 2, 3, 4 or 8 throw a RuntimeException.
 */
package com.bralevex.library.permission.codec;

import java.nio.ByteBuffer;

public final class SizedReader {

    public static long readVariableUInt(ByteBuffer content, int length) {
        switch (length) {
            case 1:
                return BufferReader.readUInt8(content);
            case 2:
                return BufferReader.readUInt16(content);
            case 3:
                return BufferReader.readUInt24(content);
            case 4:
                // Width 4 goes through getInt, so it follows the buffer's byte order while widths
                // 1 to 3 are always big-endian.
                return BufferReader.readUInt32(content);
            case 8:
                // 8-byte values of 2^63 or more throw inside readUInt64.
                return BufferReader.readUInt64(content);
            default:
                throw new RuntimeException("I don't know how to read " + length + " bytes");
        }
    }
}
