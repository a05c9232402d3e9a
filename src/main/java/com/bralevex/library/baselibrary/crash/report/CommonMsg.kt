/*
 * Builds a plain-text message from a list of strings: a description header followed by each entry
 * on its own CRLF-separated line, under a caller-supplied title. Instances come only from create.
 */
package com.bralevex.library.baselibrary.crash.report

/**
 * 通用消息，不会格式化msg
 */
class CommonMsg private constructor(list: List<String>,
                                    val title: String,
                                    val description: String) : BaseMsg<List<String>>(list) {
    companion object {
        @JvmStatic
        fun create(list: List<String>, title: String, description: String): CommonMsg {
            return CommonMsg(list, title, description)
        }
    }

    override fun createBody(list: List<String>?): String {
        // A null or empty list gives an empty body, so there is no header either.
        if (list != null && list.isNotEmpty()) {
            val builder = StringBuilder()
            // For description "Errors" and list ["a","b"], the body is "Errors:\r\n\r\na\r\nb".
            builder.append(description + ":\r\n")
            for (error in list) {
                builder.append("\r\n")
                builder.append(error)
            }
            return builder.toString()
        }

        return ""
    }

    override fun titleContent(): String {
        return title
    }
}
