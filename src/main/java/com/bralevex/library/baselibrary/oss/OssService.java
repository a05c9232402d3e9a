/*
 * Wraps an OSS client and a default bucket to upload data in three ways: appending byte chunks to
 * one object; a multipart flow where initmultipartStream returns an uploadId, multipartStream
 * sends each part under it and completeMultipart merges the parts the server lists; and async
 * single-file puts with an optional server callback or a caller callback. It also reads object
 * length, compares a download with a local file's MD5, builds public and video-snapshot URLs, and
 * sets a bucket lifecycle rule. Most operations read mOss and mBucket at call time, so initOss and
 * setBucketName affect only later calls.
 */
package com.bralevex.library.baselibrary.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.model.AppendObjectRequest;
import com.alibaba.sdk.android.oss.model.AppendObjectResult;
import com.alibaba.sdk.android.oss.model.BucketLifecycleRule;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.ListPartsRequest;
import com.alibaba.sdk.android.oss.model.ListPartsResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.PartSummary;
import com.alibaba.sdk.android.oss.model.PutBucketLifecycleRequest;
import com.alibaba.sdk.android.oss.model.PutBucketLifecycleResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.bralevex.library.baselibrary.utils.BuglyUtil;
import com.bralevex.library.log.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class OssService {
    /**
     * Oss模块核心实现类
     **/
    private OSS mOss;
    /**
     * 设置回调的域名地址
     **/
    private String mCallbackAddress;
    /**
     * bucket名字
     **/
    private String mBucket;

    /**
     * Shared by all instances and not final; appendObjectWithByte and initmultipartStream stamp it
     * on object metadata, so changing it alters every later append or multipart upload.
     */
    protected static String CONTENT_TYPE = "audio/x-aac";

    /**
     * The callback address starts null, so asyncPutObj sends no server callback until
     * setCallbackAddress is called.
     */
    public OssService(OSS ossClient, String bucket) {
        mOss = ossClient;
        mBucket = bucket;
    }

    /**
     * Appends data to the appendable object at path, starting at byte offset, and returns the
     * position for the next append; e.g. offset 0 with 1024 bytes gives 1024, which the caller
     * passes as the next offset. On failure nothing is returned, because the exception is
     * rethrown.
     */
    public long appendObjectWithByte(String path, byte[] data, long offset) {
        int statusCode = 0;
        long readOffset = 0;
        try {
            // create metadata
            ObjectMetadata metadata = new ObjectMetadata();
            // Expiration comes from getMonthLaterDate, which is three minutes after the call.
            metadata.setExpirationTime(getMonthLaterDate());
            // 设置ContentType
            metadata.setContentType(CONTENT_TYPE);

            AppendObjectRequest append = new AppendObjectRequest(mBucket, path, data, metadata);
            append.setPosition(offset);
            AppendObjectResult appendObjectResult = mOss.appendObject(append);

            statusCode = appendObjectResult.getStatusCode();
            readOffset = appendObjectResult.getNextPosition();// 下一次append时使用的偏移
            LogUtil.i("append byte,statusCode=" + statusCode
                    + ",nextPosition:" + readOffset);

        } catch (ClientException | ServiceException e) {
            // Rethrows the original ClientException or ServiceException without declaring it, so
            // callers receive it as an unchecked exception.
            throw sneakyThrow(e);
        }

        return readOffset;
    }

    /**
     * Replaces the client used by every later call that goes through mOss.
     */
    public void initOss(OSS oss) {
        mOss = oss;
    }

    /**
     * Changes the default bucket for later calls; methods that take their own bucket argument
     * ignore it.
     */
    public void setBucketName(String name) {
        mBucket = name;
    }

    /**
     * Downloads the whole object and hashes it through getMd5, then compares the result with the
     * local file's MD5 string. It returns true only when the two strings are exactly equal, and
     * any download or read error propagates as a checked exception.
     */
    protected static boolean checkFileMd5(OSS oss, String bucketName, String objectKey, String filePath)
            throws ClientException, ServiceException, IOException, NoSuchAlgorithmException {
        // 下载Object内容，与本地文件的MD5进行比较
        GetObjectResult result = oss.getObject(new GetObjectRequest(bucketName, objectKey));
        String localMd5 = BinaryUtil.calculateMd5Str(filePath);
        return localMd5.equals(getMd5(result));
    }

    private static String getMd5(GetObjectResult getObjectResult) throws IOException, NoSuchAlgorithmException {
        // Streams the object content through the digest in 8 KB chunks rather than loading it
        // whole, so memory stays bounded for large objects.
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        byte[] buffer = new byte[8192];
        int count = 0;
        InputStream is = getObjectResult.getObjectContent();
        while ((count = is.read(buffer)) != -1) {
            md5.update(buffer, 0, count);
        }
        is.close();

        return BinaryUtil.getMd5StrFromBytes(md5.digest());
    }

    /**
     * Uploads a local file to mBucket and returns at once. It returns early, only logging, if the
     * key is empty or the file is missing; otherwise the SDK uploads asynchronously and the
     * outcome is only logged, never reported to the caller.
     */
    public void asyncPutObj(String objectKey, String localFile) {
        // 首先构造出该方法的参数PutObjectRequest,bucket、上传后的key（文件名）、已存在的本地文件路径构成
        final long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        if (objectKey.equals("")) {
            LogUtil.i("asyncPutObj:", "ObjectNull");
            return;
        }

        File file = new File(localFile);
        if (!file.exists()) {
            LogUtil.i("asyncPutObj:", "FileNotExist");
            LogUtil.i("LocalFile:", localFile);
            return;
        }

        // 构造上传请求
        OSSLog.logDebug("create PutObjectRequest ");
        // CRC64 is enabled so the SDK checks the uploaded data's checksum against the server's.
        PutObjectRequest put = new PutObjectRequest(mBucket, objectKey, localFile);
        // 进行CRC校验
        put.setCRC64(OSSRequest.CRC64Config.YES);
        // 设置了回调地址时添加回调参数
        if (mCallbackAddress != null) {
            // The double-brace map is an anonymous HashMap subclass, so put(...) inside it
            // resolves to HashMap.put and not to the local PutObjectRequest named put. ${object}
            // stays literal for OSS to fill with the object key in the callback body.
            put.setCallbackParam(new HashMap<String, String>() {{
                put("callbackUrl", mCallbackAddress);
                put("callbackBody", "filename=${object}");
            }});
        }
        // 异步上传时可以设置进度回调
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                LogUtil.i("PutObject:", "currentSize: " + currentSize + " totalSize: " + totalSize);
                long progress = currentSize * 100L / totalSize;
            }
        });
        OSSLog.logDebug(" asyncPutObject ");
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LogUtil.i("PutObject:", "UploadSuccess");
                LogUtil.i("ETag:", result.getETag());
                LogUtil.i("RequestId:", result.getRequestId());
                long upload_end = System.currentTimeMillis();
                // Elapsed milliseconds are divided by 1000f, so 2500 ms is logged as 2.5.
                OSSLog.logDebug("upload cost:" + (upload_end - upload_start) / 1000f);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    clientException.printStackTrace();
                    clientException.toString();
                }
                if (serviceException != null) {
                    LogUtil.i("serviceException:", serviceException.toString());
                }
            }
        });
    }

    /**
     * Returns the current time plus three minutes, e.g. a call at 10:00:00 yields 10:03:00; both
     * the append and the multipart metadata use it as their expiration time.
     */
    protected Date getMonthLaterDate() {
        Calendar cal = Calendar.getInstance();
        Date date = new Date();
        cal.setTime(date);
        cal.add(Calendar.MINUTE, 3);
        return cal.getTime();
    }

    /**
     * Last step of the multipart flow. It asks the server which parts it holds for uploadId and
     * completes the object from those part numbers and ETags, so a part that was never uploaded is
     * left out. It returns false, after logging, on any exception, including an unknown uploadId.
     */
    public boolean completeMultipart(String objectKey, String uploadId) {
        try {
            ListPartsRequest listPartsRequest = new ListPartsRequest(mBucket, objectKey, uploadId);
            ListPartsResult listPartsResult = mOss.listParts(listPartsRequest);

            List<PartETag> partETags = new ArrayList<PartETag>();
            // 遍历分片上传后的结果 设置completeMultipartUploadRequest.
            for (PartSummary part : listPartsResult.getParts()) {
                partETags.add(new PartETag(part.getPartNumber(), part.getETag()));
            }
            // 创建CompleteMultipartUploadRequest对象。
            CompleteMultipartUploadRequest completeMultipartUploadRequest = new CompleteMultipartUploadRequest(
                    mBucket, objectKey, uploadId, partETags);
            mOss.completeMultipartUpload(completeMultipartUploadRequest);
            LogUtil.i("completePart status ");
            return true;
        } catch (Exception e) {
            LogUtil.i("completePart error：{}", e);
        }
        return false;
    }

    /**
     * Returns the object's Content-Length from a HEAD request, or 0 on any failure, so a result of
     * 0 cannot tell an empty object from a missing one or a network error.
     */
    public long headObjectLength(String objectKey) {
        try {
            HeadObjectRequest request = new HeadObjectRequest(mBucket, objectKey);
            return mOss.headObject(request).getMetadata().getContentLength();
        } catch (Exception e) {
            LogUtil.e(e);
        }
        return 0;
    }

    /**
     * The URL carries no signature, so it opens only if the object or bucket allows public reads.
     */
    public String createOssObjUrl(String objectKey) {
        // 获取公开访问的url
        return mOss.presignPublicObjectURL(mBucket, objectKey);
    }

    /**
     * A non-null address turns on the server callback in asyncPutObj; null turns it off.
     */
    public void setCallbackAddress(String callbackAddress) {
        // 设置OSS的回调地址
        this.mCallbackAddress = callbackAddress;
    }

    /**
     * Only starts a multipart upload on mBucket and logs the new uploadId; the id is neither
     * returned nor stored, and OSS exceptions propagate as declared.
     */
    public void multipartUploadStream(String objectKey, String uploadData) throws ClientException, ServiceException {
        LogUtil.i("multipartUploadStream");
        InitiateMultipartUploadRequest init = new InitiateMultipartUploadRequest(mBucket, objectKey);
        //这一步谨慎调用，每调用一次返回的uploadId都会不同
        String uploadId = mOss.initMultipartUpload(init).getUploadId();   //每次上传分片必须携带的UploadId.
        LogUtil.i("uploadId = ", uploadId);
    }

    /**
     * First step of the multipart flow: it starts an upload with the same expiration and content
     * type as appendObjectWithByte and returns the uploadId that multipartStream and
     * completeMultipart must receive. Each call creates a new upload, so call it once per object;
     * errors are rethrown unchecked.
     */
    public String initmultipartStream(String objectKey) {

        try {
            // create metadata
            ObjectMetadata metadata = new ObjectMetadata();
            metadata.setExpirationTime(getMonthLaterDate());
            // 设置ContentType
            metadata.setContentType(CONTENT_TYPE);

            InitiateMultipartUploadRequest init = new InitiateMultipartUploadRequest(mBucket, objectKey,metadata);
            //这一步谨慎调用，每调用一次返回的uploadId都会不同
            //每次上传分片必须携带的UploadId.
            String uploadId = mOss.initMultipartUpload(init).getUploadId();
            return uploadId;
        } catch (ClientException | ServiceException e) {
            throw sneakyThrow(e);
        }
    }


    /**
     * Uploads one part of the upload named by uploadId, with partIndex as the OSS part number,
     * which must lie between 1 and 10000. It sends the Base64 MD5 of data so the server can reject
     * a corrupted part. It returns true once uploadPart returns and false, after logging, on any
     * exception.
     */
    public boolean multipartStream(String uploadId, String objectKey, byte[] data, int partIndex) {
        try {
            UploadPartRequest uploadPartRequest = new UploadPartRequest(mBucket, objectKey, uploadId, partIndex);

            uploadPartRequest.setPartContent( data);
            uploadPartRequest.setMd5Digest(BinaryUtil.calculateBase64Md5(data));
            LogUtil.i("upload resultCode:" + mOss.uploadPart(uploadPartRequest).getStatusCode());
            return true;
        } catch (Exception e) {
            LogUtil.e("multipartStrea error:",  e);
            return false;
        }
    }

    /**
     * Defaults to a snapshot at time 1000 in jpg format.
     */
    public String getVideoImageUrl(String bucketName, String objectName, int w, int h) {
        return getVideoImageUrl(bucketName,objectName,1000,"jpg",w,h);
    }

    /**
     * Uses the caller's time with jpg format.
     */
    public  String getVideoImageUrl(String bucketName, String objectName, int time, int w, int h) {
        return getVideoImageUrl(bucketName,objectName,time,"jpg",w,h);
    }
    /**
     * Builds a presigned URL for bucketName (not mBucket) whose process parameter asks for a video
     * frame snapshot. With time 1000, jpg, w 320 and h 240 the process is
     * video/snapshot,t_1000,f_jpg,w_320,h_240; if w or h is 0 the size part is left off. It
     * returns null when signing throws ClientException.
     */
    public String getVideoImageUrl(String bucketName,String objectName,int time,String type,int w,int h) {
        GeneratePresignedUrlRequest request = new GeneratePresignedUrlRequest(bucketName, objectName);
        String mode = "video/snapshot,t_"+time+",f_"+type;
        String process = w == 0 || h == 0 ? mode : mode+",w_"+w+",h_"+h;
        request.setProcess(process);
        String url = null;
        try {
            url = mOss.presignConstrainedObjectURL(request);
        } catch (ClientException e) {
            e.printStackTrace();
        }
        return url;
    }

    //设置构建生命周期的方法
    public void setBucketLifecycleRule(OSS ossClient) {
        // 1.创建 Bucket 生命周期规则请求对象，并设置 Bucket 名称
        PutBucketLifecycleRequest request = new PutBucketLifecycleRequest();
        // The request targets mBucket but is sent through the ossClient argument, not through
        // mOss.
        request.setBucketName(mBucket);

        // 2.创建生命周期规则
        BucketLifecycleRule rule = new BucketLifecycleRule();
        // Adds one enabled rule with 30 days and 15 IA days; the SDK takes both day counts as
        // strings.
        rule.setStatus(true);
        rule.setDays("30");
        rule.setIADays("15");

        // 3.将生命周期规则放入列表中
        List<BucketLifecycleRule> lifecycleRules = new ArrayList<>();
        lifecycleRules.add(rule);
        request.setLifecycleRules(lifecycleRules);

        // waitUntilFinished blocks the calling thread until the async request completes; the
        // outcome is only logged, never thrown.
        ossClient.asyncPutBucketLifecycle(request, new OSSCompletedCallback<PutBucketLifecycleRequest, PutBucketLifecycleResult>() {
            @Override
            public void onSuccess(PutBucketLifecycleRequest request, PutBucketLifecycleResult result) {
                OSSLog.logInfo("code::" + result.getStatusCode());
            }

            @Override
            public void onFailure(PutBucketLifecycleRequest request, ClientException clientException, ServiceException serviceException) {
                // For the log message a service error takes precedence over a client error.
                if (serviceException != null) {
                    OSSLog.logError("error: " + serviceException.getRawMessage());
                } else if (clientException != null) {
                    OSSLog.logError("error: " + clientException.getMessage());
                }
            }
        }).waitUntilFinished();
    }

    /**
     * Uploads filePath to the given bucket (not mBucket) asynchronously and reports progress,
     * success and failure to callback, which may be null. Unlike asyncPutObj it does not check
     * that the file exists and sets no CRC64 option or server callback.
     */
    public void uploadSingleFile(String bucketName, String objectName, String filePath, UploadFileCallback callback) {


        PutObjectRequest put = new PutObjectRequest(bucketName,objectName,filePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (callback == null){
                    return;
                }
                callback.progress(currentSize,totalSize);
            }
        });

        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                if (callback == null){
                    return;
                }

                callback.success();

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Each failure is first reported to Bugly; the surrounding try swallows any error
                // from that reporting so the caller's callback still runs.
                try {
                    if (clientException != null) {
                        BuglyUtil.postCatchedException(new Exception("上传图片失败 clientException => "+clientException.getMessage()));
                    } else if (serviceException != null){
                        BuglyUtil.postCatchedException(new Exception("上传图片失败 serviceException => "+serviceException.toString()));
                    }else{
                        BuglyUtil.postCatchedException(new Exception("上传图片失败 other"));
                    }
                }catch (Exception e) {
                }
                    if (callback == null){
                        return;
                    }
                    // The code is always 1. Only the message tells a client error from a service
                    // error, and an empty message means neither exception was supplied.
                    if (clientException != null) {
                        callback.failure(1,clientException.getMessage());
                    } else if (serviceException != null){
                        callback.failure(1,serviceException.getMessage());
                    }else{
                        callback.failure(1,"");
                    }
            }
        });
    }

    // 不声明受检异常而直接重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception is thrown unchanged.
        // Callers write throw sneakyThrow(e), T is inferred as RuntimeException, and so no throws
        // clause is needed.
        throw (T) thrown;
    }

    // 回调地址（匿名回调参数表 com.dorrenor.oss.OssService$1 读取）
    public static String getCallbackUrl(OssService outer) {
        // Returns the given instance's callback address, which is null until setCallbackAddress is
        // called.
        return outer.mCallbackAddress;
    }
}
