/*
 * Builds an MD5 signature over request parameters. Keys are sorted in natural String order, any
 * "sign" key is skipped, the rest are joined as k=v pairs separated by &, a fixed literal is
 * appended and the result is hashed with MD5Util. getSign returns the digest, while executeSignMap
 * stores it under "sign" in the caller's map and returns that same map.
 */
package com.bralevex.library.util.encry

import java.io.IOException
import java.util.TreeSet

class HttpSignUtil {
    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun getSign(params: Map<String, String>): String {
            // Sorting makes the result independent of map order: {b=2, a=1} becomes
            // "a=1&b=2SIGN_SALT" before hashing.
            val set: Set<String> = TreeSet()
            (set as TreeSet<String>).addAll(params.keys)
            val stringBuilder = StringBuilder()
            var split: String?
            for (k in set) {
                // Skipping "sign" means a map that was already signed produces the same digest
                // again.
                if ("sign" == k ) {
                    continue
                }
                split = params[k]
                stringBuilder.append("$k=$split&")
            }
            // Removes the trailing &; an empty map signs just the literal.
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.setLength(stringBuilder.length - 1)
            }
            stringBuilder.append("SIGN_SALT")
            val signedString = stringBuilder.toString()
            val value = MD5Util.encode(signedString)
            return value
        }

        @Throws(IOException::class)
        fun executeSignMap(params: MutableMap<String, String>): MutableMap<String, String> {
            val set: Set<String> = TreeSet()
            (set as TreeSet<String>).addAll(params.keys)
            val stringBuilder = StringBuilder()
            var split: String?
            for (k in set) {
                if ("sign" == k ) {
                    continue
                }
                split = params[k]
                stringBuilder.append("$k=$split&")
            }
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.setLength(stringBuilder.length - 1)
            }
            stringBuilder.append("SIGN_SALT")
            val signedString = stringBuilder.toString()
            val value = MD5Util.encode(signedString)
            // Writes into the map that was passed in rather than into a copy.
            params["sign"] = value
            return params
        }
    }
}
