/*
 * Builds a multipart/form-data body from parallel lists of field names and files, so the file at
 * index i is sent under the name at index i along with its own file name. The static methods
 * forward to a Companion instance. The overload that takes a Context looks up each file's MIME
 * type through the content resolver. The overload without a Context passes null instead and leaves
 * every part without a media type.
 */
package cn.dorrenor.library.http.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class SkioHttpFileUploadUtil {
    public static final SkioHttpFileUploadUtil.Companion Companion = new SkioHttpFileUploadUtil.Companion();

    public static final MultipartBody filesToMultipartBody(Context context, List<String> names, List<File> files) {
        return Companion.filesToMultipartBody(context, names, files);
    }

    public static final MultipartBody filesToMultipartBody(List<String> names, List<File> files) {
        return Companion.filesToMultipartBody(names, files);
    }

    public static final class Companion {
        /**
         * The type is looked up from a file Uri; the caller replaces a null or empty result.
         */
        private final String getMimeType(Context context, File file) {
            Uri uri = Uri.fromFile(file);
            return context.getContentResolver().getType(uri);
        }

        public final MultipartBody filesToMultipartBody(Context context, List<String> names, List<File> files) {
            int i = 0;
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            Iterator<File> iterator = files.iterator();

            // names must have at least as many entries as files, or names.get(i) throws
            // IndexOutOfBoundsException; any extra names are ignored.
            while(iterator.hasNext()) {
                File file = iterator.next();
                String mimeType = null;
                if (context != null) {
                    mimeType = Companion.getMimeType(context, file);
                    // fall back to a generic image type when the resolver knows none
                    if (TextUtils.isEmpty(mimeType)) {
                        mimeType = "image/*";
                    }
                }

                RequestBody requestBody = RequestBody.create(file, mimeType != null ? MediaType.parse(mimeType) : null);
                builder.addFormDataPart(names.get(i), file.getName(), requestBody);
                ++i;
            }

            // An empty files list leaves the builder with no parts, and OkHttp's build throws
            // IllegalStateException for a multipart body that has no parts.
            return builder.build();
        }

        public final MultipartBody filesToMultipartBody(List<String> names, List<File> files) {
            return this.filesToMultipartBody(null, names, files);
        }

        public Companion() {
        }
    }
}
