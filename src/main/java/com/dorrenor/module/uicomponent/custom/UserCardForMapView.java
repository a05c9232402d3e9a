/*
 * A card, inflated from a layout, that shows a phone text plus start and end addresses. A call
 * button opens the dialer. setData copies the values from a UserCardAdapter into the text views
 * and keeps the number to dial in tel. The click handler reads tel when clicked, so the most
 * recent setData decides what is dialled.
 */
package com.dorrenor.module.uicomponent.custom;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dorrenor.module.uicomponent.R;

import de.hdodenhof.circleimageview.CircleImageView;

import com.dorrenor.module.common.utils.ToastUtils;
import app.core.module.common.util.click.SingleClickListener;

import java.io.Serializable;

/**
 * Desc:用户详情卡片(显示电话号码)
 */
public class UserCardForMapView extends FrameLayout {
    public static ChangeQuickRedirect patchRedirect;
    public TextView lastTelView;
    public TextView startAddrView;
    public TextView endAddrView;
    public ImageView callButton;
    /**
     * This is the number used for dialling. It stays null until setData receives an adapter.
     */
    public String tel = null;

    public UserCardForMapView(Context context) {
        super(context);
        initViews(context);
    }

    public UserCardForMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 2593, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Because this view is passed as the root, the layout's children are attached inside this
        // FrameLayout.
        View mainView = LayoutInflater.from(context).inflate(R.layout.layout_usercard_formap, this);
        mainView.findViewById(R.id.card_user_info);
        LinearLayout userHeader = mainView.findViewById(R.id.user_header);
        CircleImageView headerImage = mainView.findViewById(R.id.iv_header_img);
        lastTelView = mainView.findViewById(R.id.tv_phone);
        ImageView line = mainView.findViewById(R.id.line);
        startAddrView = mainView.findViewById(R.id.tv_from_poi);
        endAddrView = mainView.findViewById(R.id.tv_to_poi);
        callButton = mainView.findViewById(R.id.iv_call);

        callButton.setOnClickListener(new SingleClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onSingleClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this,
                         patchRedirect, false, 2595, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //如果没有电话就直接报告没有
                if (!TextUtils.isEmpty(tel)) {
                    // ACTION_DIAL only opens the dialer with the number filled in. It does not
                    // place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                    getContext().startActivity(intent);
                } else {
                    // Both a null and an empty tel end up here.
                    ToastUtils.show(getContext(), "乘客电话不存在", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    public void setData(UserCardAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this,
                 patchRedirect, false, 2594, new Class[]{UserCardAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null adapter leaves the texts and tel from any earlier call unchanged.
        if (adapter != null) {
            lastTelView.setText(adapter.getLastTel());
            startAddrView.setText(adapter.getStartAddr());
            endAddrView.setText(adapter.getEndAddr());
            tel = adapter.getTel();
        }
    }

    /**
     * A plain value holder. Being Serializable, it can be passed in Intent or Bundle extras, and
     * all its instance fields are Strings.
     */
    public static class UserCardAdapter implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String img;
        public String lastTel;
        public String startAddr;
        public String endAddr;
        public String tel;

        public UserCardAdapter(String img, String lastTel, String startAddr, String endAddr, String tel) {
            this.img = img;
            this.lastTel = lastTel;
            this.startAddr = startAddr;
            this.endAddr = endAddr;
            this.tel = tel;
        }

        public String getImg() {
            return img;
        }

        /**
         * lastTel is the text the card shows in the phone view, while getTel supplies the number
         * that is dialled.
         */
        public String getLastTel() {
            return lastTel;
        }

        public String getTel() {
            return tel;
        }

        public String getStartAddr() {
            return startAddr;
        }

        public String getEndAddr() {
            return endAddr;
        }

    }
}
