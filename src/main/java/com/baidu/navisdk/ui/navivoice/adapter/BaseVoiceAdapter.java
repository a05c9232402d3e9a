/*
 * Abstract RecyclerView adapter base that holds the context, three listeners and a
 * VoiceButtonUtils instance. Its protected bind methods forward each row binding step to that
 * helper, so subclasses share one binding implementation. Subclasses assign the listener fields
 * and supply the item count, the holders and the binding.
 */
package com.baidu.navisdk.ui.navivoice.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.ui.navivoice.listener.RecordActionListener;
import com.baidu.navisdk.ui.navivoice.listener.TipListener;
import com.baidu.navisdk.ui.navivoice.listener.VoiceDownloadListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.utils.VoiceButtonUtils;
import com.baidu.navisdk.ui.navivoice.widget.BNDownloadProgressButton;
import com.baidu.navisdk.ui.navivoice.widget.DownloadStatusView;
import com.baidu.navisdk.util.jar.JarUtils;

public abstract class BaseVoiceAdapter extends RecyclerView.Adapter<BaseVoiceViewHolder> {

    protected Context context;
    /**
     * In VoiceDownloadAdapter2, this RecordActionListener handles audition taps on the avatar, not
     * row clicks.
     */
    protected RecordActionListener itemClickListener;
    protected TipListener downloadListener;
    /**
     * In VoiceDownloadAdapter2, this VoiceDownloadListener is bound as the row click listener.
     */
    protected VoiceDownloadListener auditionListener;
    /**
     * Created once per adapter and reused for every row that is bound.
     */
    private VoiceButtonUtils bindingHelper;

    public BaseVoiceAdapter(Context context) {
        this.context = context;
        this.bindingHelper = new VoiceButtonUtils();
    }

    public Context getContext() {
        return context;
    }

    protected void bindDownloadButton(BNDownloadProgressButton button, VoiceRecord record, TipListener listener) {
        bindingHelper.bindDownloadButton(button, record, listener);
    }

    protected void bindRecommendInfo(VoiceRecord record, DownloadStatusView tipArea) {
        bindingHelper.updateVoiceStatusView(record, tipArea);
    }

    protected void bindAuditionView(View auditionView, VoiceRecord record, RecordActionListener listener) {
        bindingHelper.setAuditionClickListener(auditionView, record, listener);
    }

    protected void bindVoiceInfo(VoiceRecord record, ImageView auditionIcon, TextView title, TextView subtitle,
                                 int mainTextColor, int subTextColor, boolean isEnabled) {
        bindingHelper.updateAuditionButton(record, auditionIcon, title, subtitle, mainTextColor, subTextColor, isEnabled);
    }

    /**
     * The position argument is passed unchanged to the helper's item click binding.
     */
    protected void bindClickListener(View itemView, VoiceRecord record, VoiceDownloadListener listener, int position) {
        bindingHelper.setItemClickListener(itemView, record, listener, position);
    }

    /**
     * Converts dp to pixels with the resources' density and rounds to the nearest value by adding
     * 0.5 before truncating: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
     */
    protected int dpToPx(float dp) {
        final float scale = JarUtils.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
