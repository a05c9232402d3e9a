/*
 * Screen titled "支持银行" that reuses the bank-card layout with a black back icon. Its back listener
 * finishes the activity. Every init hook is empty, so nothing in the layout is filled with data
 * here.
 */
package com.dorrenor.module.business.ui;

import android.content.Intent;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.business.R;
import com.dorrenor.module.business.ui.base.BaseBarActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class OptionalBankActivity extends BaseBarActivity {
  public static ChangeQuickRedirect patchRedirect16;

  @Override
  public int getLayoutId() {
    return R.layout.my_bankcard_activity;
  }

  @Override
  public Integer getNavigationIcon() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect16, false, 1394, new Class[0], Integer.class);
    return result.isSupported ? (Integer)result.result : Integer.valueOf(R.drawable.ic_black_back);
  }

  @Override
  public Function0<Unit> getNavigationListener() {
    // Back navigation only finishes the screen, unless a Robust patch supplies its own result.
    return () -> {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect16, false, 1395, new Class[0], Unit.class);
      if (result.isSupported) {
        return (Unit)result.result;
      }
      finish();
      return null;
    };
  }

  @Override
  public String getToolbarTitle() {
    return "支持银行";
  }

  @Override
  public void handleIntent(Intent intent) {
  }

  @Override
  public void initData(Bundle bundle) {
  }

  @Override
  public void initView() {
  }

  @Override
  public boolean isDarkMode() {
    return false;
  }

  @Override
  public void setupListeners() {
  }
}
