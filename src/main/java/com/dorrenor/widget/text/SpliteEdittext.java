/*
 * Shows an EditText's text split into groups of groupSize characters joined by separator, e.g.
 * "12345678" shown as "1234 5678". A SpacingWatcher records the length before each edit. After any
 * edit that changes the length, it strips separators, regroups the text, writes it back and puts
 * the cursor back in place. An updating flag stops that write-back from running the watcher again.
 * toString and removeSeparator return the text without separators.
 */
package com.dorrenor.widget.text;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class SpliteEdittext extends EditText {

    private int groupSize = 4;

    private String separator = " ";

    public SpliteEdittext(Context context) {
        super(context);
        init(context);
    }

    @Override
    public String toString() {
        // toString returns the text with separators removed, so logging or string concatenation of
        // this view shows raw characters.
        return removeSeparator(getText().toString());
    }

    private void init(Context context) {
        addTextChangedListener(new SpacingWatcher());
    }

    public String removeSeparator(String text){
        if (text.indexOf(separator) != -1) {
            // replace removes every occurrence, not only the first.
            text = text.replace(separator, "");
        }

        return text;
    }

    public SpliteEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    class SpacingWatcher implements TextWatcher{
        int lastLength = 0;
        int currentLength = 0;

        int cursorPosition = 0;

        /**
         * Set while setTextSafely runs, because setText calls this same watcher again.
         */
        boolean updating = false;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastLength = s.length();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Keeps the cursor within 0..currentLength. currentLength already holds the formatted
         * length here, because the nested afterTextChanged call sets it before it checks updating.
         */
        private int clampPosition(int position){
            if (position<0){
                return 0;
            }

            if (position>currentLength){
                position = currentLength;
            }

            return position;
        }

        private void setTextSafely(String text){
            updating = true;
            SpliteEdittext.this.setText(formatText(text));
            updating = false;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Assigned before the updating check so that the nested call from setText records the
            // reformatted length.
            currentLength = s.length();

            if (updating){
                return;
            }

            // Edits that leave the length unchanged, such as replacing one character with one, are
            // not reformatted.
            if (lastLength < currentLength){
                cursorPosition = SpliteEdittext.this.getSelectionEnd();

                setTextSafely(s.toString());

                // Each group plus its separator spans groupSize+1 positions. Typing a fifth digit
                // into "1234" leaves the cursor at 5, and 5%5==0; the text becomes "1234 5", so
                // the cursor moves to 6, after the new digit rather than before it.
                if (cursorPosition % (groupSize + 1) == 0) {
                    SpliteEdittext.this.setSelection(clampPosition(cursorPosition + 1));
                } else {
                    SpliteEdittext.this.setSelection(clampPosition(cursorPosition));
                }

            }else if (lastLength > currentLength){
                cursorPosition = SpliteEdittext.this.getSelectionEnd();

                setTextSafely(s.toString());

                // Deleting "5" from "1234 5" leaves "1234 " with the cursor at 5, and 5%5==0. The
                // reformatted text is "1234", so the cursor steps back to 4.
                if (cursorPosition % (groupSize + 1) == 0) {
                    SpliteEdittext.this.setSelection(clampPosition(cursorPosition - 1));
                } else {
                    SpliteEdittext.this.setSelection(clampPosition(cursorPosition));
                }
            }
        }

        private String formatText(String sourceText){
            String rawText = removeSeparator(sourceText);
            StringBuilder builder = new StringBuilder();
            int length = rawText.length();

            // i advances by groupSize. A separator is added only when characters remain, so the
            // result never ends with one; e.g. "123456" becomes "1234 56".
            for (int i = 0; i < length; ) {
                int temp = i + groupSize;
                //保证尽量不越界
                if (temp > length) {
                    temp = length;
                }
                builder.append(rawText.subSequence(i, temp));
                if (temp < length) {
                    builder.append(separator);
                }
                i = i + groupSize;
            }

            return builder.toString();
        }
    }
}
