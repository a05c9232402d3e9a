package com.bralevex.library.baselibrary.oss;

/**
 * Progress and outcome of OssService.uploadSingleFile.
 */
public interface UploadFileCallback {

    /**
     * GalleryCameraView leaves progress empty; only success() and failure() end its upload.
     */
    void progress(long currentSize, long totalSize);

    void success();

    void failure(int code, String msg);
}
