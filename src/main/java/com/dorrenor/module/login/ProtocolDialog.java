/*
 * Shows a non-cancelable dialog that asks the user to accept the user agreement and the privacy
 * policy before using the app. onCreate sizes the window to three quarters of the display width
 * and blocks cancelling. initViews fills the content text with clickable agreement and policy
 * titles and wires two buttons. Disagree finishes the owner activity; agree stores a preference
 * flag and dismisses. The owner activity is set only when the constructor gets an Activity
 * context, and both the disagree button and the link clicks act only when it is present.
 */
package com.dorrenor.module.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.dorrenor.module.basecommon.base.dialog.BaseDialog;
import com.dorrenor.module.loginmodule.R;

import com.dorrenor.module.common.config.url.AppConfig;
import com.bralevex.library.util.storage.SPUtil;

public final class ProtocolDialog extends BaseDialog {

    // Robust hot-patch redirect
    public static ChangeQuickRedirect patchRedirect27;

    public ProtocolDialog(Context context) {
        super(context);
        
        // With a non-Activity context no owner is set, so the disagree button and the links do
        // nothing.
        if ((Activity) (context instanceof Activity ? context : null) != null) {
            Object owner = context;
            this.setOwnerActivity((Activity) owner);
        }

    }

    @Override
    public int getLayoutId() {
        // The layout must provide tv_content, tv_agree and tv_disagree; each lookup below is
        // null-checked, so a missing view is skipped quietly.
        return R.layout.dialog_protocol;
    }

    @Override
    public void initViews() {
        // When a Robust patch handles this method, the patch runs instead and the original body is
        // skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect27, false, 2116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.setupContentText();
        TextView button = (TextView)this.findViewById(R.id.tv_disagree);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 2122, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The dialog cannot be cancelled, so this path and the agree button are the
                    // only ways out of it.
                    Activity ownerActivity = ProtocolDialog.this.getOwnerActivity();
                    if (ownerActivity != null) {
                        ownerActivity.finish();
                    }

                }
            });
        }

        button = (TextView)this.findViewById(R.id.tv_agree);
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onClick(View it) {
                    if (PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 2123, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The flag is written only on agree, so after a disagree it stays unset.
                    SPUtil.INSTANCE.putBoolean("PROTOCOL_DIALOG_SHOWED", true);
                    ProtocolDialog.this.dismiss();
                }
            });
        }

    }

    public final void setupContentText() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect27, false, 2117, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String appName = this.getContext().getString(R.string.app_name);
        TextView contentView = (TextView)this.findViewById(R.id.tv_content);
        if (contentView != null) {
            // ClickableSpan clicks are delivered only when the TextView uses LinkMovementMethod.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        contentView = (TextView)this.findViewById(R.id.tv_content);
        if (contentView != null) {
            // A transparent highlight keeps a pressed link from showing a background flash.
            contentView.setHighlightColor(ContextCompat.getColor(this.getContext(), R.color.transparent));
        }

        contentView = (TextView)this.findViewById(R.id.tv_content);
        if (contentView != null) {
            // SpanUtils applies setClickSpan to the segment appended just before it. Only the
            // first mention of each title is clickable, and the later mentions stay plain text.
            // The app name is inserted in three places.
            contentView.setText((new SpanUtils()).append("      感谢您信任并使用" + appName + "！我们依据最新法律法规、监管政策要求及业务实际情况，更新了").append("《用户服务协议》").setClickSpan(new ClickableSpan() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View p0) {
                    if (PatchProxy.proxy(new Object[]{p0}, this, patchRedirect, false, 2118, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // The route itself does not use the activity; the check only blocks navigation
                    // when no owner was set.
                    Activity ownerActivity = ProtocolDialog.this.getOwnerActivity();
                    if (ownerActivity != null) {
                        // Opens the "/app/webview" route and passes the agreement URL as the
                        // "r_url" extra.
                        ARouter.getInstance().build("/app/webview").withString("r_url", AppConfig.INSTANCE.getUserAgreementUrl()).navigation();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (PatchProxy.proxy(new Object[]{ds}, this, patchRedirect, false, 2119, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Overriding without calling super sets only the colour, so the link is not
                    // underlined.
                    ds.setColor(ContextCompat.getColor(ProtocolDialog.this.getContext(), R.color.blue4));
                }
            }).append("、").append("《隐私政策》").setClickSpan(new ClickableSpan() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View p0) {
                    if (PatchProxy.proxy(new Object[]{p0}, this, patchRedirect, false, 2120, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Activity ownerActivity = ProtocolDialog.this.getOwnerActivity();
                    if (ownerActivity != null) {
                        // Same route and extra as the agreement link, carrying the privacy policy
                        // URL instead.
                        ARouter.getInstance().build("/app/webview").withString("r_url", AppConfig.INSTANCE.getPrivacyPolicyUrl()).navigation();
                    }

                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    if (PatchProxy.proxy(new Object[]{ds}, this, patchRedirect, false, 2121, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    ds.setColor(ContextCompat.getColor(ProtocolDialog.this.getContext(), R.color.blue4));
                }
            }).append("，特此向您推送本提示。\n\n\n").append("      请您务必仔细阅读并透彻理解相关条款内容，在确认充分理解并同意后使用" + appName + "相关产品或服务。点击同意即代表您已阅读并同意").append("《用户服务协议》").append("、").append("《隐私政策》").append("，如果您不同意，将有可能影响使用" + appName + "的产品和服务。\n\n\n").append("      我们将按法律法规要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。").create());
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect27, false, 2115, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Width is 75% of the display width, truncated: a 1080 px display gives 810 px.
        p.width = (int)((double)d.getWidth() * 0.75D);
        window.setAttributes(p);
        // Back press and touches outside no longer dismiss, so the buttons are the only exits.
        this.setCancelable(false);
    }
}
