package cn.dorrenor.library.webview.view;

import android.webkit.ValueCallback;

public final class ScriptResultCallback<T> implements ValueCallback<String> {
        /**
         * Holds no state, so one shared instance serves every evaluateJavascript call.
         */
        public static final ScriptResultCallback INSTANCE = new ScriptResultCallback();

        @Override
        public void onReceiveValue(String s) {
                // the result of the evaluated script is ignored
        }
}
