/*
 * An mp4parser BasicContainer that closes its underlying dataSource and names it in toString. It
 * also has static helpers converting between four-character codes and byte arrays. Both
 * conversions always yield exactly four bytes or characters: shorter input is zero-padded, longer
 * input is truncated, and null gives four zeros.
 */
package com.bralevex.library.permission.codec;

import com.googlecode.mp4parser.annotations.DoNotParseDetail;
import com.googlecode.mp4parser.BasicContainer;
import com.googlecode.mp4parser.util.Logger;

import java.io.Closeable;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

@DoNotParseDetail
public class FourCcModel extends BasicContainer implements Closeable {

    static {
        Logger.getLogger(FourCcModel.class);
    }

    public static byte[] toFourCcBytes(String fourcc) {
        byte[] result = new byte[4];
        if (fourcc != null) {
            for (int i = 0; i < Math.min(4, fourcc.length()); i++) {
                // The byte cast keeps only each char's low 8 bits, so only chars up to U+00FF
                // survive intact.
                result[i] = (byte) fourcc.charAt(i);
            }
        }
        return result;
    }

    public static String fromFourCcBytes(byte[] fourcc) {
        byte[] ret = new byte[4];
        if (fourcc != null) {
            System.arraycopy(fourcc, 0, ret, 0, Math.min(fourcc.length, 4));
        }

        try {
            // ISO-8859-1 turns each byte into one char, so this inverts toFourCcBytes for codes
            // made of chars up to U+00FF.
            return new String(ret, "ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw new Error("Required character encoding is missing", e);
        }
    }

    @Override
    public void close() throws IOException {
        this.dataSource.close();
    }

    @Override
    public String toString() {
        return "model(" + this.dataSource.toString() + ")";
    }
}
