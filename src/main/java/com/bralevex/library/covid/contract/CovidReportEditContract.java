/*
 * Callbacks for the report edit screen, with one success and error pair per request: submitting
 * the report, loading the previous report's detail, the face check and the health rule check. Face
 * check results carry a key and a code on both paths, and a submit error carries a nullable
 * Integer code.
 */
package com.bralevex.library.covid.contract;

import com.bralevex.library.covid.entity.CovidReportCheckFaceBean;
import com.bralevex.library.covid.entity.CovidReportEditRequestBean;
import com.bralevex.library.covid.entity.CovidReportEditResponseBean;
import com.bralevex.library.covid.entity.HealthReportRuleBean;

public interface CovidReportEditContract {
    interface View {

        void editReportSuccess(CovidReportEditResponseBean resBean);

        void editReportError(Integer code, String msg);

        void queryBeforeDetailSuccess(CovidReportEditRequestBean resBean);

        void queryBeforeDetailError(String msg);

        void checkFaceSuccess(String key, int code, CovidReportCheckFaceBean data);

        void checkFaceError(String errorKey, int errorCode, String errorMsg);

        void checkHealthRuleSuccess(HealthReportRuleBean data);

        void checkHealthRuleError(String msg);
    }
}
