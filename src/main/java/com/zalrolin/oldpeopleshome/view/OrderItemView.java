/*
 * A RelativeLayout that inflates view_order_item into itself and keeps its three TextViews for an
 * item's name, unit price times quantity, and total price. Callers fill those TextViews through
 * the three setters.
 */
package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public class OrderItemView extends RelativeLayout {
    private TextView name;//名称
    private TextView priceCount;//单价乘以数量
    private TextView totalPrice;//总价

    public OrderItemView(Context context) {
        // Both shorter constructors chain into the three-argument one, so the layout is inflated
        // on every construction path.
        this(context,null);
    }

    public OrderItemView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public OrderItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated layout as this view's children, so the
        // findViewById calls below search it.
        LayoutInflater.from(context).inflate(R.layout.view_order_item,this);
        name = (TextView) findViewById(R.id.tv_name);
        priceCount = (TextView) findViewById(R.id.tv_price_count);
        totalPrice = (TextView) findViewById(R.id.tv_total_price);
    }

    public void setName(String name) {
        // The setter writes text only if the id lookup found a view, and is a silent no-op
        // otherwise.
        if(this.name!=null){
            this.name.setText(name);
        }
    }

    public void setPriceCount(String priceCount) {
        if(this.priceCount!=null){
            this.priceCount.setText(priceCount);
        }
    }

    public void setTotalPrice(String totalPrice) {
        if(this.totalPrice!=null){
            this.totalPrice.setText(totalPrice);
        }
    }

}
