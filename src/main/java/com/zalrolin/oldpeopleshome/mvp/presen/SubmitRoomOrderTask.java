/*
 * Turns room-order and service-list requests into xUtils posts sent through HttpApi.httpPost.
 * submitRoomOrder forwards caller-built params untouched, while the two list methods build their
 * own form bodies. In those bodies cate_id, page and limit are always added, the other filters
 * only when TextUtils.isEmpty finds them neither null nor empty, and a hot tag contributes its id.
 * getAllSevernew targets a different endpoint, renames sever_type and adds the pension type and
 * the saved location.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.HotTagBean;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.SaveLocationSingleton;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

public class SubmitRoomOrderTask implements SubmitRoomOrderContract.Task {

    @Override
    public void submitRoomOrder(RequestParams params, Callback.CommonCallback<String> callBack) {
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void getAllSever(String cate_id,String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit, HotTagBean hotTagBean, Callback.CommonCallback<String> callBack) {
        // For example, with sever_type "" and city_id null, the body omits both keys but still
        // carries cate_id, page and limit, even when those are empty.
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/Hospice/getAllSever");
        params.addBodyParameter("cate_id", cate_id);
        if (!TextUtils.isEmpty(sever_type)) {
            params.addBodyParameter("sever_type", sever_type);
        }
        if (!TextUtils.isEmpty(hospice_id)) {
            params.addBodyParameter("hospice_id", hospice_id);
        }
        if (!TextUtils.isEmpty(province_id)) {
            params.addBodyParameter("province_id", province_id);
        }
        if (!TextUtils.isEmpty(city_id)) {
            params.addBodyParameter("city_id", city_id);
        }
        if (!TextUtils.isEmpty(county_id)) {
            params.addBodyParameter("county_id", county_id);
        }
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        if (hotTagBean != null) {
            // String concatenation converts the tag's id into the text form that body parameters
            // take.
            params.addBodyParameter("hot_tag_id", hotTagBean.getId() + "");
        }
        HttpApi.httpPost(params, callBack);
    }

    @Override
    public void getAllSevernew(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit, HotTagBean hotTagBean, String pension_type, Callback.CommonCallback<String> callBack) {
        RequestParams params = new RequestParams("https://admin.app.example/public/index.php/api/service/serviceList");
        params.addBodyParameter("cate_id", cate_id);
        if (!TextUtils.isEmpty(sever_type)) {
            // On this endpoint the same sever_type argument is sent under the key
            // hospice_sever_id.
            params.addBodyParameter("hospice_sever_id", sever_type);
        }
        if (!TextUtils.isEmpty(hospice_id)) {
            params.addBodyParameter("hospice_id", hospice_id);
        }
        if (!TextUtils.isEmpty(province_id)) {
            params.addBodyParameter("province_id", province_id);
        }
        if (!TextUtils.isEmpty(city_id)) {
            params.addBodyParameter("city_id", city_id);
        }
        if (!TextUtils.isEmpty(county_id)) {
            params.addBodyParameter("county_id", county_id);
        }
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        if (hotTagBean != null) {
            params.addBodyParameter("hot_tag_id", hotTagBean.getId() + "");
        }
        if (!TextUtils.isEmpty(pension_type)) {

            params.addBodyParameter("pension_type", pension_type);
        }
        // Latitude and longitude are read from the shared location singleton, and each is sent
        // only when it is non-empty. Each getter is called twice, once for the test and once for
        // the value sent.
        if (!TextUtils.isEmpty(SaveLocationSingleton.Companion.getInstance().getLatitude())) {
            params.addBodyParameter("latitude", SaveLocationSingleton.Companion.getInstance().getLatitude());
        }
        if (!TextUtils.isEmpty( SaveLocationSingleton.Companion.getInstance().getLongitude())) {
            params.addBodyParameter("longitude", SaveLocationSingleton.Companion.getInstance().getLongitude());
        }
        HttpApi.httpPost(params, callBack);
    }
}
