/*
 * Declares the calls an order screen answers: a message flagged as an error or not, a reload
 * dialog, and showing and hiding the loading state. DefaultImpls gives callers the
 * default-argument form of showReloadDialog and empty bodies for the two loading calls.
 */
package com.dorrenor.module.business.mvp.contract;

import androidx.annotation.Keep;

import com.bralevex.library.baselibrary.base.mvp.BaseView;

@Keep
public interface OrderOperationView extends BaseView {

	void showMessage(String msg, boolean isError);

	void showReloadDialog(String msg, String content);

	@Override
	void showLoading();

	@Override
	void hideLoading();

	final class DefaultImpls {
		// Default-argument bridge: bit 2 of mask substitutes "" for content.
		public static void showReloadDialog$default(OrderOperationView view, String msg, String content, int mask, Object superCall) {
			// A non-null superCall means a super call with defaults, which this bridge refuses.
			if (superCall != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showReloadDialog");
			}
			view.showReloadDialog(msg, (mask & 2) != 0 ? "" : content);
		}

		public static void hideLoading(OrderOperationView view) {}

		public static void showLoading(OrderOperationView view) {}
	}

}
