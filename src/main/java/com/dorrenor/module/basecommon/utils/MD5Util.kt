/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as lowercase hex.
 */
package com.dorrenor.module.basecommon.utils

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class MD5Util {

    companion object {
        @Throws(IOException::class)
        fun encode(sourceStr: String): String {
            val bytes: ByteArray = MessageDigest.getInstance("MD5").digest(
                sourceStr.toByteArray(StandardCharsets.UTF_8)
            )

            // Each byte becomes two hex digits, for example -1 becomes "ff", so the result has 32
            // characters.
            return bytes.joinToString(separator = "") { "%02x".format(it) }
        }
    }
}
