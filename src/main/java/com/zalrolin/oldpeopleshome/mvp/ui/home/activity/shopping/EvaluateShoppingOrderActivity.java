/*
 * Shows each goods item of a shopping order as a row where the user writes a review, sets stars
 * and picks up to six photos, then uploads the photos and submits all reviews together. initViews
 * builds the row adapter and asks the presenter for the order named by the "order_sn" extra;
 * Success fills goodsItems from that reply, and closes the screen with result 999 on the reply
 * tagged 1024. Each row's photo list ends in a "0" placeholder cell that opens the gallery, and
 * onActivityResult writes the picks back into the row recorded in itemCont. Submitting checks
 * every item, uploads one photo batch per item, and calls evaluateGoods only once every batch has
 * succeeded.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.EvaluateShoppingOrderContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.EvaluateShoppingOrderPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.CarGoodsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.ShoppingOrdeDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.HttpUtil;
import com.zalrolin.oldpeopleshome.utils.PicUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.StarBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateShoppingOrderActivity extends BaseActivity<EvaluateShoppingOrderContract.Presenter> implements EvaluateShoppingOrderContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * Package-private, not private, because the injector class in the same package assigns these
     * three views directly.
     */
    TextView title_tv;

    TextView right_tv;

    RecyclerView mRecyclerView;
    /**
     * One row per entry of goodsItems; each row builds its own inner photo adapter.
     */
    private BaseQuickAdapter<CarGoodsItem, BaseViewHolder> mAdapter;
    private ShoppingOrdeDetail mShoppingOrdeDetail;
    private String order_sn;
    /**
     * The activity itself, passed wherever a context is needed: Glide, the presenter, preferences
     * and uploads.
     */
    private Activity mContent = this;
    /**
     * Backing list of mAdapter, so it is changed in place and followed by notifyDataSetChanged
     * instead of being replaced.
     */
    List<CarGoodsItem> goodsItems = new ArrayList<>();

    /**
     * Each lifecycle override wraps the superclass call in tracing calls keyed by the class name.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {

        // The layout must be set before ButterKnife.inject, which looks the views up by id and
        // throws if a required one is absent.
        setContentView(R.layout.activity_evaluate_shopping_order);
        ButterKnife.inject(this);
        // The new presenter is not kept here; setPresenter is this class's only assignment of
        // mPresenter, which is used at the end of this method.
        new EvaluateShoppingOrderPresenter(this);
        title_tv.setText("评价");
        right_tv.setText("提交评价");
        right_tv.setVisibility(View.VISIBLE);
        // Null if the starting Intent has no such extra; it is passed to the order request as is.
        order_sn = getIntent().getStringExtra("order_sn");
        mAdapter = new BaseQuickAdapter<CarGoodsItem, BaseViewHolder>(R.layout.item_evaluate_list_layout, goodsItems) {

            @Override
            protected void convert(BaseViewHolder helper, final CarGoodsItem thisItem) {
                // The holder is kept out of the recycle pool, so a holder carrying this item's
                // text watcher and listeners is not handed to another item.
                helper.setIsRecyclable(false);
                RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.item_mRecyclerView);
                final ImageView goods_img = (ImageView) helper.getView(R.id.goods_img);
                StarBar starBar = (StarBar) helper.getView(R.id.starBar);
                final EditText contentEdt = (EditText) helper.getView(R.id.content_edt);
                // Text and stars are kept on the item, not in the views, so each bind restores
                // them from it.
                contentEdt.setText(thisItem.getContent());
                // Stars are stored doubled: a stored 7.0 shows as 3.5 stars, the inverse of the
                // listener below.
                starBar.setStarMark(thisItem.getStar() / 2.0F);

                contentEdt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Empty input is stored as an empty string, which the submit check in
                        // onClick rejects as missing content.
                        if (!TextUtils.isEmpty(s.toString())) {
                            thisItem.setContent(s.toString());

                        } else {
                            thisItem.setContent("");
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                    }
                });

                // The row's photo grid, four cells per line.
                GridLayoutManager manager = new GridLayoutManager(mContext, 4);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(manager);
                Glide.with(mContent).load(thisItem.getGoods_image()).into(goods_img);

                starBar.setOnStarChangeListener(new StarBar.OnStarChangeListener() {
                    @Override
                    public void onStarChange(float mark) {
                        // A mark of 3.5 is saved as 7.0; a stored value of 0 or less fails the
                        // submit check.
                        thisItem.setStar(mark * 2.0F);

                    }
                });
                // The inner adapter wraps the item's own photo list, so edits to that list appear
                // when the outer adapter rebinds the row.
                final BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_evaleateimg_layout, thisItem.getGoodsImgs()) {
                    @Override
                    protected void convert(BaseViewHolder helper, final String item) {
                        Log.e("sies", thisItem.getGoodsImgs().size() + "");
                        // "0" marks the add-picture cell: the delete icon is hidden and a count is
                        // shown, e.g. three photos plus the placeholder make size 4 and the text
                        // "3/6".
                        if (item.equals("0")) {
                            helper.getView(R.id.delete_iv).setVisibility(View.GONE);
                            helper.getView(R.id.content_tv).setVisibility(View.VISIBLE);
                            helper.setText(R.id.content_tv, thisItem.getGoodsImgs().size() - 1 + "/6");
                            helper.setBackgroundRes(R.id.show_imgnum_rl, R.drawable.icon_add_picture);
                            ImageView imageView = helper.getView(R.id.image_iv);
                            imageView.setImageDrawable(null);

                        } else {
                            // A real photo path: the delete icon is shown and the image is loaded
                            // from that path.
                            helper.getView(R.id.delete_iv).setVisibility(View.VISIBLE);
                            helper.getView(R.id.content_tv).setVisibility(View.GONE);
                            ImageView imageView = helper.getView(R.id.image_iv);
                            Glide.with(mContext).load(item).into(imageView);
                        }

                        helper.getView(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                NBSActionInstrumentation.onClickEventEnter(v, this);
                                // The index is taken before removal, and selectList holds the
                                // picked media in the same order as the photo paths, so both lists
                                // drop the same position.
                                thisItem.getSelectList().remove(thisItem.getGoodsImgs().indexOf(item));
                                thisItem.getGoodsImgs().remove(item);
                                // After a delete there are at most six entries; a placeholder is
                                // appended if the last one is a photo, so six photos with no add
                                // cell become five photos plus "0".
                                if (thisItem.getGoodsImgs().size() <= 6) {
                                    if (!thisItem.getGoodsImgs().get(thisItem.getGoodsImgs().size() - 1).equals("0"))
                                        thisItem.getGoodsImgs().add("0");
                                }
                                // Rebinding the outer adapter rebuilds this row and its inner
                                // adapter with the changed list.
                                mAdapter.notifyDataSetChanged();
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
                    }

                };


                recyclerView.setAdapter(adapter);

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The gallery result comes back later in onActivityResult with nothing
                        // naming the row, so this item's position is found by goods_id and kept in
                        // itemCont; with equal ids the last match wins.
                        for (int i = 0; i < goodsItems.size(); i++) {
                            if (thisItem.getGoods_id() == goodsItems.get(i).getGoods_id()) {
                                itemCont = i;
                            }
                        }

                        Log.e("itemCont", itemCont + ":" + goodsItems.get(0).getStar() + ":" + goodsItems.get(0).getContent());
                        // the last cell is the "add picture" placeholder
                        if (position == thisItem.getGoodsImgs().size() - 1) {
                            // Up to six images with the row's current picks preselected; request
                            // code 1 is the one onActivityResult handles.
                            PictureSelector.create(EvaluateShoppingOrderActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .maxSelectNum(6)
                                    .selectionMedia(thisItem.getSelectList())
                                    .isCamera(true)
                                    .forResult(1);
                        }
                    }
                });
            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(EvaluateShoppingOrderActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // The reply arrives in Success, which fills goodsItems from the order detail.
        mPresenter.goodsOrderInfo(mContent, order_sn);

    }

    /**
     * Row index of the last photo cell clicked, written by the inner click handler and read in
     * onActivityResult.
     */
    private int itemCont;

    /**
     * Latest gallery result, copied into the row's selectList.
     */
    private ArrayList<LocalMedia> selectList;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the row as it was.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case 1:
                    selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    // goodsImgs is a scratch list rebuilt on each result; its entries are copied
                    // into the row, so the row does not share it.
                    goodsImgs.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        goodsImgs.add(selectList.get(i).getPath());
                    }
                    // Five picks give five photos plus the add cell; six picks give six photos and
                    // no add cell.
                    if (goodsImgs.size() < 6) {
                        goodsImgs.add("0");
                    }
                    // Both row lists are replaced together, keeping paths and media in the same
                    // order for the delete handler.
                    goodsItems.get(itemCont).getGoodsImgs().clear();
                    goodsItems.get(itemCont).getSelectList().clear();
                    goodsItems.get(itemCont).getGoodsImgs().addAll(goodsImgs);
                    goodsItems.get(itemCont).getSelectList().addAll(selectList);
                    mAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int viewId) {

    }


    @Override
    public void finishLoad() {

    }

    @Override
    public void Success(String json, int mydata) {

        // Every reply is parsed as ResultString first; on errcode 200 the request tag in mydata
        // picks the branch.
        ResultString resultString = JSON.parseObject(json, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (mydata == 244) {
                // Emptying the list first makes a repeated load replace the rows instead of
                // appending to them.
                goodsItems.clear();
                mAdapter.notifyDataSetChanged();
                mShoppingOrdeDetail = JSON.parseObject(resultString.getData(), ShoppingOrdeDetail.class);

                goodsItems.addAll(mShoppingOrdeDetail.getGoods_info());
                // Each item starts with only the add-picture cell in its photo list.
                for (int i = 0; i < goodsItems.size(); i++) {
                    /*占位图*/
                    goodsItems.get(i).getGoodsImgs().add("0");
                }
                mAdapter.notifyDataSetChanged();
                finishLoad();
                hiddenLoadding();


            } else if (mydata == 1024) {
                finishLoad();
                hiddenLoadding();
                ToastUtils.showMsg(resultString.getMsg());
                // Returns result code 999 with an empty Intent to the caller, then closes.
                setResult(999, new Intent());
                finish();

            }
        } else {
            // errcode 303 opens the login screen and closes this one; the server message is shown
            // for every code other than 200.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(EvaluateShoppingOrderActivity.this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void setPresenter(EvaluateShoppingOrderContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private List<String> goodsImgs = new ArrayList<>();

    private ArrayList<File> editPhoto(List<String> localMedia) {
        ArrayList<File> pgetfiles = new ArrayList<File>();
        try {
            for (int i = 0; i < localMedia.size(); i++) {
                if (!localMedia.get(i).equals("0")) {
                    File smallFile = PicUtil.zipImage(localMedia.get(i));
                    pgetfiles.add(smallFile);
                }


            }
        } catch (NullPointerException e) {
            for (int i = 0; i < localMedia.size(); i++) {
                if (!localMedia.get(i).equals("0")) {
                    File smallFile = PicUtil.zipImage("file://" + localMedia.get(i));
                    pgetfiles.add(smallFile);
                }

            }
        }

        // Null, not an empty list, when no real photo was found.
        if (pgetfiles.size() < 1) {
            return null;
        } else {
            return pgetfiles;
        }
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.right_tv:
                // Items are checked in order, stopping at the first with empty text, a star value
                // of 0 or less, or no picked photos; each early return calls onClickEventExit so
                // enter and exit stay paired.
                for (int k = 0; k < goodsItems.size(); k++) {
                    if (TextUtils.isEmpty(goodsItems.get(k).getContent())) {
                        ToastUtils.showMsg("请输入内容");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    } else {
                        if (goodsItems.get(k).getStar() <= 0) {
                            ToastUtils.showMsg("请打分");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        if (goodsItems.get(k).getSelectList() == null) {
                            ToastUtils.showMsg("请选择图片");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        } else {
                            if (goodsItems.get(k).getSelectList().size() < 1) {
                                ToastUtils.showMsg("请选择图片");
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                        }
                    }

                }
                showLoadding();
                // Reset for each submission, so the completion check counts only this round's
                // replies.
                uploadCount = 0;
                // One slot per item, filled at the item's own index, so uploads that finish out of
                // order still reach the right item.
                final List<String>[] uploaded = new List[goodsItems.size()];
                for (int i = 0; i < goodsItems.size(); i++) {
                    final int index = i;
                    // Placeholders are dropped; the checks above require at least one picked photo
                    // per item.
                    ArrayList<File> files = editPhoto(goodsItems.get(i).getGoodsImgs());

                    shop_modify_order_data_view(mContent, files, new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String s = response.body();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Only errcode 200 counts as uploaded; any other code hides the
                                // spinner and shows the server message, so uploadCount cannot
                                // reach the total and nothing is submitted.
                                if (jsonObject.optInt("errcode") == 200) {
                                    String s1 = jsonObject.getString("data");
                                    // The server's "data" is a comma-separated list of uploaded
                                    // picture addresses, kept for the item this request was sent
                                    // for. The item keeps its local paths for a resubmission.
                                    String[] arr = s1.split(",");
                                    List<String> array = new ArrayList<>();
                                    for (int k = 0; k < arr.length; k++) {
                                        array.add(arr[k]);
                                    }
                                    uploaded[index] = array;
                                    uploadCount++;

                                    // all uploads finished: submit the evaluations
                                    if (uploadCount == goodsItems.size()) {
                                        JSONArray jsonA = new JSONArray();
                                        for (int j = 0; j < goodsItems.size(); j++) {
                                            JSONObject jsonObject1 = null;
                                            try {
                                                jsonObject1 = new JSONObject();
                                                jsonObject1.put("goods_id", goodsItems.get(j).getGoods_id());
                                                jsonObject1.put("access_token", SPUtils.get(mContent, "access_token", "").toString());
                                                jsonObject1.put("g_grade", goodsItems.get(j).getStar());
                                                jsonObject1.put("g_message", goodsItems.get(j).getContent());
                                                StringBuffer stringBuffer = new StringBuffer();
                                                // Joined with a trailing comma: uploaded addresses a
                                                // and b give "a,b,".
                                                for (String pictureUrl : uploaded[j]) {
                                                    stringBuffer.append(pictureUrl + ",");
                                                }
                                                jsonObject1.put("eva_img", stringBuffer.toString());
                                                // mShoppingOrdeDetail is set in the same reply that
                                                // fills goodsItems, so it exists whenever there are
                                                // items to submit.
                                                jsonObject1.put("order_id", mShoppingOrdeDetail.getOrder_id());
                                                jsonA.put(jsonObject1);
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // All evaluations go to the presenter in one call; its
                                        // reply comes back through Success.
                                        mPresenter.evaluateGoods(mContent, jsonA);
                                    }
                                } else {
                                    hiddenLoadding();
                                    ToastUtils.showMsg(jsonObject.optString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                hiddenLoadding();
                                ToastUtils.showMsg("图片上传失败");
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            hiddenLoadding();
                            ToastUtils.showMsg("图片上传失败");
                        }
                    });
                }

                break;
            case R.id.back_iv:
                this.finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Counts successful upload responses of the current submission.
     */
    private int uploadCount = 0;

    private void shop_modify_order_data_view(Context mContext, ArrayList<File> pgetfiles, StringCallback stringCallback) {
        HttpParams params = new HttpParams();
        // All files of one item travel in a single multipart field named files[].
        params.putFileParams("files[]", pgetfiles);
        HttpUtil.post(mContext, "shop_modify_order_data_view", "https://admin.example/public/index.php/api/Goods/uploadFiles", params, stringCallback);
    }

    private void shop(Context mContext, JSONArray jsonA, StringCallback stringCallback) {
        HttpParams params = new HttpParams();
        // The whole evaluation array is sent as one JSON string parameter.
        params.put("evaluateInfo", jsonA.toString());
        HttpUtil.post(mContext, "shop_modif", "https://admin.example/public/index.php/api/Goods/evaluateGoods", params, stringCallback);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
