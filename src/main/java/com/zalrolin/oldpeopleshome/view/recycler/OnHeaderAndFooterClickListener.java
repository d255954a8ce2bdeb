package com.zalrolin.oldpeopleshome.view.recycler;

import android.view.View;

/**
 * Clicks of a list with a header and a load-more footer: the header, a normal row, and the footer
 * asking for the next page.
 */
public interface OnHeaderAndFooterClickListener {
    void onHeaderClick(View header, int position);

    void onItemViewClick(View itemView, int position);

    void onLoadMore();
}
