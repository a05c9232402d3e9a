package com.bralevex.library.http.interceptor.log

/**
 * How much [LoggingInterceptor] prints: nothing, the request/response lines, plus headers, plus
 * bodies.
 */
enum class Level {
    /**
     * Levels are compared by order (level >= HEADERS), so this declaration order must stay.
     */
    NONE,
    BASIC,
    HEADERS,
    BODY
}
