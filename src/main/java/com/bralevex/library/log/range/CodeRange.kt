package com.bralevex.library.log.range

/**
 * A closed range of result codes, start and end included (SpeechManager: -117..-100 are the
 * synthesizer's init errors).
 */
class CodeRange(private val start: Int, private val end: Int) {
    fun contain(code: Int): Boolean {
        return code in start..end
    }
}
