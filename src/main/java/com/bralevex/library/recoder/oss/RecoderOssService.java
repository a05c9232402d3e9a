/*
 * Uploads a local file to an OSS bucket in parts and reports the outcome to a listener.
 * multipartUploadFile attaches metadata with an expiry time and content type, starts an
 * asynchronous multipart upload and then blocks the calling thread until the task completes. On
 * success it compares the uploaded object's MD5 with the local file before calling onSuccess. Any
 * failure is mapped to a client, service or unknown error code.
 */
package com.bralevex.library.recoder.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.bralevex.library.baselibrary.oss.OssService;
import com.bralevex.library.log.LogUtil;
import com.bralevex.library.recoder.uploader.impl.MultipartFileUploaderImpl;

public class RecoderOssService extends OssService {

    /**
     * Kept here so that the upload and the later MD5 check use the same client and bucket.
     */
    private OSS mOss;

    private String mBucket;

    public RecoderOssService(OSS oss, String bucket) {
        super(oss, bucket);
        this.mOss = oss;
        this.mBucket = bucket;
    }

    public void multipartUploadFile(String objectName, String filePath, MultipartFileUploaderImpl.Companion.OssUploadFileListener listener){
        ObjectMetadata meta = new ObjectMetadata();
        //设置过期时间和上传内容类型
        meta.setExpirationTime(getMonthLaterDate());
        meta.setContentType(CONTENT_TYPE);
        //创建分片上传请求对象
        MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(mBucket, objectName, filePath, meta);
        // Parts are 1 MiB (1*1024*1024 = 1,048,576 bytes), so a 5.5 MiB file goes up as six parts.
        multipartUploadRequest.setPartSize(1*1024*1024);

        OSSCompletedCallback completedCallback = new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>() {
            @Override
            public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                LogUtil.i("分片上传成功");
                // Exceptions from the MD5 check are mapped to the same client, service and unknown
                // codes used for upload failures.
                try {
                    // A mismatch after a successful upload counts as an unknown error rather than
                    // a success.
                    if(OssService.checkFileMd5(mOss, mBucket,objectName,filePath)){
                        listener.onSuccess();
                    } else {
                        listener.onError(MultipartFileUploaderImpl.Companion.getERROR_CODE_UNKNOWN());
                    }
                } catch (Exception e) {
                    //本地异常如网络异常等
                    if (e instanceof ClientException) {
                        listener.onError(MultipartFileUploaderImpl.Companion.getERROR_CODE_CLIENT());
                    }else if(e instanceof ServiceException){
                        listener.onError(MultipartFileUploaderImpl.Companion.getERROR_CODE_SERVICE());
                    }else{
                        listener.onError(MultipartFileUploaderImpl.Companion.getERROR_CODE_UNKNOWN());
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                //请求异常
                if (clientException != null) {
                    //本地异常如网络异常等
                    listener.onError(MultipartFileUploaderImpl.Companion.getERROR_CODE_CLIENT());
                    LogUtil.e("分片上传失败,clientError:",clientException.getMessage());
                }
                // Both checks run independently, so if the SDK passes both exceptions, the
                // listener receives onError twice.
                if (serviceException != null) {
                    //服务异常
                    listener.onError(MultipartFileUploaderImpl.Companion.getERROR_CODE_SERVICE());
                    LogUtil.e("分片上传失败,serviceError:", serviceException.toString());
                }
            }
        };

        OSSAsyncTask uploadTask = mOss.asyncMultipartUpload(multipartUploadRequest, completedCallback);
        // Waiting here makes the method synchronous for its caller even though the SDK call is
        // asynchronous.
        uploadTask.waitUntilFinished();
    }
}
