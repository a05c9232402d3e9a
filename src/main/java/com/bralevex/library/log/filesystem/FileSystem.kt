package com.bralevex.library.log.filesystem

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import okio.Sink
import okio.Source

/**
 * Access to read and write files.
 */
interface FileSystem {
    /** Open a source which reads `file`.  */
    @Throws(FileNotFoundException::class)
    fun source(file: File): Source

    /** Open a sink which writes to `file`.  */
    @Throws(FileNotFoundException::class)
    fun sink(file: File): Sink

    /** Open a sink which appends to `file`.  */
    @Throws(FileNotFoundException::class)
    fun appendingSink(file: File): Sink

    /** Delete `file`.  */
    @Throws(IOException::class)
    fun delete(file: File)

    /** Delete `file` if it exists.  */
    @Throws(IOException::class)
    fun deleteIfExists(file: File)

    /** Move `source` to `target`.  */
    @Throws(IOException::class)
    fun atomicMove(source: File, target: File)

    /** Returns the byte size of `file`.  */
    fun size(file: File): Long

    /** Returns true if `file` exists.  */
    fun exists(file: File): Boolean

    /**
     * SYSTEM is one shared DefaultFileSystem; callers that need another behaviour must pass their
     * own FileSystem.
     */
    companion object {
        /** The default implementation.  */
        @JvmField
        val SYSTEM: FileSystem = DefaultFileSystem()
    }
}
