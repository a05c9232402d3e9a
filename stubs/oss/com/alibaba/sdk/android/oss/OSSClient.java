// Stand-in for the Aliyun OSS Android SDK (not served by any registry): an object store client kept in a local folder.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.AppendObjectRequest;
import com.alibaba.sdk.android.oss.model.AppendObjectResult;
import com.alibaba.sdk.android.oss.model.BucketLifecycleRule;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.GeneratePresignedUrlRequest;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.HeadObjectRequest;
import com.alibaba.sdk.android.oss.model.HeadObjectResult;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.ListPartsRequest;
import com.alibaba.sdk.android.oss.model.ListPartsResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.PartSummary;
import com.alibaba.sdk.android.oss.model.PutBucketLifecycleRequest;
import com.alibaba.sdk.android.oss.model.PutBucketLifecycleResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An object store kept in a local folder — <app files dir>/oss-standin/<bucket>/<key>, or
 * <java.io.tmpdir>/oss-standin without a context. No network is used and the endpoint and
 * credentials are only kept. Asynchronous requests run on a worker pool and call back from it; URLs
 * are file:// URLs of the stored objects.
 */
public class OSSClient implements OSS {
    private static final Map<String, List<BucketLifecycleRule>> LIFECYCLE_RULES = new HashMap<>();

