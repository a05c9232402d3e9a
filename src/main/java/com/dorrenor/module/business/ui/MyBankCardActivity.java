/*
 * Shows one bound bank card and lets the user unbind it. start packs the bank name, bank code and
 * card number into Intent extras. handleIntent copies them into fields, and initData passes those
 * fields to the BankCardView. The toolbar subtitle listener opens a confirmation dialog, and
 * confirming hands the work to BankCardUnbinder. onUnbindResult shows a toast, posts an
 * EventHolder on EventBus and closes the screen.
 */
package com.dorrenor.module.business.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.basecommon.base.dialog.SkioAlertDialog;
import com.dorrenor.module.business.R;
import com.dorrenor.module.business.ui.base.BaseBarActivity;
import com.dorrenor.module.uicomponent.custom.BankCardView;

import app.driver.module.business.feature.BankCardUnbinder;
import shared.core.framework.common.utils.EventTracker;
import com.dorrenor.module.common.utils.ToastUtils;
import com.dorrenor.module.basecommon.event.EventHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class MyBankCardActivity extends BaseBarActivity {
  public static ChangeQuickRedirect patchRedirect14;
  public String bankCardNo;
  public String bankCode;
  public String bankName;

  /**
   * The extra keys written here must match the ones handleIntent reads, or the card view receives
   * nulls.
   */
  public static void start(Activity activity, String bankName, String bankCode, String bankCardNo) {
    if (PatchProxy.proxy(new Object[]{activity, bankName, bankCode, bankCardNo}, (Object)null, patchRedirect14, true, 1380, new Class[]{Activity.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
      return;
    }
    Intent intent = new Intent(activity, MyBankCardActivity.class);
    intent.putExtra("bankname", bankName);
    intent.putExtra("bankcode", bankCode);
    intent.putExtra("bankcard_no", bankCardNo);
    activity.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.my_bankcard_activity;
  }

  @Override
  public Integer getNavigationIcon() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect14, false, 1381, new Class[0], Integer.class);
    return result.isSupported ? (Integer)result.result : Integer.valueOf(R.drawable.ic_black_back);
  }

  @Override
  public Function0<Unit> getNavigationListener() {
    // Back navigation just finishes this screen; null stands in for the Unit result.
    return () -> {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect14, false, 1386, new Class[0], Unit.class);
      if (result.isSupported) {
        return (Unit)result.result;
      }
      finish();
      return null;
    };
  }

  @Override
  public Function0<Unit> getSubTitleListener() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect14, false, 1382, new Class[0], Function0.class);
    // Each call builds a new listener, and invoking it only opens a confirmation dialog; no
    // unbinding happens until the user confirms.
    return result.isSupported ? (Function0)result.result : (Function0)(new Function0<Unit>() {
      public static ChangeQuickRedirect patchRedirect;

      @Override
      public Unit invoke() {
        PatchProxyResult result1 = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1387, new Class[0], Unit.class);
        if (result1.isSupported) {
          return (Unit)result1.result;
        }
        SkioAlertDialog.Builder builder = new SkioAlertDialog.Builder(MyBankCardActivity.this);
        builder.message("是否解绑银行卡");
        builder.positiveText("解绑");
        builder.positiveListener(new SkioAlertDialog.OnPositiveClickListener() {
          public static ChangeQuickRedirect patchRedirect;

          @Override
          public void onConfirm(String text, SkioAlertDialog dialog) {
            if (PatchProxy.proxy(new Object[]{text, dialog}, this, patchRedirect, false, 1388, new Class[]{String.class, SkioAlertDialog.class}, Void.TYPE).isSupported) {
              return;
            }
            // Only the positive button starts unbinding, passing this activity and its API client;
            // the negative button has no listener here.
            BankCardUnbinder.unbind(MyBankCardActivity.this, MyBankCardActivity.this.getSkioApi());
          }
        });
        builder.negativeText("取消");
        builder.build().show();
        // The click is tracked as soon as the dialog opens, whether or not the user then confirms.
        EventTracker.UmengEvents.track(R.string.umeng_click_card_off);
        return null;
      }
    });
  }

  @Override
  public String getToolbarSubTitle() {
    return "解绑";
  }

  @Override
  public String getToolbarTitle() {
    return "";
  }

  @Override
  public void handleIntent(Intent intent) {
    if (PatchProxy.proxy(new Object[]{intent}, this, patchRedirect14, false, 1383, new Class[]{Intent.class}, Void.TYPE).isSupported) {
      return;
    }
    // These fields are set only here; any extra missing from the intent leaves its field null.
    this.bankCardNo = intent.getStringExtra("bankcard_no");
    this.bankCode = intent.getStringExtra("bankcode");
    this.bankName = intent.getStringExtra("bankname");
  }

  /**
   * Pushes the three stored fields into the card view, so it shows real values only if
   * handleIntent has already filled them.
   */
  @Override
  public void initData(Bundle bundle) {
    if (PatchProxy.proxy(new Object[]{bundle}, this, patchRedirect14, false, 1384, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
      return;
    }
    ((BankCardView)this.findViewById(R.id.card_view)).setCardInfo(this.bankName, this.bankCode, this.bankCardNo);
  }

  @Override
  public void initView() {
  }

  @Override
  public boolean isDarkMode() {
    return false;
  }

  /**
   * Public and not called within this class. A null or empty message falls back to the default
   * success toast; the EventHolder is posted before finish so other subscribers hear about the
   * unbind.
   */
  public void onUnbindResult(String message) {
    if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect14, false, 1385, new Class[]{String.class}, Void.TYPE).isSupported) {
      return;
    }
    ToastUtils.showToast(this, TextUtils.isEmpty(message) ? "解绑成功" : message);
    EventBus.getDefault().post(new EventHolder());
    this.finish();
  }

  @Override
  public void setupListeners() {
  }
}
