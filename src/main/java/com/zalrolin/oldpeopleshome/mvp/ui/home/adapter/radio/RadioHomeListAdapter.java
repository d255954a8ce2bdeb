/*
 * Inflates one radio row layout per string in the list, but binds nothing, so each row shows the
 * layout exactly as inflated.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.radio;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;

import java.util.List;

public class RadioHomeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
   
    public RadioHomeListAdapter(Context context, List<String> list) {
        super(R.layout.item_radio_list_layout, list);
        this.context = context;
    }

    /**
     * Nothing is bound, so the item strings only decide how many rows appear.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
