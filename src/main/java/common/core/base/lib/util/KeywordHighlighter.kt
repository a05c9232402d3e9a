package common.core.base.lib.util

/**
 * Finds the part of a home-screen message that is shown highlighted: the first money amount
 * ("12.50元"). Null when the content has none.
 */
class KeywordHighlighter {
    companion object {
        /**
         * Matches "12元" and "12.50元". A space before 元 gives no match.
         */
        private val AMOUNT = Regex("""\d+(\.\d+)?元""")

        @JvmStatic
        fun findKeyword(content: String?): String? = content?.let { AMOUNT.find(it)?.value }
    }
}