    private final String endpoint;
    private final File root;
    private final ExecutorService executor;
    private OSSCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
            ClientConfiguration configuration) {
        this.endpoint = endpoint;
        this.credentialProvider = credentialProvider;
        File base = context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
        this.root = new File(base, "oss-standin");
        // Only maxConcurrentRequest is taken from the configuration. The timeouts and
        // maxErrorRetry are never read, so a failed request is not retried, unlike in the Aliyun
        // OSS SDK.
        int threads = configuration != null ? Math.max(1, configuration.getMaxConcurrentRequest()) : 5;
        this.executor = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, "oss-standin");
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void updateCredentialProvider(OSSCredentialProvider credentialProvider) {
        this.credentialProvider = credentialProvider;
    }

    // ---- objects ----

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return async(request, callback, () -> {
            File target = object(request.getBucketName(), request.getObjectKey());
            copy(source(request.getUploadFilePath()), target, request, request.getProgressCallback());
            return new PutObjectResult(BinaryUtil.calculateMd5Str(target.getPath()));
        });
    }

    /**
     * Any byte range set on the request is not applied here, and the whole file is always
     * returned. The Aliyun OSS SDK returns only the requested range.
     */
    @Override
    public GetObjectResult getObject(GetObjectRequest request) throws ClientException, ServiceException {
        File file = existing(request.getBucketName(), request.getObjectKey());
        try {
            return new GetObjectResult(new FileInputStream(file), metadata(file));
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }

    @Override
    public HeadObjectResult headObject(HeadObjectRequest request) throws ClientException, ServiceException {
        return new HeadObjectResult(metadata(existing(request.getBucketName(), request.getObjectKey())));
    }

    @Override
    public AppendObjectResult appendObject(AppendObjectRequest request) throws ClientException, ServiceException {
        File file = object(request.getBucketName(), request.getObjectKey());
        synchronized (this) {
            long length = file.exists() ? file.length() : 0;
            if (request.getPosition() != length) {
                throw new ServiceException(409, "PositionNotEqualToLength",
                        "position " + request.getPosition() + " but the object is " + length + " bytes");
            }
            byte[] data = request.getUploadData() == null ? new byte[0] : request.getUploadData();
            try (OutputStream out = new FileOutputStream(file, true)) {
                out.write(data);
            } catch (IOException e) {
                throw new ClientException(e.getMessage(), e);
            }
            return new AppendObjectResult(length + data.length);
        }
    }

    @Override
    public String presignConstrainedObjectURL(GeneratePresignedUrlRequest request) throws ClientException {
        String url = presignPublicObjectURL(request.getBucketName(), request.getObjectKey());
        if (request.getProcess() == null) {
            return url;
        }
        try {
            return url + "?x-oss-process=" + URLEncoder.encode(request.getProcess(), "UTF-8");
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }

    @Override
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return "file://" + object(bucketName, objectKey).getAbsolutePath();
    }

    // ---- multipart ----

    @Override
    public InitiateMultipartUploadResult initMultipartUpload(InitiateMultipartUploadRequest request)
            throws ClientException {
        String uploadId = UUID.randomUUID().toString().replace("-", "");
        File dir = upload(uploadId);
        if (!dir.mkdirs() && !dir.isDirectory()) {
            throw new ClientException("cannot create " + dir);
        }
        return new InitiateMultipartUploadResult(uploadId);
    }

    @Override
    public UploadPartResult uploadPart(UploadPartRequest request) throws ClientException, ServiceException {
        File dir = existingUpload(request.getUploadId());
        byte[] data = request.getPartContent() == null ? new byte[0] : request.getPartContent();
        if (request.getMd5Digest() != null && !request.getMd5Digest().equals(BinaryUtil.calculateBase64Md5(data))) {
            throw new ServiceException(400, "InvalidDigest", "the part does not match its MD5");
        }
        File part = new File(dir, String.valueOf(request.getPartNumber()));
        try (OutputStream out = new FileOutputStream(part)) {
            out.write(data);
            return new UploadPartResult(BinaryUtil.calculateMd5Str(part.getPath()));
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
    }

    /**
     * Every part comes back in one result, with no paging of the kind the real service does.
     */
    @Override
    public ListPartsResult listParts(ListPartsRequest request) throws ClientException, ServiceException {
        File dir = existingUpload(request.getUploadId());
        List<PartSummary> parts = new ArrayList<>();
        String[] names = dir.list();
        if (names != null) {
            List<Integer> numbers = new ArrayList<>();
            for (String name : names) {
                numbers.add(Integer.parseInt(name));
            }
            java.util.Collections.sort(numbers);
            try {
                for (int number : numbers) {
                    File part = new File(dir, String.valueOf(number));
                    parts.add(new PartSummary(number, BinaryUtil.calculateMd5Str(part.getPath()), part.length()));
                }
            } catch (IOException e) {
                throw new ClientException(e.getMessage(), e);
            }
        }
        return new ListPartsResult(parts);
    }

    /**
     * Parts are joined in the order the tags are given. There is no check that part numbers
     * ascend, and none that each part but the last meets the real service's 100 KB minimum. The
     * real service rejects uploads that break either rule.
     */
    @Override
    public CompleteMultipartUploadResult completeMultipartUpload(CompleteMultipartUploadRequest request)
            throws ClientException, ServiceException {
        File dir = existingUpload(request.getUploadId());
        File target = object(request.getBucketName(), request.getObjectKey());
        try (OutputStream out = new FileOutputStream(target)) {
            for (PartETag tag : request.getPartETags()) {
                File part = new File(dir, String.valueOf(tag.getPartNumber()));
                if (!part.isFile() || !BinaryUtil.calculateMd5Str(part.getPath()).equals(tag.getETag())) {
                    throw new ServiceException(400, "InvalidPart", "part " + tag.getPartNumber() + " is missing or changed");
                }
                try (InputStream in = new FileInputStream(part)) {
                    pipe(in, out);
                }
            }
        } catch (IOException e) {
            throw new ClientException(e.getMessage(), e);
        }
        delete(dir);
        return new CompleteMultipartUploadResult(request.getObjectKey());
    }

    @Override
    public OSSAsyncTask<CompleteMultipartUploadResult> asyncMultipartUpload(MultipartUploadRequest request,
            OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult> callback) {
        // Unlike the Aliyun OSS SDK, no progress is reported for a multipart upload. The parts are
        // read and stored one after another on a single worker thread.
        return async(request, callback, () -> {
            File source = source(request.getUploadFilePath());
            String uploadId = initMultipartUpload(
                    new InitiateMultipartUploadRequest(request.getBucketName(), request.getObjectKey())).getUploadId();
            long partSize = Math.max(1, request.getPartSize());
            List<PartETag> tags = new ArrayList<>();
            try (InputStream in = new FileInputStream(source)) {
                int number = 1;
                for (long offset = 0; offset < source.length() || number == 1; offset += partSize, number++) {
                    byte[] part = new byte[(int) Math.min(partSize, source.length() - offset)];
                    int read = 0;
                    while (read < part.length) {
                        int n = in.read(part, read, part.length - read);
                        if (n < 0) {
                            break;
                        }
                        read += n;
                    }
                    UploadPartRequest upload = new UploadPartRequest(request.getBucketName(), request.getObjectKey(),
                            uploadId, number);
                    upload.setPartContent(part);
                    tags.add(new PartETag(number, uploadPart(upload).getETag()));
                }
            }
            return completeMultipartUpload(new CompleteMultipartUploadRequest(request.getBucketName(),
                    request.getObjectKey(), uploadId, tags));
        });
    }

    // ---- buckets ----

    @Override
    public OSSAsyncTask<PutBucketLifecycleResult> asyncPutBucketLifecycle(PutBucketLifecycleRequest request,
            OSSCompletedCallback<PutBucketLifecycleRequest, PutBucketLifecycleResult> callback) {
        // The rules are only stored in a process-wide map keyed by bucket name and are never
        // applied. No object ever expires or changes storage class, unlike with the real service.
        return async(request, callback, () -> {
            synchronized (LIFECYCLE_RULES) {
                LIFECYCLE_RULES.put(request.getBucketName(), new ArrayList<>(request.getLifecycleRules()));
            }
            return new PutBucketLifecycleResult();
        });
    }

    // ---- helpers ----

    private interface Work<R> {
        R run() throws Exception;
    }

    private <Q extends OSSRequest, R extends OSSResult> OSSAsyncTask<R> async(Q request,
            OSSCompletedCallback<Q, R> callback, Work<R> work) {
        return new OSSAsyncTask<>(executor.submit(() -> {
            R result;
            try {
                result = work.run();
            } catch (ServiceException e) {
                if (callback != null) {
                    callback.onFailure(request, null, e);
                }
                return;
            } catch (Exception e) {
                if (callback != null) {
                    callback.onFailure(request, e instanceof ClientException ? (ClientException) e
                            : new ClientException(String.valueOf(e.getMessage()), e), null);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess(request, result);
            }
        }));
    }

    private File object(String bucketName, String objectKey) {
        File file = new File(new File(root, bucketName), objectKey);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file;
    }

    private File existing(String bucketName, String objectKey) throws ServiceException {
        File file = object(bucketName, objectKey);
        if (!file.isFile()) {
            throw new ServiceException(404, "NoSuchKey", bucketName + "/" + objectKey + " does not exist");
        }
        return file;
    }

    private File upload(String uploadId) {
        return new File(new File(root, ".uploads"), uploadId);
    }

    private File existingUpload(String uploadId) throws ServiceException {
        File dir = upload(uploadId);
        if (!dir.isDirectory()) {
            throw new ServiceException(404, "NoSuchUpload", "no upload " + uploadId);
        }
        return dir;
    }

    private static File source(String path) throws ClientException {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            throw new ClientException("local file " + path + " does not exist");
        }
        return file;
    }

    private static ObjectMetadata metadata(File file) {
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(file.length());
        return metadata;
    }

    private static <T> void copy(File source, File target, T request, OSSProgressCallback<T> progress)
            throws IOException {
        long total = source.length();
        long done = 0;
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (progress != null) {
                    progress.onProgress(request, done, total);
                }
            }
        }
    }

    private static void pipe(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
