/*
 * Builds the POST requests behind the pension-service screens and hands each one, with the
 * caller's xUtils callback, to the network layer. The class keeps no state of its own. Most
 * methods send through HttpApi.httpPost; getHotTags posts through x.http() directly. Some inputs
 * come from outside the parameters: the saved token is read from SPUtils under the key
 * "access_token", and the two institution listings read the device location from
 * SaveLocationSingleton when the request is built. Optional filters are added only when
 * TextUtils.isEmpty reports them non-null and non-empty, so a null or empty value leaves the key
 * out of the body instead of sending it blank.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;
import android.text.TextUtils;

import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.HotTagBean;
import com.zalrolin.oldpeopleshome.net.HttpApi;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.SaveLocationSingleton;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Implements the contract's Task side by turning each call's arguments into one RequestParams and
 * posting it; no method here parses or inspects the response.
 */
public class PensionServiseTask implements PensionServiseContract.Task {


    /**
     * Asks for the province list; the fixed type of "2" is sent here and in the two region lookups
     * below, so all three share the same type filter.
     */
    @Override
    public void getHospiceProvince(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/getHospiceProvince");
        params.addBodyParameter("type", "2");
        HttpApi.httpPost(params,callback);
    }

    /**
     * The argument named city_id is sent under the key province_id, so callers pass the chosen
     * province's id here, for example 13 yields province_id=13 and type=2.
     */
    @Override
    public void getHospiceCity(String city_id,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/getHospiceCity");
        params.addBodyParameter("province_id",city_id);
        params.addBodyParameter("type", "2");
        HttpApi.httpPost(params,callback);
    }

    /**
     * Here city_id keeps its own key, which completes the province, city and county chain, again
     * with type 2.
     */
    @Override
    public void getHospicesCounty(String city_id,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/getHospicesCounty");
        params.addBodyParameter("city_id",city_id);
        params.addBodyParameter("type", "2");
        HttpApi.httpPost(params,callback);
    }

