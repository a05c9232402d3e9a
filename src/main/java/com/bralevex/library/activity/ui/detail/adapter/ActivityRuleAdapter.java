/*
 * Shows a list of rule strings, inflating item_activity_rule_layout for each row and writing the
 * string into its rule text view.
 */
package com.bralevex.library.activity.ui.detail.adapter;

import com.bralevex.library.activity.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public final class ActivityRuleAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ActivityRuleAdapter() {
        super(R.layout.item_activity_rule_layout);
    }



    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // When the holder is null, the row is left unbound instead of throwing.
        if (helper != null) {
            helper.setText(R.id.rule,item);
        }
    }
}
