package com.bralevex.library.baselibrary.http.file;

import com.bralevex.library.baselibrary.entity.FileUploadEntity;
import com.bralevex.library.baselibrary.http.HttpResult;
import com.bralevex.library.log.t6.a;
import com.bralevex.library.log.t6.l;

import io.reactivex.q;

import okhttp3.z;

/**
 * Each call yields an array of FileUploadEntity, so one request can cover several uploads.
 */
public interface FileApi {

    @l("uploadWithStreamBatch")
    q<HttpResult<FileUploadEntity[]>> upload(@a z body);
}
