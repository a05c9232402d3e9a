package com.bralevex.library.log.file;

import com.bumptech.glide.load.engine.u;
import com.bumptech.glide.load.f;
import com.bumptech.glide.load.g;

import java.io.File;

/**
 * Hands every File model to FileDataFetcher unchanged, with no decoding.
 */
public class FileModelLoader implements g<File, File> {
    public FileModelLoader() {}

    @Override
    public u<File> a(File model, int width, int height, f options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean a(File file, f options) {
        // Accepts every file regardless of options.
        return true;
    }

}
