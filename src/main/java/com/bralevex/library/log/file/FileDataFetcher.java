/*
 * Wraps a File in a Glide SimpleResource so a decoder can return it as-is.
 */
package com.bralevex.library.log.file;

import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

//包装File的资源
public class FileDataFetcher extends SimpleResource<File> {

    public FileDataFetcher(File data) {
        super(data);
    }

}
