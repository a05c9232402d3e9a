/*
 * Glide ResourceDecoder that passes a File through unchanged: handles accepts every file, and
 * decode wraps the model in a FileDataFetcher, ignoring the width, height and options.
 */
package com.bralevex.library.log.file;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

public class FileModelLoader implements ResourceDecoder<File, File> {
    public FileModelLoader() {}

    @Override
    public Resource<File> decode(File model, int width, int height, Options options) {
        return new FileDataFetcher(model);
    }

    @Override
    public boolean handles(File file, Options options) {
        return true;
    }

}
