/*
 * Defines the callbacks a weekly-activity screen receives: the fetched weekly list on refresh, or
 * an error message when the fetch fails.
 */
package com.bralevex.library.activity.ui.list;

import com.bralevex.library.activity.ui.list.bean.ActivityWeekBean;

import java.util.List;

public interface ActivityWeekContract {

    public interface View{

        void queryActivityWeekError(String message);

        void queryActivityWeekRefreshSuccess(List<ActivityWeekBean> data);
    }

}
