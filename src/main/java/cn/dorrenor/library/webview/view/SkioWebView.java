/*
 * Configures a WebView subclass for hosted pages and lets native code call back into page scripts.
 * Each constructor first passes its context through ContextHelper.wrapContext and then applies the
 * same default settings and clients. addBridgeHandler exposes a handler object to JavaScript under
 * a name the handler supplies. sendResponse posts to the view's message queue, then builds a
 * script that finds a page function by its dotted path and calls it with the escaped JSON payload.
 */
package cn.dorrenor.library.webview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

import com.bralevex.library.webview.view.VenusWebChromeClient;
import com.bralevex.library.webview.view.VenusWebViewClient;

import com.bralevex.library.webview.bridge.VenusJsBridgeHandler;
import com.bralevex.library.webview.response.WebViewResponse;

/**
 * 自定义WebView
 */
@SuppressLint("SetJavaScriptEnabled")
@Keep
public final class SkioWebView extends WebView {

        /**
         * WebView 上下文的帮助类
         */
        public static final ContextHelper Companion = new ContextHelper();

        public static final class ContextHelper {

                /**
                 * On API 21 and 22 a context with an empty configuration is used,
                 * otherwise the passed context, so page dialogs have a window to attach to.
                 */
                public static final Context wrapContext(ContextHelper helper, Context ctx) {
                    // A null context stays null on every API level, and it is handed to the
                    // WebView super constructor as is.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        return ctx != null ? ctx.createConfigurationContext(new Configuration()) : null;
                    } else {
                        return ctx;
                    }
                }
        }

        /**
         * Each of the four constructors takes the same two steps, so a view made from XML gets the
         * same setup as one made in code.
         */
        public SkioWebView(Context context) {
                super(ContextHelper.wrapContext(Companion, context));
                applyDefaultSettings();
        }

        public SkioWebView(Context context, AttributeSet attrs) {
                super(ContextHelper.wrapContext(Companion, context), attrs);
                applyDefaultSettings();
        }

        public SkioWebView(Context context, AttributeSet attrs, int defStyleAttr) {
                super(ContextHelper.wrapContext(Companion, context), attrs, defStyleAttr);
                applyDefaultSettings();
        }

        public SkioWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
                super(ContextHelper.wrapContext(Companion, context), attrs, defStyleAttr, defStyleRes);
                applyDefaultSettings();
        }

        private void applyDefaultSettings() {
                // File access is switched off here, while content-provider access is switched on
                // further down.
                this.getSettings().setAllowFileAccess(false);
                this.getSettings().setAllowFileAccessFromFileURLs(false);
                this.getSettings().setAllowUniversalAccessFromFileURLs(false);
                this.getSettings().setUseWideViewPort(true);
                this.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
                this.getSettings().setLoadWithOverviewMode(true);
                // A fixed zoom of 100 keeps page text at its CSS size, whatever font scale the
                // system uses.
                this.getSettings().setTextZoom(100);
                // The value 2 is WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE.
                this.getSettings().setMixedContentMode(2);
                // Cached resources are used even when they have expired, and the network is used
                // only when nothing is cached.
                this.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                this.getSettings().setJavaScriptEnabled(true);
                this.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                this.getSettings().setDatabaseEnabled(true);
                this.getSettings().setAppCacheEnabled(true);
                this.getSettings().setDomStorageEnabled(true);
                this.getSettings().setAllowContentAccess(true);
                this.getSettings().setGeolocationEnabled(true);
                this.getSettings().setLoadsImagesAutomatically(true);
                this.getSettings().setNeedInitialFocus(true);

                // Each view gets its own new client instances, so clients hold no state shared
                // between views.
                this.setWebViewClient(this.generateWebViewClient());
                this.setWebChromeClient(this.generateWebChromeClient());
        }

        private final WebChromeClient generateWebChromeClient() {
                return new VenusWebChromeClient();
        }

        private final WebViewClient generateWebViewClient() {
                return new VenusWebViewClient();
        }

        @SuppressLint("JavascriptInterface")
        public final void addBridgeHandler(VenusJsBridgeHandler bridgeHandler) {
                // The page reaches the handler as a global object under getBridgeName(), and the
                // interface only takes effect on the next page load.
                this.addJavascriptInterface(bridgeHandler, bridgeHandler.getBridgeName());
        }

        public final <T> void sendResponse(final String callbackFunction, final WebViewResponse<T> responseEntity) {
                // Posting moves the script call to the UI thread, which evaluateJavascript
                // requires.
                this.post(new Runnable() {
                        @Override
                        public final void run() {
                                // escape the callback name and payload so they stay inside single-quoted JS string literals
                                String payload = quoteJsString(String.valueOf(responseEntity.toJsonString()));
                                String callbackName = quoteJsString(String.valueOf(callbackFunction));
                                // For the name "app.bridge.done", the loop ends with o =
                                // window.app.bridge and f = its done function, and f.call(o,
                                // payload) runs it. The payload arrives as a string and is not
                                // parsed. The leading "javascript:" is read as a statement label,
                                // and the result is dropped.
                                SkioWebView.this.evaluateJavascript("javascript:(function(n,d){var o=window,f=window,p=n.split('.');"
                                                + "for(var i=0;i<p.length;i++){o=f;f=f[p[i]];}f.call(o,d);})('"
                                                + callbackName + "','" + payload + "')",
                                        ScriptResultCallback.INSTANCE);
                        }
                });
        }

        private static String quoteJsString(String value) {
                // Backslashes are escaped first so the escapes added later are not doubled; for
                // example it's becomes it\'s. U+2028 and U+2029 are escaped because they can end a
                // line inside a JS string literal.
                return value.replace("\\", "\\\\")
                        .replace("'", "\\'")
                        .replace("\n", "\\n")
                        .replace("\r", "\\r")
                        .replace("\u2028", "\\u2028")
                        .replace("\u2029", "\\u2029");
        }

}
