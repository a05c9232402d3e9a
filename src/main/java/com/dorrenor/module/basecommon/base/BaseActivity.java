/*
 * Abstract activity that fixes the setup order for subclasses and logs each lifecycle step.
 * onCreate sets the layout from getLayoutId, hands any launch intent to handleIntent, then calls
 * initView, initData and setupListeners in that order. It also offers a single loading dialog, a
 * check that the activity is still usable, permission-result forwarding to PermissionHelper, and
 * helpers to finish or start activities. Each method with a PatchProxy call first asks, through
 * the static redirect, whether a replacement is registered and skips its own body when isSupported
 * is true.
 */
package com.dorrenor.module.basecommon.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.core.module.common.util.permission.PermissionHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.dorrenor.module.basecommon.base.dialog.LoadingDialog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseActivity extends SkioActivity {
    public static ChangeQuickRedirect redirect;
    public static final Logger LOG = LoggerFactory.getLogger("BaseActivity");

    /**
     * Holds at most one dialog; it is non-null only between showLoading2 and a successful
     * dismissLoading.
     */
    public LoadingDialog loadingDialog;

    @Override
    public void onContentChanged() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onContentChanged();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 120, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        LOG.info("onCreate={}, savedInstanceState={}", this, savedInstanceState);
        super.onCreate(savedInstanceState);
        // 初始化布局
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // 如果带有数据进行数据处理
        Intent intent = getIntent();
        // handleIntent runs once, before initView; onNewIntent does not call it, so intents
        // delivered later are only logged. initView follows setContentView so lookups into the
        // layout can find views, and setupListeners comes last, after views and data are set up.
        if (intent != null) {
            handleIntent(intent);
        }
        // 初始化控件
        initView();
        // 数据拉取
        initData(savedInstanceState);
        // 监听器处理
        setupListeners();
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, redirect, false, 121, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(intent);
        LOG.info("onNewIntent={}, intent={}", this, intent);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 124, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LOG.info("onStart={}", this);
        super.onStart();
    }

    public boolean canContinue() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, redirect, false, 123, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Returns false once the activity is finishing or, on API 17 and above where isDestroyed
        // exists, already destroyed; below API 17 only the finishing check applies.
        if (isFinishing()) {
            LOG.warn("canContinue return false, activity.isFinishing");
            return false;
        } else if (Build.VERSION.SDK_INT >= 17 && isDestroyed()) {
            LOG.warn("canContinue return false, SDK_INT={}", Integer.valueOf(Build.VERSION.SDK_INT));
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LOG.info("onResume={}", this);
        super.onResume();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LOG.info("onPause={}", this);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(requestCode), permissions, grantResults}, this, redirect, false, 122, new Class[]{Integer.TYPE, String[].class, int[].class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also passed on unchanged to PermissionHelper.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        LOG.info("onRestart={}", this);
        super.onRestart();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, redirect, false, 129, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onRestoreInstanceState(savedInstanceState);
        LOG.info("onRestoreInstanceState={},savedInstanceState={}", this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, redirect, false, 128, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onSaveInstanceState(outState);
        LOG.info("onSaveInstanceState={},outState={}", this, outState);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 130, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        LOG.info("onStop={}", this);
    }


    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        LOG.info("onDestroy={}", this);
    }

    public void showLoading2() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 133, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // While a dialog is held, repeated calls show nothing new.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this).show();
        }
    }

    public void dismissLoading() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 134, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                // Cleared so the next showLoading2 builds a fresh dialog.
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LOG.error("dismissLoading error:", e);
        }
    }

    public void closeActivity() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 135, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }

    public void launchActivity(Class<?> clz) {
        if (PatchProxy.proxy(new Object[]{clz}, this, redirect, false, 136, new Class[]{Class.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same as the two-argument form with no extras.
        launchActivity(clz, null);
    }

    public void launchActivity(Class<?> clz, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{clz, bundle}, this, redirect, false, 137, new Class[]{Class.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, clz);
        // REORDER_TO_FRONT brings an existing instance of clz in this task to the front instead of
        // creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Optional hook that is empty by default, so subclasses that take no launch data need not
     * override it.
     */
    public void handleIntent(Intent intent) {
    }

    /**
     * Receives the savedInstanceState passed to onCreate, which is null on a first launch.
     */
    public abstract void initData(Bundle bundle);

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void setupListeners();
}
