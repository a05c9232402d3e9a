/*
 * Builds a FileProvider authority by appending ".fileprovider" to the context's package name.
 */
package com.valtevik.library.fileprovider;

import android.content.Context;

public final class FileProviderUtil {

    public static final FileProviderUtil INSTANCE = new FileProviderUtil();

    public final String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }

}
