package cn.dorrenor.library.http.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import k.b0;
import k.w;
import k.x;

public final class SkioHttpFileUploadUtil {
    public static final SkioHttpFileUploadUtil.Companion Companion = new SkioHttpFileUploadUtil.Companion();

    public static final x filesToMultipartBody(Context context, List<String> names, List<File> files) {
        return Companion.filesToMultipartBody(context, names, files);
    }

    public static final x filesToMultipartBody(List<String> names, List<File> files) {
        return Companion.filesToMultipartBody(names, files);
    }

    public static final class Companion {
        private final String getMimeType(Context context, File file) {
            Uri uri = Uri.fromFile(file);
            String mimeType = context.getContentResolver().getType(uri);
            return mimeType;
        }

        /**
         * Names and files are paired by index. names needs at least as many entries as files, or
         * get(i) throws IndexOutOfBoundsException. Extra names are ignored.
         */
        public final x filesToMultipartBody(Context context, List<String> names, List<File> files) {
            int i = 0;
            x.a builder = new x.a(null, 1, null);
            builder.a(x.g);
            Iterator<File> iterator = files.iterator();

            while(iterator.hasNext()) {
                File file = iterator.next();
                String mimeType = null;
                // Without a context no type is looked up, and each part is built with a null type.
                if (context != null) {
                    mimeType = Companion.getMimeType(context, file);
                    // fall back to a generic image type when the resolver knows none
                    if (TextUtils.isEmpty(mimeType)) {
                        mimeType = "image/*";
                    }
                }

                b0 requestBody = b0.Companion.a(file, mimeType != null ? w.f.b(mimeType) : null);
                // The part's filename is always the file's own name, whatever names holds.
                builder.a(names.get(i), file.getName(), requestBody);
                ++i;
            }

            return builder.a();
        }

        public final x filesToMultipartBody(List<String> names, List<File> files) {
            return this.filesToMultipartBody(null, names, files);
        }

        public Companion() {
        }
    }
}
