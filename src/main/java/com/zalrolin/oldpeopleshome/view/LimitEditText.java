package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText for names that refuses emoji and other symbols outside the basic plane, which the
 * server cannot store. Length filters given in the layout stay in force.
 */
public class LimitEditText extends EditText {

    public LimitEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public LimitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public LimitEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (isEmojiChar(c)) {
                        if (kept == null) {
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                // null keeps the input as typed.
                return kept;
            }
        };
        setFilters(filters);
    }

    /**
     * Surrogate halves (emoji are above U+FFFF), the dingbat and misc-symbol blocks, and the
     * variation selector that follows many emoji.
     */
    private static boolean isEmojiChar(char c) {
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || c == 0xFE0F || c == 0x200D;
    }
}
