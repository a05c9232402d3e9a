/*
 * Maps each FileSystem call onto java.io.File and Okio: sources and sinks open the file directly,
 * delete and atomicMove turn false results from File into IOExceptions, and size and exists read
 * the file as it is now.
 */
package com.bralevex.library.log.filesystem;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Okio;
import okio.Sink;
import okio.Source;

/**
 * The FileSystem over java.io.File (as OkHttp's FileSystem.SYSTEM): a sink whose parent folder is
 * missing creates the folder and tries once more.
 */
public class DefaultFileSystem implements FileSystem {

    @Override
    public Source source(File file) throws FileNotFoundException {
        return Okio.source(file);
    }

    @Override
    public Sink sink(File file) throws FileNotFoundException {
        try {
            return Okio.sink(file);
        } catch (FileNotFoundException e) {
            // A second FileNotFoundException, e.g. when the folder cannot be made, goes to the
            // caller.
            file.getParentFile().mkdirs();
            return Okio.sink(file);
        }
    }

    @Override
    public Sink appendingSink(File file) throws FileNotFoundException {
        try {
            return Okio.appendingSink(file);
        } catch (FileNotFoundException e) {
            file.getParentFile().mkdirs();
            return Okio.appendingSink(file);
        }
    }

    @Override
    public void delete(File file) throws IOException {
        // A failed delete of a file that is already gone counts as success, so deleting a missing
        // file never throws.
        if (!file.delete() && file.exists()) {
            throw new IOException("failed to delete " + file);
        }
    }

    @Override
    public void deleteIfExists(File file) throws IOException {
        if (file.exists()) {
            delete(file);
        }
    }

    @Override
    public void atomicMove(File source, File target) throws IOException {
        // renameTo may refuse to replace an existing target, so the target is removed first.
        deleteIfExists(target);
        if (!source.renameTo(target)) {
            throw new IOException("failed to rename " + source + " to " + target);
        }
    }

    @Override
    public long size(File file) {
        return file.length();
    }

    @Override
    public boolean exists(File file) {
        return file.exists();
    }
}
