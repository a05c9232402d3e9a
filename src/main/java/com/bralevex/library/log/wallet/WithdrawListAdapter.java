/*
 * Binds withdrawal records to rows of the withdraw_list_adapter layout. Each row shows the time,
 * the formatted amount and the status text, with the status colored and a click listener attached.
 * The status text comes from the status code, while the color comes from the separate display
 * string statusShow. One SimpleDateFormat and one Calendar are reused for every row instead of
 * being created per bind.
 */
package com.bralevex.library.log.wallet;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.dorrenor.demo.personmodule.R;
import com.dorrenor.module.basecommon.response.wallet.WithdrawListResponse;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralevex.library.util.base.ConvertHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class WithdrawListAdapter extends BaseQuickAdapter<WithdrawListResponse.WithdrawListItem, BaseViewHolder> {

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Calendar calendar = Calendar.getInstance();
    /**
     * Teal for finished records, red for failed ones and orange for records in progress or with an
     * unknown status.
     */
    int successColor = Color.rgb(11,161,148);
    int failColor = Color.rgb(255, 59, 48);
    int pendingColor = Color.rgb(255, 130, 7);

    public WithdrawListAdapter() {
        super(R.layout.withdraw_list_adapter);
    }

    /**
     * Matches exact display strings. "已到账" and "交易完成" give the success color, "提现失败" and "交易失败"
     * give the fail color, and anything else, null included, gives the pending color.
     */
    private int statusColor(String status){
        if("已到账".equals(status)||"交易完成".equals(status))
            return successColor;
        else if("提现失败".equals(status)||"交易失败".equals(status))
            return failColor;
        else if("处理中".equals(status))
            return pendingColor;
        else
            return pendingColor;

      }

      /**
       * Maps the status code. Null or empty gives an empty string, "3" gives "交易失败", "2" gives
       * "交易完成", and any other code, such as "1", gives "处理中".
       */
      private String statusText(String status){
        if(TextUtils.isEmpty(status))
            return "";
        else if("3".equals(status))
            return "交易失败";
        else if("2".equals(status))
            return "交易完成";
        else
            return "处理中";
      }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawListResponse.WithdrawListItem item) {
        View itemRoot = helper.itemView;

        // withdrawTime is read as epoch milliseconds, with the current time passed as the default.
        // It is shown in the device's default time zone.
        calendar.setTimeInMillis(ConvertHelper.str2Long(item.getWithdrawTime(), System.currentTimeMillis()));
        String date = dateFormat.format(calendar.getTime());
        helper.setText(R.id.tv_time, date);

        String amount = ConvertHelper.formatMoneySplite(ConvertHelper.fen2yuanDec(item.getFunds()).toString());
        helper.setText(R.id.tv_amount, amount);
        helper.setText(R.id.tv_status, statusText(item.getStatus()));
        // The color is chosen from statusShow, not from the status code, so the text and the color
        // can disagree if the two fields differ.
        helper.setTextColor(R.id.tv_status, statusColor(item.getStatusShow()));

        // A new listener is made on each bind, so a recycled row opens the record it currently
        // shows.
        helper.setOnClickListener(R.id.root, new ClickListener2(this, item));
      }
}
