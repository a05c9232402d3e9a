/*
 * Declares the activity module's remote calls: listing activities by query parameters, paging the
 * user's rewards, and fetching the weekly activities. Each call takes three Kotlin callbacks: one
 * for the parsed result, one for an HTTP error and one for an API exception.
 */
package com.bralevex.library.activity.rpc;

import com.bralevex.library.activity.ui.list.bean.ActivityWeekBean;
import com.bralevex.library.activity.ui.mine.bean.MineRewardResult;
import com.bralevex.library.activity.view.item.bean.ActivityItemBean;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ActivityRpcContract {

    void queryActivityList(Map<String, String> params, Function1<? super List<ActivityItemBean>, Unit> success, Function1<? super VenusHttpError, Unit> error, Function1<? super VenusApiException, Unit> exception);

    /**
     * Paging takes plain int page number, type and page size, and the success callback gets a
     * whole MineRewardResult rather than a bare list.
     */
    void queryRewardList(int pageNumber, int type, int pageSize, Function1<? super MineRewardResult, Unit> success, Function1<? super VenusHttpError, Unit> error, Function1<? super VenusApiException, Unit> exception);

    void queryActivityWeek(Function1<? super List<ActivityWeekBean>, Unit> success, Function1<? super VenusHttpError, Unit> error, Function1<? super VenusApiException, Unit> exception);
}
