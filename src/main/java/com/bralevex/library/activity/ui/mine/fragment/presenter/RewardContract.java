/*
 * Splits the reward-list flow in two. The presenter takes fetch outcomes as reward beans, HTTP
 * errors or API exceptions. The view gets the results as activity item beans for refresh or
 * load-more, or else an error message or an empty notice.
 */
package com.bralevex.library.activity.ui.mine.fragment.presenter;

import com.bralevex.library.activity.ui.mine.bean.RewardBean;
import com.bralevex.library.activity.view.item.bean.ActivityItemBean;
import com.bralevex.library.http.entity.VenusApiException;
import com.bralevex.library.http.entity.VenusHttpError;

import java.util.List;

public interface RewardContract {

    public interface Presenter{
        /**
         * Each outcome carries the act flag, the same one the view's error and empty callbacks
         * take, so the presenter can pass it straight through.
         */
        void onSuccess(List<RewardBean> entityData, boolean act);

        void onError(VenusHttpError error, boolean act);

        void onApiException(VenusApiException e, boolean act);
    }

    public interface View{

        void queryRewardListLoadSuccess(List<ActivityItemBean> data);

        void queryRewardListRefreshSuccess(List<ActivityItemBean> date);

        void queryRewardListError(String message, boolean act);

        void queryRewardListEmpty(boolean act);
    }

}
