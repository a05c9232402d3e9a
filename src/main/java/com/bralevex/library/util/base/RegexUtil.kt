/*
 * Regex helpers that pull matched text out of strings.
 */
package com.bralevex.library.util.base

import java.util.regex.Matcher
import java.util.regex.Pattern

/* 判断字符串 */
object RegexUtil {
    /*获取字符串中的第一个正数*/
    fun findFirstNumber(source: String): String? {
        // "x0.5y12" gives "0.5", "-3" gives "3" because signs are not matched, and a bare "0"
        // gives null.
        val regex = Regex("([1-9]\\d*\\.?\\d*)|(0\\.\\d*[1-9])")
        return regex.find(source)?.value
    }

    /*
    * 正则取得的字符结果
    * */
    fun getMatches(regex: String?, source: CharSequence?): List<String> {
        // A null regex or source yields an empty list; otherwise each non-overlapping match is
        // returned in order.
        if (source == null || regex == null) return listOf()
        val list: MutableList<String> = ArrayList()
        val matcher: Matcher = Pattern.compile(regex).matcher(source)
        while (matcher.find()) {
            list.add(matcher.group())
        }
        return list
    }
}
