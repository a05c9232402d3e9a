package com.bralevex.library.log.path

/**
 * One segment of a dotted logger path, linked to its parent (Koin 1.x Path shape); the root has
 * an empty name and no parent.
 */
data class LogPath(val name: String, private val parent: LogPath? = null) {

    fun parent(): LogPath? = parent

    companion object {
        const val ROOT = ""

        fun root() = LogPath(ROOT)
    }
}
