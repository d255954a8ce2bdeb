/*
 * Declares how the pension-service screen, its presenter and the network layer talk to each other.
 * View receives results as raw strings tagged with an integer code. Presenter exposes one method
 * per query or action. Task has a counterpart for each Presenter method, with an xUtils callback
 * added as the last parameter, through which the presenter learns the outcome. Every parameter
 * other than a Context, the HotTagBean or a callback is a String, including ids, coordinates and
 * paging values.
 */
package com.zalrolin.oldpeopleshome.mvp.presen;

import android.content.Context;

import com.zalrolin.oldpeopleshome.mvp.BasePresenter;
import com.zalrolin.oldpeopleshome.mvp.BaseView;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.HotTagBean;

import org.xutils.common.Callback;

public interface PensionServiseContract {

    /**
     * An implementer parses result according to type. Faild carries no detail, and finishLoad
     * follows either outcome once per request.
     */
    interface View extends BaseView<Presenter>{

        /**
         * type is a fixed code chosen by the presenter for each request, and some codes are shared
         * by more than one request.
         */
        void Success(String result,int type);
        void Faild();
        void finishLoad();
    }


    /**
     * Every method returns void. Results arrive later through View.Success or Faild, so callers
     * must not expect any data when the call returns.
     */
    interface Presenter extends BasePresenter {

        //获取省级
        void   getHospiceProvince();
        //根据省级获取市级
        void   getHospiceCity(String province_id);
        //获取县级
        void   getHospicesCounty(String city_id);
        /**
         * page and limit are Strings and are not parsed here. hotTagBean is an object filter
         * carried alongside the string filters.
         */
        void   getAllSever(String cate_id, String sever_type,String hospice_id,String province_id,String city_id,String county_id,String page,String limit,HotTagBean hotTagBean,String pension_type);
        /**
         * This has the same parameter list and order as getAllSever.
         */
        void   getAllSevernew(String cate_id, String sever_type,String hospice_id,String province_id,String city_id,String county_id,String page,String limit,HotTagBean hotTagBean,String pension_type);
        void   getHospiceSever(String cate_id, String sever_type,String hospice_id,String page,String limit);
        /**
         * Context is passed through to the task along with the three ids.
         */
        void   getOneSever(Context context, String user_id, String sever_id, String hospice_id);
        void   collectSever(Context context, String user_id, String sever_id);
        void   custom();
        void   threeLevelLink();
        void   severCategory(Context context);
        void   getSeverEssay(Context context, String type_id);
        void   getHotTags();
        /**
         * All six parameters are Strings, so callers must keep this exact order.
         */
        void   saveFootPrint(String token, String fType, String title, String url, String score,String hospice_name);
        //获取各个分类头部
        void   severType(String type);
        /**
         * This no-argument overload sits next to severType(String) and differs only by the missing
         * type.
         */
        void   severType();
        //获取养老院类型
        void   getSeverHospiceType();
        //根据分类查询
        void serviceOrganization(String sever_id,String longitude,String latitude,String city_id,String page,String limit,String activity_type_id);
        //根据区域查询
        void serviceOrganization(String sever_id,String longitude,String latitude,String province_id,String city_id,String county_id,String page,String limit,String activity_type_id);
        //其它机构智能匹配
        void recommendationAgency(String sever_id, String longitude, String latitude, String city_id, String page, String limit);
        //获取四大机构
        void getfourMechanism(String longitude, String latitude, String city_id);
        /**
         * This takes only the service id and the hospice id.
         */
        void booknow(String sever_id, String hospice_id);
        /**
         * The first parameter is hospice_sever_id rather than sever_id. Coordinates and paging
         * follow it.
         */
        void ClassificationOrganization(String hospice_sever_id, String longitude, String latitude, String page, String limit, String activity_type_id);


    }

    /**
     * Each method takes a CommonCallback, so the presenter may pass either a plain CommonCallback
     * or a CacheCallback, which extends it with onCache.
     */
    interface Task{
        void   getHospiceProvince(Callback.CommonCallback<String> commonCallback);
        /**
         * The parameter is named province_ID here and province_id in Presenter; it carries the
         * same value, which the presenter forwards.
         */
        void   getHospiceCity(String province_ID,Callback.CommonCallback<String> commonCallback);
        void   getHospicesCounty(String city_ID,Callback.CommonCallback<String> commonCallback);
        /**
         * The parameter order matches Presenter.getAllSever, with the callback added last.
         */
        void   getAllSever(String cate_id, String sever_type, String hospice_id, String province_id, String city_id, String county_id, String page, String limit, HotTagBean hotTagBean, String pension_type, Callback.CommonCallback<String> commonCallback);
         void   getAllSevernew(String cate_id, String sever_type,String hospice_id,String province_id,String city_id,String county_id,String page,String limit,HotTagBean hotTagBean,String pension_type,Callback.CommonCallback<String> commonCallback);

        void   getHospiceSever(String cate_id, String sever_type, String hospice_id, String page, String limit, Callback.CommonCallback<String> commonCallback);
        void   getOneSever(Context context, String user_id, String sever_id, String hospice_id, Callback.CommonCallback<String> commonCallback);
        void   collectSever(Context context, String user_id, String sever_id, Callback.CommonCallback<String> commonCallback);
        void   custom( Callback.CommonCallback<String> commonCallback);
        void   threeLevelLink( Callback.CommonCallback<String> commonCallback);
        void   severCategory(Context context, Callback.CommonCallback<String> commonCallback);
        void   getSeverEssay(Context context, String type_id, Callback.CommonCallback<String> commonCallback);
        void   getHotTags(Callback.CommonCallback<String> commonCallback);
        /**
         * score and hospice_name follow url, matching the order in which the presenter forwards
         * them.
         */
        void   saveFootPrint(String token, String fType, String title, String url,String score ,String hospice_name, Callback.CommonCallback<String> commonCallback);
        void   severType(String type, Callback.CommonCallback<String> commonCallback);
        /**
         * This overload takes only the callback and pairs with the no-argument
         * Presenter.severType.
         */
        void   severType(Callback.CommonCallback<String> commonCallback);
        void   getSeverHospiceType( Callback.CommonCallback<String> commonCallback);
        //根据分类查询
        void serviceOrganization(String sever_id, String longitude, String latitude, String city_id, String page, String limit, String activity_type_id, Callback.CommonCallback<String> commonCallback);
        //根据区域查询
        void serviceOrganization(String sever_id, String longitude, String latitude, String province_id, String city_id, String county_id, String page, String limit, String activity_type_id,  Callback.CommonCallback<String> commonCallback);
        //其它机构智能匹配
        void recommendationAgency(String sever_id, String longitude, String latitude, String city_id, String page, String limit,  Callback.CommonCallback<String> commonCallback);
        //获取四大机构
        void getfourMechanism(String longitude, String latitude, String city_id,  Callback.CommonCallback<String> commonCallback);
        /**
         * The presenter passes sever_id and hospice_id straight through in this order.
         */
        void booknow(String sever_id, String hospice_id, Callback.CommonCallback<String> commonCallback);
        /**
         * The final parameter is named callback rather than commonCallback, but it has the same
         * CommonCallback type.
         */
        void ClassificationOrganization(String hospice_sever_id, String longitude, String latitude,String page,String limit,String activity_type_id, Callback.CommonCallback<String> callback);
    }
}
