/*
 * Retrofit endpoint that POSTs a multipart body to uploadWithStreamBatch and emits once the
 * wrapped array of per-file upload results.
 */
package com.bralevex.library.baselibrary.http.file;

import com.bralevex.library.baselibrary.entity.FileUploadEntity;
import com.bralevex.library.baselibrary.http.HttpResult;
import retrofit2.http.Body;
import retrofit2.http.POST;

import io.reactivex.Single;

import okhttp3.MultipartBody;

public interface FileApi {

    @POST("uploadWithStreamBatch")
    Single<HttpResult<FileUploadEntity[]>> upload(@Body MultipartBody body);
}
