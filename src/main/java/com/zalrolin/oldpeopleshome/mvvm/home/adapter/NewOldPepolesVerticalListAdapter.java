/*
 * Binds OldHospiceItem entries to cards showing address, name, a price figure, distance, a
 * half-scale rating, the first image and up to two labels. Two buttons on each card start the same
 * flow: get_orgdetail posts the hospice id, plus the stored user id and token when present, and
 * parses the reply into an OldHomeRoomDetail. The booking button then opens
 * BookVisitConfirmActivity. The consultation button goes through requestCallPhonePermission to
 * callPhone, which opens the dialer with the hospice number.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.ui.org.BookVisitConfirmActivity;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class NewOldPepolesVerticalListAdapter extends BaseQuickAdapter<OldHospiceItem, BaseViewHolder> {
    /**
     * isSearch hides the address row; isshow_address stays false unless the four-argument
     * constructor sets it.
     */
    boolean isSearch,isshow_address=false;

    /**
     * Used for reading stored user data in get_orgdetail; the dialer and activity start use the
     * base adapter's mContext instead.
     */
    private Context context;
    /**
     * Leaves isshow_address at false.
     */
    public NewOldPepolesVerticalListAdapter(Context context, ArrayList<OldHospiceItem> oldHospiceList,boolean isSearch) {
        super(R.layout.item_new_oldpeples_vertical_layout, oldHospiceList);
        this.context=context;
        this.isSearch=isSearch;
    }

    public NewOldPepolesVerticalListAdapter(Context context, ArrayList<OldHospiceItem> oldHospiceList, boolean isSearch, boolean isshow_address) {
        super(R.layout.item_new_oldpeples_vertical_layout, oldHospiceList);
        this.context=context;
        this.isSearch=isSearch;
        this.isshow_address=isshow_address;
    }

    @Override
    protected void convert(BaseViewHolder helper, OldHospiceItem item) {
        helper.setText(R.id.item_address_name_tv,item.getHos_address());
        helper.setText(R.id.item_oldhos_name_tv,item.getHos_name());
        // getPrice_lower must be an integer string, and integer division by 30 truncates: 3000
        // shows 100, 2999 shows 99.
        helper.setText(R.id.item_oldhos_price_tv, String.valueOf(Integer.parseInt(item.getPrice_lower()) / 30));
        helper.setText(R.id.item_distance_tv, Utils.Conversion_distance_two(item.getMeter()));

        RatingBar ratingBar = helper.getView(R.id.item_allappraise_ratingbar);
        // Compared as a string, so a grade of "0" hides the bar and the label, with INVISIBLE
        // keeping the bar's space; any other value must parse as a float.
        if (item.getGrade().equals("0")) {
            ratingBar.setVisibility(View.INVISIBLE);
            helper.setVisible(R.id.item_grade_label_tv, false);
        } else {
            ratingBar.setVisibility(View.VISIBLE);
            // Rounds the grade up, then halves it: "7.3" becomes 8, giving 4.0 stars.
            ratingBar.setRating((float) Math.ceil(Float.parseFloat(item.getGrade()))/2);
            helper.setText(R.id.item_grade_label_tv, item.getGrade_label());
            helper.setVisible(R.id.item_grade_label_tv, true);
        }

        RImageView item_hos_img_iv = helper.getView(R.id.item_hos_img_iv);
        //设置item中的图片
        String[] imgs = item.getHos_img().split(",");
        // Only the first comma-separated URL is loaded, with load_error as placeholder.
        if (imgs.length >0){
            RequestOptions options = new RequestOptions();
            ImageLoaderUtils.displayPlaceholdImage(imgs[0], item_hos_img_iv,R.drawable.load_error);
        }

        LinearLayout labels = helper.getView(R.id.labels);
        if (!TextUtils.isEmpty(item.getLabel())) {
            //设置模块label
            String[] bItem = item.getLabel().split(",");
            List<String> strings = new ArrayList<>();

            //最多取2个标签
            int res = Math.min(bItem.length, 2);
            // At most two labels are shown: for "A,B,C", label1 gets A and label2 gets B. The
            // first pass hides label2, so a single-label item such as "A" never shows a label left
            // over from a recycled row.
            for (int b = 0; b < res; b++) {
                strings.add(bItem[b]);
                if (b == 0) {
                    RTextView label1 = helper.getView(R.id.label1);
                    label1.setText(bItem[b]);
                    label1.setVisibility(View.VISIBLE);
                    helper.getView(R.id.label2).setVisibility(View.GONE);
                } else if (b == 1) {
                    RTextView label2 = helper.getView(R.id.label2);
                    label2.setText(bItem[b]);
                    label2.setVisibility(View.VISIBLE);
                }
            }
            labels.setVisibility(View.VISIBLE);
            //设置 老人之家模块label  结束
        } else {
            // INVISIBLE rather than GONE keeps the card height the same with or without labels.
            labels.setVisibility(View.INVISIBLE);
        }

        // Search results omit the address row.
        if(isSearch){
            helper.setVisible(R.id.address_ll,false);
        }else{
            helper.setVisible(R.id.address_ll,true);
        }

        if(isshow_address){
            helper.setText(R.id.item_distance_tv, Utils.Conversion_distance_two(item.getMeter()));
        }

        // Listeners are set on every bind, so a recycled card always acts on the hospice id of its
        // current item; true selects the booking path.
        helper.getView(R.id.book_visit).setOnClickListener(v -> {
            get_orgdetail(item.getHospice_id(),true);
        });

        // false selects the phone path.
        helper.getView(R.id.telephone_consultation).setOnClickListener(v -> {
            get_orgdetail(item.getHospice_id(),false);
        });
    }

    /**
     * 请求机构详情
     */
    private void get_orgdetail(String org_id,boolean is_yuyue) {
        String oneHospiceUrl = "https://api.example/public/index.php/api/Hospice/getOneHospice";
        RequestParams params = new RequestParams(oneHospiceUrl);
        params.addBodyParameter("hospice_id",org_id);
        // hospice_id is always sent; user_id and the access-token header are added only when a
        // user id is stored, otherwise the request goes out without them.
        if (!TextUtils.isEmpty(SPUtils.get(context, "user_id", "").toString())) {
            params.addBodyParameter("user_id",SPUtils.get(context, "user_id", "").toString());
            params.addHeader("access-token",SPUtils.get(context, "access_token", "").toString());
        }

        HttpApi.httpPost(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Two-stage parse: the envelope first, then its data string as the detail object.
                ResultString resultString = JSON.parseObject(result, ResultString.class);
                OldHomeRoomDetail oldHomeRoomDetail = JSON.parseObject(
                        resultString.getData(), OldHomeRoomDetail.class);

                // Booking needs a detail and does nothing without one; the phone path passes it on
                // even if null, and callPhone checks it.
                if(is_yuyue){
                    if(oldHomeRoomDetail!=null)
                        BookVisitConfirmActivity.start(mContext, oldHomeRoomDetail);
                }else{
                    requestCallPhonePermission(oldHomeRoomDetail);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Any network or server error only shows a toast, and neither screen opens.
                ToastUtils.showMsg("请求失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Only reached from the consultation button; on API levels below 23 it dials straight away.
     */
    private void requestCallPhonePermission(OldHomeRoomDetail oldHomeRoomDetail) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Without the permission, a request is made with code 100 and the dialer still opens,
            // as ACTION_DIAL needs no permission. mContext must be an Activity for the cast to succeed.
            if (ContextCompat.checkSelfPermission(
                    mContext, Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                //未开启权限，申请授权
                callPhone(oldHomeRoomDetail);
                ActivityCompat.requestPermissions((Activity)mContext,
                        new String[]{Manifest.permission.CALL_PHONE},
                        100
                );
            } else {
                callPhone(oldHomeRoomDetail);
            }
        }else {
            callPhone(oldHomeRoomDetail);
        }
    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in and leaves the call
     * to the user; a null detail or empty number does nothing.
     */
    private void callPhone(OldHomeRoomDetail oldHomeRoomDetail) {
        if(oldHomeRoomDetail != null && !TextUtils.isEmpty(oldHomeRoomDetail.getHos_moblie())){
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + oldHomeRoomDetail.getHos_moblie());
            intent.setData(data);
            mContext.startActivity(intent);
        }
    }

}
