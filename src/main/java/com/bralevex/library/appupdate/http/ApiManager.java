/*
 * Lazily builds one UpdateApi from the shared HTTP client's base Retrofit builder and caches it in
 * a static field for later calls.
 */
package com.bralevex.library.appupdate.http;

import com.bralevex.library.http.base.VenusHttpClientHelper;

public class ApiManager {

    static UpdateApi api;

    public static UpdateApi createUpdateApi() {
        if (api == null) {
            api = VenusHttpClientHelper.Companion.getInstance().getBaseBuilder().build().create(UpdateApi.class);
        }
        return api;
    }
}
