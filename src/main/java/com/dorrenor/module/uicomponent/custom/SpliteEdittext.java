/*
 * An EditText that regroups its digits as the user types, inserting a separator after every
 * splitSize characters. A TextWatcher strips the existing separators, reformats the whole text and
 * moves the cursor past or before a separator as needed. toString returns the text without
 * separators.
 */
package com.dorrenor.module.uicomponent.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

@SuppressLint("AppCompatCustomView")
public class SpliteEdittext extends EditText {
	public static ChangeQuickRedirect patchRedirect;
	public int splitSize = 4; // 间隔（几位一组）
	public String splitSeparator = " "; // 分隔符

	public SpliteEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.addWatcher(context);
	}


	public SpliteEdittext(Context context) {
		super(context);
		this.addWatcher(context);
	}

	/**
	 * @return 去掉分隔符后的文本
	 */
	@Override
	public String toString() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2582, new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// For example, the displayed "1234 5678" returns "12345678".
		return removeSeparator(getText().toString());
	}

	public final void addWatcher(Context context) {
		if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 2580, new Class[]{Context.class}, Void.TYPE).isSupported) {
			return;
		}
		// Both constructors call this, so every instance carries exactly one SplitWatcher.
		this.addTextChangedListener(new SplitWatcher());
	}

	public String removeSeparator(String str) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 2581, new Class[]{String.class}, String.class);
		if (result.isSupported) {
			return (String) result.result;
		}
		// str must not be null. Every occurrence of the separator is removed, not just the first.
		return str.indexOf(this.splitSeparator) != -1 ? str.replace(this.splitSeparator, "") : str;
	}

	// Watch the edittext
	public class SplitWatcher implements TextWatcher {
		public static ChangeQuickRedirect patchRedirect;
		/**
		 * previousLength is taken in beforeTextChanged and currentLength in afterTextChanged. A
		 * change that keeps the length the same matches neither branch below and is not
		 * reformatted.
		 */
		public int previousLength = 0;
		public int currentLength = 0;
		public int cursorPosition = 0;
		public boolean isUpdating = false;

		public SplitWatcher() {
			super();
		}

		// 设置边界
		public final int clampIndex(int index) {
			// Keeps a selection index within 0..currentLength so setSelection never goes past the
			// text.
			if (index < 0)
				return 0;
			else if (index > currentLength)
				return currentLength;
			else
				return index;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this, patchRedirect, false, 2583, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
				return;
			}
			previousLength = s.length();
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 2584, new Class[]{Editable.class}, Void.TYPE).isSupported) {
				return;
			}

			// This is assigned before the isUpdating check. During the nested afterTextChanged
			// call triggered by setText it therefore records the formatted length, which
			// clampIndex then uses.
			currentLength = s.length();

			if (isUpdating) {
				return;
			}

			// 长度增加
			if (previousLength < currentLength) {
				cursorPosition = getSelectionEnd();
				// 每隔指定大小的字符数加一个间隙
					updateText(s.toString());
				// 光标落在分隔符位置时前进一格
				if ((cursorPosition % (splitSize + 1)) == 0) {
					// Example: typing "5" after "1234" leaves the cursor at 5. The text becomes
					// "1234 5", and since 5 % 5 == 0 the cursor moves to 6, after the new digit.
					setSelection(clampIndex(cursorPosition + 1));
				} else {
					setSelection(clampIndex(cursorPosition));
				}
			}
			// 长度减少
			else if (previousLength > currentLength) {
				cursorPosition = getSelectionEnd();
				// Example: deleting "5" from "1234 5" leaves "1234 " with the cursor at 5.
				// Reformatting gives "1234", and the cursor drops to 4.
				updateText(s.toString());
				if ((cursorPosition % (splitSize + 1)) == 0) {
					setSelection(clampIndex(cursorPosition - 1));
				} else {
					setSelection(clampIndex(cursorPosition));
				}
			}
		}

		/**
		 * 刷新输入框内容
		 */
		public final void updateText(String str) {
			if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 2585, new Class[]{String.class}, Void.TYPE).isSupported) {
				return;
			}

			// setText calls the watcher again synchronously. The flag makes that nested call
			// return early instead of reformatting again.
			isUpdating = true;
			setText(formatWithSeparators(str));
			isUpdating = false;
		}

		public final String formatWithSeparators(String str) {
			PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 2586, new Class[]{String.class}, String.class);
			if (result.isSupported) {
				return (String) result.result;
			}
			str = removeSeparator(str);

			StringBuilder withSeparators = new StringBuilder();

			// For example, with splitSize 4, "123456789" becomes "1234 5678 9".
			for (int i = 0; i < str.length(); i += splitSize) {
				int endIndex = i + splitSize;
				if (endIndex > str.length()) {
					endIndex = str.length();
				}
				withSeparators.append(str.subSequence(i, endIndex));
				// No separator follows the last group, so a trailing separator left by a deletion
				// disappears.
				if (endIndex < str.length()) {
					withSeparators.append(splitSeparator);
				}
			}
			return withSeparators.toString();
		}

	}

}