    /**
     * 获取服务下的机构
     */
    @Override
    public void getAllSever(String cate_id, String sever_id, String hospice_id, String province_id, String city_id
            , String county_id, String page, String limit,HotTagBean hotTagBean , String pensionType,
                            Callback.CommonCallback<String> callback) {
        // cate_id, page and limit are always sent; every other filter is optional and dropped when
        // null or empty, so a call with only cate_id=3, page=1 and limit=10 sends just those three
        // keys plus any stored location.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/getAllSever");
        params.addBodyParameter("cate_id", cate_id);
        // On this endpoint the service id travels under sever_type, while getAllSevernew sends the
        // same argument as hospice_sever_id.
        if(!TextUtils.isEmpty(sever_id))
            params.addBodyParameter("sever_type", sever_id);
        if(!TextUtils.isEmpty(hospice_id))
            params.addBodyParameter("hospice_id",hospice_id);
        if (!TextUtils.isEmpty(province_id))
            params.addBodyParameter("province_id", province_id);
        if (!TextUtils.isEmpty(city_id))
            params.addBodyParameter("city_id", city_id);
        if (!TextUtils.isEmpty(county_id))
            params.addBodyParameter("county_id", county_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        // A null tag adds nothing; otherwise the tag's id is turned into text by concatenation, so
        // id 7 is sent as "7".
        if (hotTagBean != null)
            params.addBodyParameter("hot_tag_id", hotTagBean.getId()  + "");
        if (!TextUtils.isEmpty(pensionType))
            params.addBodyParameter("pension_type",pensionType);
        // Latitude and longitude are read from the shared SaveLocationSingleton when the request
        // is built, with getInstance called twice per coordinate; each coordinate is checked on
        // its own, so one can be sent without the other.
        if (!TextUtils.isEmpty(SaveLocationSingleton.Companion.getInstance().getLatitude())) {
            params.addBodyParameter("latitude", SaveLocationSingleton.Companion.getInstance().getLatitude());
        }
        if (!TextUtils.isEmpty(SaveLocationSingleton.Companion.getInstance().getLongitude())) {
            params.addBodyParameter("longitude", SaveLocationSingleton.Companion.getInstance().getLongitude());
        }

        HttpApi.httpPost(params, callback);
    }

    @Override
    public void getAllSevernew(String cate_id, String sever_id, String hospice_id, String province_id, String city_id
            , String county_id, String page, String limit,HotTagBean hotTagBean , String pensionType,
                            Callback.CommonCallback<String> callback) {
        // Same filter rules as getAllSever, but posted to the service-list endpoint and with the
        // service id under hospice_sever_id.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/serviceList");
        params.addBodyParameter("cate_id", cate_id);
        if(!TextUtils.isEmpty(sever_id))
            params.addBodyParameter("hospice_sever_id", sever_id);
        if(!TextUtils.isEmpty(hospice_id))
            params.addBodyParameter("hospice_id",hospice_id);
        if (!TextUtils.isEmpty(province_id))
            params.addBodyParameter("province_id", province_id);
        if (!TextUtils.isEmpty(city_id))
            params.addBodyParameter("city_id", city_id);
        if (!TextUtils.isEmpty(county_id))
            params.addBodyParameter("county_id", county_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        if (hotTagBean != null)
            params.addBodyParameter("hot_tag_id", hotTagBean.getId()  + "");
        if (!TextUtils.isEmpty(pensionType))
            params.addBodyParameter("pension_type",pensionType);
        // Location is attached under the same per-coordinate rule as getAllSever, read again from
        // the singleton for this request.
        if (!TextUtils.isEmpty(SaveLocationSingleton.Companion.getInstance().getLatitude())) {
            params.addBodyParameter("latitude", SaveLocationSingleton.Companion.getInstance().getLatitude());
        }
        if (!TextUtils.isEmpty(SaveLocationSingleton.Companion.getInstance().getLongitude())) {
            params.addBodyParameter("longitude", SaveLocationSingleton.Companion.getInstance().getLongitude());
        }

        HttpApi.httpPost(params, callback);
    }

    /**
     * 专业服务下的机构服务
     *
     * @param callback
     */
    @Override
    public void severType(String sever_type,Callback.CommonCallback<String> callback) {
        // sever_type is sent as type with no emptiness check, so a null value reaches
        // RequestParams unchanged.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/classification");
        params.addBodyParameter("type",sever_type);

        HttpApi.httpPost(params, callback);
    }

    /**
     * 获取服务下的机构
     */
    @Override
    public void getHospiceSever(String cate_id, String sever_id, String hospice_id, String page, String limit,Callback.CommonCallback<String> callback) {
        // cate_id and hospice_id are always added, and sever_type only when sever_id is non-empty;
        // unlike getAllSever there are no region, tag or location filters.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/getHospiceSever");
        params.addBodyParameter("cate_id", cate_id);
        params.addBodyParameter("hospice_id", hospice_id);
        if (!TextUtils.isEmpty(sever_id))
            params.addBodyParameter("sever_type", sever_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    /**
     * 获取一个服务数据
     */
    @Override
    public void getOneSever(Context context, String user_id, String sever_id, String hospice_id,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/serviceDetails");
        params.addBodyParameter("sever_id", sever_id);
        params.addBodyParameter("hospice_id", hospice_id);
        // Without a user_id the detail request goes out with neither user_id nor a token header;
        // only with a user_id is the saved token added as the access-token header, read through
        // the Context passed in.
        if(!TextUtils.isEmpty(user_id)){
            params.addBodyParameter("user_id",user_id);
            params.addHeader("access-token",SPUtils.get(context,"access_token","").toString());
        }
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void collectSever(Context context, String user_id, String sever_id,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/collectSever");
        // The saved token goes in the header, while user_id and sever_id are added without any
        // emptiness check.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("sever_id",sever_id);
        params.addBodyParameter("user_id",user_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void custom(Callback.CommonCallback<String> callback) {
        // Posts an empty body with no token or parameters attached.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/chat/custom");
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void threeLevelLink(Callback.CommonCallback<String> callback) {
        // Another parameterless request, also sent without a token header.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/threeLevelLink");
        HttpApi.httpPost(params, callback);
    }


    @Override
    public void severCategory(Context context,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/severCategory");
        // The saved token is sent twice, as the access-token header and as a body field of the
        // same name, and both copies carry the value read from SPUtils.
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access-token", SPUtils.get(context, "access_token", "").toString());
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void getSeverEssay(Context context,String type_id,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/getSeverEssay");
        params.addHeader("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("access-token", SPUtils.get(context, "access_token", "").toString());
        params.addBodyParameter("type_id",type_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void getHotTags(Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/hospice/getHotTags");
        // Posts through x.http().post instead of HttpApi.httpPost like the other methods, with no
        // token and no body fields.
        x.http().post(params, callback);
    }


    /**
     *保存足迹
     */
    @Override
    public void saveFootPrint(String access_token, String fType, String title, String url,String score,String hospice_name, Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/User/saveFootPrint");
        // The token comes from the caller and is sent only as an access_token body field, not as a
        // header; all six fields are added even when empty.
        params.addBodyParameter("access_token", access_token);
        params.addBodyParameter("fType", fType);
        params.addBodyParameter("score", score);
        params.addBodyParameter("title", title);
        params.addBodyParameter("url", url);
        params.addBodyParameter("hospice_name",hospice_name);
        HttpApi.httpPost(params, callback);
    }


    /**
     * 服务分类
     *
     * @param callback
     */
    @Override
    public void severType(Callback.CommonCallback<String> callback) {
        // This no-argument overload of severType posts to a different endpoint from the one that
        // takes sever_type, and sends no body.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/severType");

        HttpApi.httpPost(params, callback);
    }

    /**
     * 机构下的服务
     *
     * @param callback
     */
    @Override
    public void getSeverHospiceType(Callback.CommonCallback<String> callback) {
        // Parameterless like severType above, with no token header either.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/Hospice/getSeverHospiceType");
        HttpApi.httpPost(params, callback);
    }

    /**
     * 服务机构
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param callback  回调
     */
    @Override
    public void serviceOrganization(String sever_id,String longitude, String latitude, String city_id,String page ,String limit,String activity_type_id,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/list_service_institutions");
        // The token header is read through BaseApplication's context instead of a passed Context,
        // so this and the later methods need BaseApplication.getInstance() to return a usable
        // context.
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString());
        if(!TextUtils.isEmpty(sever_id))
            params.addBodyParameter("sever_id",sever_id);
        // Coordinates, city_id, page and limit are always added as given, while sever_id and
        // activity_type_id are optional.
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("city_id", city_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        if(!TextUtils.isEmpty(activity_type_id))
            params.addBodyParameter("activity_type_id",activity_type_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void serviceOrganization(String sever_id, String longitude, String latitude, String province_id, String city_id, String county_id, String page, String limit, String activity_type_id, Callback.CommonCallback<String> callback) {
        // This overload posts to the same endpoint as the one above and adds province_id and
        // county_id, both sent unconditionally like city_id.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/list_service_institutions");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString());
        if(!TextUtils.isEmpty(sever_id))
            params.addBodyParameter("sever_id",sever_id);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("province_id", province_id);
        params.addBodyParameter("city_id", city_id);
        params.addBodyParameter("county_id", county_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        if(!TextUtils.isEmpty(activity_type_id))
            params.addBodyParameter("activity_type_id",activity_type_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void recommendationAgency(String sever_id, String longitude, String latitude, String city_id, String page, String limit, Callback.CommonCallback<String> callback) {
        // Built like the first serviceOrganization without activity_type_id, but sent to the
        // recommendation endpoint.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/recommendation_agency");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString());
        if(!TextUtils.isEmpty(sever_id))
            params.addBodyParameter("sever_id",sever_id);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("city_id", city_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }

    /**
     * 获取近来看过的四个机构随机
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @param callback  回调
     */
    @Override
    public void getfourMechanism(String longitude, String latitude, String city_id,Callback.CommonCallback<String> callback) {
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/getfourMechanism");
        // Besides the token header, only longitude, latitude and city_id are sent; this request
        // takes no paging fields.
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString());
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("city_id", city_id);
        HttpApi.httpPost(params, callback);
    }

    //立即预约
    @Override
    public void booknow(String sever_id, String hospice_id,Callback.CommonCallback<String> callback) {
        // The booking sends the service and institution ids with the saved token header, without
        // any emptiness checks.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/bookNow");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString());
        params.addBodyParameter("sever_id", sever_id);
        params.addBodyParameter("hospice_id", hospice_id);
        HttpApi.httpPost(params, callback);
    }

    @Override
    public void ClassificationOrganization(String hospice_sever_id, String longitude, String latitude, String page,String limit,String activity_type_id, Callback.CommonCallback<String> callback) {
        // Unlike serviceOrganization, activity_type_id is added here unconditionally, even when
        // null or empty.
        RequestParams params = new RequestParams("https://admin.pension.example/public/index.php/api/service/ClassificationOrganization");
        params.addHeader("access-token", SPUtils.get(BaseApplication.getInstance().getContext(), "access_token", "").toString());
        params.addBodyParameter("hospice_sever_id",hospice_sever_id);
        params.addBodyParameter("longitude", longitude);
        params.addBodyParameter("latitude", latitude);
        params.addBodyParameter("activity_type_id",activity_type_id);
        params.addBodyParameter("page", page);
        params.addBodyParameter("limit", limit);
        HttpApi.httpPost(params, callback);
    }
}
