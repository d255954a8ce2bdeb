/*
 * Builds the emoji keyboard: addEmojiPageSetEntity lays out the SmileUtils emoji values as grid
 * pages whose cells report taps to a listener, getCommonEmoticonClickListener turns those taps
 * into edits of an EditText, and initEmoticonsEditText rewrites smiley codes in a box into emoji.
 * A page holds up to 20 emoji followed by a delete cell in a 7-column grid. The tap listener
 * receives the emoji text, or null together with the delete flag.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.widget.EmoticonsEditText;

/**
 * The emoji keyboard of the chat and comment screens: pages of the SmileUtils emoji, a delete key
 * on each page, and the text box they type into.
 */
public class SimpleCommonUtils {
    private static final int COLUMNS = 7;
    private static final int ROWS = 3;
    /** The last cell of every page is the delete key. */
    private static final int PER_PAGE = COLUMNS * ROWS - 1;
    /**
     * Text shown on the delete cell; taps on it report null instead of this text.
     */
    private static final String DELETE = "⌫";

    /**
     * Tapping an emoji inserts it at the cursor; the delete key deletes as the keyboard's delete
     * does.
     */
    public static EmoticonClickListener getCommonEmoticonClickListener(final EditText editText) {
        return new EmoticonClickListener<Object>() {
            @Override
            public void onEmoticonClick(Object o, int actionType, boolean isDelBtn) {
                if (isDelBtn) {
                    // Sends a delete key-down to the box so it handles deletion as it does for a
                    // hardware delete key.
                    editText.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }
                if (o == null) {
                    return;
                }
                // A selection can run backwards, or be -1 when the box has no cursor, so both ends
                // are clamped to 0 and ordered before the replace.
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                editText.getText().replace(Math.min(start, end), Math.max(start, end), o.toString());
            }
        };
    }

    /**
     * Adds the emoji pages to the keyboard's pager.
     */
    public static void addEmojiPageSetEntity(PageSetAdapter pageSetAdapter, Context context, final EmoticonClickListener emoticonClickListener) {
        // The emoji order follows the iteration order of SmileUtils.EMOTICONS.
        final List<String> emoji = new ArrayList<>(SmileUtils.EMOTICONS.values());
        pageSetAdapter.add(new PageSetEntity() {
            @Override
            public int getPageCount() {
                // Rounds up: for example 45 emoji give (45 + 19) / 20 = 3 pages; no emoji gives 0.
                return (emoji.size() + PER_PAGE - 1) / PER_PAGE;
            }

            @Override
            public View instantiateItem(ViewGroup container, int position) {
                Context context = container.getContext();
                GridLayout page = new GridLayout(context);
                page.setColumnCount(COLUMNS);
                // Page 2, for example, shows emoji 40 up to (not including) 60, or fewer on the
                // last page.
                int from = position * PER_PAGE;
                int to = Math.min(from + PER_PAGE, emoji.size());
                // The loop runs one step past the last emoji; that extra step, i == to, makes the
                // delete cell, so each page ends with it.
                for (int i = from; i <= to; i++) {
                    final boolean isDel = i == to;
                    final String text = isDel ? DELETE : emoji.get(i);
                    TextView cell = new TextView(context);
                    cell.setText(text);
                    cell.setTextSize(24);
                    cell.setGravity(Gravity.CENTER);
                    // Both specs have weight 1, and width 0 lets the column weight share each
                    // row's width equally among the 7 columns.
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                            GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
                    params.width = 0;
                    cell.setLayoutParams(params);
                    cell.setOnClickListener(new View.OnClickListener() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void onClick(View v) {
                            if (emoticonClickListener != null) {
                                emoticonClickListener.onEmoticonClick(isDel ? null : text, 0, isDel);
                            }
                        }
                    });
                    page.addView(cell);
                }
                return page;
            }
        });
    }

    /**
     * Smiley codes typed or pasted into the box (e.g. "[:D]") turn into their emoji at once.
     */
    public static void initEmoticonsEditText(final EmoticonsEditText et) {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (Map.Entry<String, String> entry : SmileUtils.EMOTICONS.entrySet()) {
                    // Each code is searched for in the whole text after every change, so all of
                    // its occurrences are replaced before the next code is tried.
                    int index = s.toString().indexOf(entry.getKey());
                    while (index >= 0) {
                        // Each replace calls this watcher again; the text then holds one code fewer.
                        s.replace(index, index + entry.getKey().length(), entry.getValue());
                        index = s.toString().indexOf(entry.getKey());
                    }
                }
            }
        });
    }
}
