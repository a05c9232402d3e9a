/*
 * Builds and shows the action dialogs for a voice record: a tip dialog that lists the actions
 * allowed for that record and screen type, a category picker for publishing, and a reason picker
 * for reports. Each dialog is created on first use, kept for reuse, and not reopened while it is
 * showing. The category and report pickers share one PickerDialog instance, so only one of them
 * can be open at a time. Choices go back through the listener arguments, and the last picked
 * category name is kept in a static field.
 */
package com.baidu.navisdk.ui.navivoice.control;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.navisdk.ui.navivoice.listener.CategoryListener;
import com.baidu.navisdk.ui.navivoice.listener.ReportListener;
import com.baidu.navisdk.ui.navivoice.listener.TipListener;
import com.baidu.navisdk.ui.navivoice.model.VoiceCategory;
import com.baidu.navisdk.ui.navivoice.model.VoiceRecord;
import com.baidu.navisdk.ui.navivoice.widget.PickerDialog;
import com.baidu.navisdk.ui.navivoice.widget.TipDialog;
import com.baidu.navisdk.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceTipDialogHelper {
    private TipDialog tipDialog;
    private PickerDialog pickerDialog;

    /**
     * Static, so the last picked category name is shared by every helper instance and outlives the
     * dialog; it is written only in showCategoryPicker.
     */
    public static String selectedCategory;

    /**
     * record must be non-null because its id is read before any check. The dialog is refused while
     * it is already showing, for a null id or the fixed id compared below, and for status codes
     * other than 0, 4 and 6.
     */
    public void showTipDialog(Activity activity, final VoiceRecord record, final TipListener listener, final int showType) {
        final String id = record.getId();

        if(LogUtil.LOGGABLE) {
            LogUtil.e("voice_pageVoiceTipDialogHelper", "showDialog(), dataBean = " + record + " listener = " + listener
                    + " showType = " + showType);
        }

        if (tipDialog == null) {
            tipDialog = new TipDialog(activity);
        }

        if (tipDialog.isShowing()) {
            return;
        }

        if (id == null || TextUtils.equals(id, "putonghua99")) {
            return;
        }

        int audioStatus = record.getStatusInfo().getCode();
        if (audioStatus != 0 && audioStatus != 4 && audioStatus != 6) {
            return;
        }
        List<TipDialog.TipAction> actions = new ArrayList<>();
        collectTipActions(actions, showType, record);
        tipDialog.setRecord(record);
        // Old actions are cleared first because the same dialog instance is reused between
        // records.
        tipDialog.clearActions();
        for (int i = 0; i < actions.size(); i++) {
            tipDialog.addAction(actions.get(i));
        }

        tipDialog.setActionListener(new TipDialog.TipActionListener() {
            @Override
            public void onAction(TipDialog.TipAction action) {
                // With no listener a tap does nothing and the dialog stays open, because the
                // dismiss below is skipped.
                if (listener == null) {
                    return;
                }

                switch (action) {
                    case SHARE:
                        listener.share(record);
                        break;
                    case PUBLISH:
                        listener.publish(record, true);
                        break;
                    // DEL passes false and DEL_NET passes true to the same delete callback;
                    // PUBLISH and PUBLISH_CANCEL differ the same way on publish.
                    case DEL:listener.delete(record, false);
                        break;
                    case EDIT:listener.edit(record);
                        break;
                    case REPORT:
                        listener.report(record);
                        break;
                    case DEL_NET:listener.delete(record, true);
                        break;
                    case PUBLISH_CANCEL:
                        listener.publish(record, false);
                        break;
                }
                dismissTipDialog();
            }
        });

        if(!tipDialog.isShowing()) {
            // The dialog is shown only for an activity that exists and is not finishing.
            if(activity!=null && !activity.isFinishing()){
                tipDialog.show();
            }
        }
    }

    public void dismissPickerDialog() {
        if (pickerDialog != null && pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        }
    }

    /**
     * The order of checks sets the order of actions. Example: showType 0, source 4 and publish
     * status 0 give SHARE, EDIT, PUBLISH, DEL_NET. showType 1 with source 4 and isOwn() false
     * gives SHARE, REPORT, then DEL if UserManager reports the id as own.
     */
    private void collectTipActions(List<TipDialog.TipAction> actions, int showType,
                                   VoiceRecord record) {
        if(actions != null && record != null) {
            if (showType != 3 ) {
                if (record.getSource() == 4) {
                    actions.add(TipDialog.TipAction.SHARE);
                }
            }
            if (showType == 0) {
                if(record.getPublishStatus() != 1 && record.getPublishStatus() != 2) {
                    // 不是已发布和等待发布的不让编辑
                    actions.add(TipDialog.TipAction.EDIT);
                }

                if(record.getSource() == 4) {
                    // Status 1 offers cancelling, status 0 or 3 offers publishing, and status 2
                    // offers neither.
                    if(record.getPublishStatus() == 1) {
                        actions.add(TipDialog.TipAction.PUBLISH_CANCEL);
                    }else if(record.getPublishStatus() == 0 || record.getPublishStatus() == 3) {
                        actions.add(TipDialog.TipAction.PUBLISH);
                    }
                }
                actions.add(TipDialog.TipAction.DEL_NET);
            }

            if(showType == 1 && !record.isOwn()) {
                actions.add(TipDialog.TipAction.REPORT);
            }

            // Local delete is never added for showType 0, which already gets DEL_NET.
            if(UserManager.getInstance().isOwnRecord(record.getId()) && showType != 0){
                // 我的语音则添加一个删除本地语音
                actions.add(TipDialog.TipAction.DEL);
            }
        }
    }

    public void dismissTipDialog() {
        LogUtil.e("voice_pageVoiceTipDialogHelper", "dismissNormalDialog() ");
        // Does nothing when the dialog was never created or is not showing.
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }

    }

    public void showCategoryPicker(Activity activity, List<VoiceCategory> categories, final CategoryListener listener, final VoiceRecord record) {

        if(pickerDialog == null) {
            pickerDialog = new PickerDialog(activity);
        }

        // Also returns while the report picker is open, since both use this one dialog.
        if(pickerDialog.isShowing()) {
            return;
        }

        pickerDialog.setTitle("要发布到哪个类别");
        pickerDialog.setTitleSize(18);
        pickerDialog.setButtonText("发布语音");
        // Names are added in the same order as categories, so a picked index maps back to the
        // category at that index; null categories give an empty picker.
        final List<String> names = new ArrayList<>();
        if (categories != null) {
            for (VoiceCategory category: categories) {
                names.add(category.getName());
            }
        }
        pickerDialog.setDialogCancelable(true);
        pickerDialog.setItems(names);
        pickerDialog.build();
        pickerDialog.setItemListener(new PickerDialog.PickerItemListener() {
            @Override
            public void onItemClick(int index) {
                // A non-null listener requires a non-null record, since its id is read here.
                selectedCategory = names.get(index);
                if (listener != null) {
                    listener.onCategorySelected(record.getId(), categories.get(index).getId());
                }
            }
        });
        if(!pickerDialog.isShowing()) {
            if(activity!=null && !activity.isFinishing()){
                pickerDialog.show();
            }
        }
    }

    public void showReportDialog(Activity activity, final ReportListener listener, final VoiceRecord record) {
        if(pickerDialog == null) {
            pickerDialog = new PickerDialog(activity);
        }

        if(pickerDialog.isShowing()) {
            return;
        }

        if(record == null) {
            return;
        }

        pickerDialog.setTitle("请选择您举报的原因");
        pickerDialog.setTitleSize(20);
        pickerDialog.setButtonText("举报");

        final List<String> items = new ArrayList<>();
        items.add("标题");
        items.add("图片");
        items.add("其他");
        // The report picker is set non-cancelable, while the category picker is set cancelable.
        pickerDialog.setDialogCancelable(false);
        pickerDialog.setItems(items);
        pickerDialog.build();
        pickerDialog.setItemListener(new PickerDialog.PickerItemListener() {
            @Override
            public void onItemClick(int index) {
                // The index is bounds-checked before the chosen reason text is passed along with
                // the record.
                if(listener != null && index>=0 && index<items.size()) {
                    listener.onReport(record, items.get(index));
                }
            }
        });
        if(!pickerDialog.isShowing()) {
            if(activity!=null && !activity.isFinishing()){
                pickerDialog.show();
            }
        }
    }
}
