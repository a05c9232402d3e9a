/*
 * Counterpart of SizedReader: writes num in 1, 2, 3, 4 or 8 bytes through BufferWriter and throws
 * a RuntimeException for any other width.
 */
package com.bralevex.library.permission.codec;

import java.nio.ByteBuffer;

public final class SizedWriter {

    public static void writeSizedUInt(long num, ByteBuffer bb, int length) {
        switch (length) {
            case 1:
                // Narrow widths mask num first, so 0x1FF in one byte writes FF.
                BufferWriter.writeUInt8(bb, (int) (num & 0xFF));
                break;

            case 2:
                BufferWriter.writeUInt16(bb, (int) (num & 0xFFFF));
                break;

            case 3:
                BufferWriter.writeUInt24(bb, (int) (num & 0xFFFFFF));
                break;

            case 4:
                // num is passed unmasked here; the int cast in writeUInt32 keeps only its low 32
                // bits.
                BufferWriter.writeUInt32(bb, num);
                break;

            case 8:
                BufferWriter.writeUInt64(bb, num);
                break;

            default:
                throw new RuntimeException("I don't know how to read " + length + " bytes");
        }
    }

}
