/*
 * Bottom-anchored, full-width dialog for choosing between two PickUp_Type values, 快递配送 and 货物自提.
 * onCreate builds the views and wires the handlers. initView then restyles the two option buttons
 * and either clears the address list or shows address_list. Submitting passes delivery_Method and
 * the stored position to DeliveryMethodListener.gettype, then dismisses. setDelivery_Method and
 * set_data call initView, which touches views that exist only after onCreate, so they must run
 * after the dialog has been shown.
 */
package com.zalrolin.oldpeopleshome.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ruffian.library.widget.RTextView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.enums.PickUp_Type;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.AddressListAdapter;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrPickUpDialog extends Dialog {
    private RTextView rtv_express_delivery;
    private RTextView rtv_self_pickup_goods;
    private DeliveryMethodListener deliveryMethodListener;
    /**
     * Type code from PickUp_Type; any value other than 快递配送's type is styled as pickup by
     * initView.
     */
    private int delivery_Method;
    private TextView img_submit;
    private RecyclerView rv_address;
    private TextView tv_Details;
    /**
     * Caller-supplied index, returned unchanged through gettype; it is 0 until set_data runs.
     */
    private int position;
    private List<String> address_list = new ArrayList<>();
    private AddressListAdapter addressListAdapter;

    /**
     * Back presses and outside taps close the dialog without calling the listener.
     */
    public DeliveryOrPickUpDialog(Context context, DeliveryMethodListener deliveryMethodListener) {
        super(context, R.style.utils_circle_dialog_new);
        this.deliveryMethodListener = deliveryMethodListener;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public int getDelivery_Method() {
        return delivery_Method;
    }

    /**
     * Calls initView, so it needs the views from onCreate.
     */
    public void setDelivery_Method(int delivery_Method) {
        this.delivery_Method = delivery_Method;
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_pickup_dialog);
        //设置对话框大小和位置
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        // Multiplying by 1 makes the dialog span the full display width.
        lp.width = window.getWindowManager().getDefaultDisplay().getWidth() * 1;
        window.setAttributes(lp);
        rtv_express_delivery = (RTextView) findViewById(R.id.rtv_express_delivery);
        rtv_self_pickup_goods = (RTextView) findViewById(R.id.rtv_self_pickup_goods);
        img_submit = (TextView) findViewById(R.id.img_submit);
        rv_address = (RecyclerView) findViewById(R.id.rv_address);
        tv_Details = (TextView) findViewById(R.id.tv_Details);
        RefreshUtils.initList(getContext(), rv_address, LinearLayoutManager.VERTICAL);
        addressListAdapter = new AddressListAdapter();
        rv_address.setAdapter(addressListAdapter);
        // Tapping an option only changes the local choice and styling; the listener is told only
        // on submit.
        rtv_express_delivery.setOnClickListener(view -> {
            delivery_Method = PickUp_Type.快递配送.getType();
            initView();
        });
        rtv_self_pickup_goods.setOnClickListener(view -> {
            delivery_Method = PickUp_Type.货物自提.getType();
            initView();
        });
        img_submit.setOnClickListener(view -> {
            // Reports the current choice and the last position from set_data, then closes.
            deliveryMethodListener.gettype(delivery_Method, position);
            dismiss();
        });
    }

    /**
     * Replaces the list reference. The addresses appear only when the method is not 快递配送.
     */
    public void set_data(int position, List<String> address_list, int delivery_Method) {
        this.position = position;
        this.address_list = address_list;
        this.delivery_Method = delivery_Method;
        initView();
    }

    private void initView() {
        // Express selected: pink text and border with a light pink fill on express, grey on
        // pickup, and the list emptied via setNewData(null).
        if (delivery_Method == PickUp_Type.快递配送.getType()) {
            rtv_express_delivery.setTextColor(getContext().getResources().getColor(R.color._FC8576));
            rtv_self_pickup_goods.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            rtv_express_delivery.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.color_ffedeb)).setBorderColorNormal(getContext().getResources().getColor(R.color._FC8576));
            rtv_self_pickup_goods.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.color_f4f4f4)).setBorderColorNormal(getContext().getResources().getColor(R.color.color_999999));
            tv_Details.setText("快递时效以实际收货为准");
            addressListAdapter.setNewData(null);
        } else {
            rtv_self_pickup_goods.setTextColor(getContext().getResources().getColor(R.color._FC8576));
            rtv_express_delivery.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            rtv_self_pickup_goods.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.color_ffedeb)).setBorderColorNormal(getContext().getResources().getColor(R.color._FC8576));
            rtv_express_delivery.getHelper().setBackgroundColorNormal(getContext().getResources().getColor(R.color.color_f4f4f4)).setBorderColorNormal(getContext().getResources().getColor(R.color.color_999999));
            // Pickup selected: the same colours are swapped, and the address list is shown under
            // this label.
            tv_Details.setText("自提地址：");
            addressListAdapter.setNewData(address_list);
        }
    }

    /**
     * gettype receives the chosen type code and the position given to set_data.
     */
    public interface DeliveryMethodListener {
        void gettype(int type, int position);
    }
}
