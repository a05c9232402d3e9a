/*
 * Keeps one process-wide ReportApi that createReportApi builds lazily and reuses; getApi returns
 * null until createReportApi or setApi has run.
 */
package com.bralevex.library.recoder.http;

import com.bralevex.library.http.base.VenusHttpClientHelper;

public final class ApiManager {

    public static final ApiManager INSTANCE =  new ApiManager();

    private static ReportApi api = null;

    private ApiManager(){}

    public final ReportApi createReportApi(){
        if(api == null){
            api = VenusHttpClientHelper.Companion.getInstance().getBaseBuilder().build().create(ReportApi.class);
        }
        return api;
    }

    public final ReportApi getApi(){
        return api;
    }

    /**
     * Replacing the instance here makes later createReportApi calls return it instead of building
     * a new one.
     */
    public final void setApi(ReportApi api){
        ApiManager.api = api;
    }


}
