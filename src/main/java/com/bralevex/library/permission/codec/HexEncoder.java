package com.bralevex.library.permission.codec;

public class HexEncoder {

    private static final char[] HEX_DIGITS =
            new char[]
                    {
                            '0', '1', '2', '3', '4',
                            '5', '6', '7', '8', '9',
                            'A', 'B', 'C', 'D', 'E',
                            'F'
                    };

    /**
     * Writes no separators; for example {0x0A, (byte) 0xFF} gives "0AFF".
     */
    public static String toHexString(byte[] bytes) {
        return toHexString(bytes, 0);
    }

    /**
     * Converts a byte array to a hex string optionally splitting bytes with a minus.
     * '10' -> '0A'
     *
     * @param bytes         the bytes to convert to a String
     * @param bytesPerColon insert a minus every this many bytes
     * @return the String representation of the given <code>bytes</code>
     */
    public static String toHexString(byte[] bytes, int bytesPerColon) {
        // With bytesPerColon 1, {0x0A, (byte) 0xFF} gives "0A-FF". A value of zero or less turns
        // separators off.
        char[] buf =
                new char[bytes.length * 2 + (bytesPerColon > 0 && bytes.length > 0
                        ?
                        (bytes.length - 1) / bytesPerColon
                        : 0)];
        for (int i = 0, j = 0, k; i < bytes.length; ) {
            if (bytesPerColon > 0
                    &&
                    i % bytesPerColon == 0
                    &&
                    i > 0) {
                buf[j++] = '-';
            }
            // The byte is sign-extended here, so the shift is masked to 0x0F. For example, -1
            // becomes "FF".
            k = bytes[i++];
            buf[j++] = HEX_DIGITS[(k >>> 4) & 0x0F];
            buf[j++] = HEX_DIGITS[k & 0x0F];
        }
        return new String(buf);
    }
}
