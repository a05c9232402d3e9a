/*
 * Hashes a string's UTF-8 bytes with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.bralevex.library.util.encry

import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

class MD5Util {
    companion object {
        @Throws(IOException::class)
        fun encode(sourceStr: String): String {
            val instance = MessageDigest.getInstance("MD5")
            val digest = instance.digest(sourceStr.toByteArray(StandardCharsets.UTF_8))
            // %02x formats a negative byte as its unsigned value, so each byte becomes exactly two
            // digits.
            return digest.joinToString("") { eachByte -> "%02x".format(eachByte) }
        }
    }
}
