/*
 * Retrofit interface for the home module's HTTP calls, each a POST to a path relative to the
 * service's base URL. Calls with parameters send them form-encoded through @Field or @FieldMap,
 * and paged lists take page and limit as strings. Every method returns an RxJava Single except
 * getAppVersion, which returns an Observable. Nothing is sent until the returned stream is
 * subscribed.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.api

import com.zalrolin.oldpeopleshome.mvvm.home.model.ActivityTypeModel
import com.zalrolin.oldpeopleshome.mvvm.home.model.ActivityVioce
import com.zalrolin.oldpeopleshome.mvvm.home.model.AreaData
import com.zalrolin.oldpeopleshome.mvvm.home.model.AtHomeIndexData
import com.zalrolin.oldpeopleshome.mvvm.home.model.BalanceData
import com.zalrolin.oldpeopleshome.mvvm.home.model.BannerImgs
import com.zalrolin.oldpeopleshome.mvvm.home.model.BannerImgsPensionAgency
import com.zalrolin.oldpeopleshome.mvvm.home.model.CityData
import com.zalrolin.oldpeopleshome.mvvm.home.model.ClassificationItemData
import com.zalrolin.oldpeopleshome.mvvm.home.model.FeedbackHistoryBean
import com.zalrolin.oldpeopleshome.mvvm.home.model.HostCityData
import com.zalrolin.oldpeopleshome.mvvm.home.model.ImportantNewsModel
import com.zalrolin.oldpeopleshome.mvvm.home.model.InstitutionalLabelItemData
import com.zalrolin.oldpeopleshome.mvvm.home.model.Label
import com.zalrolin.oldpeopleshome.mvvm.home.model.OldHospice
import com.zalrolin.oldpeopleshome.mvvm.home.model.OrderServiceItemData
import com.zalrolin.oldpeopleshome.mvvm.home.model.PerfctionProvinceData
import com.zalrolin.oldpeopleshome.mvvm.home.model.ServiceItem
import com.zalrolin.oldpeopleshome.mvvm.home.model.ServiseItemData
import com.zalrolin.oldpeopleshome.mvvm.home.model.ServisePersonItemData
import com.zalrolin.oldpeopleshome.mvvm.home.model.SeverTypes
import com.zalrolin.oldpeopleshome.mvvm.home.model.SignConfigItem
import com.zalrolin.oldpeopleshome.mvvm.home.model.TopicList
import com.zalrolin.oldpeopleshome.mvvm.home.model.Universal
import com.zalrolin.oldpeopleshome.mvvm.home.model.UserCollectData
import com.zalrolin.oldpeopleshome.mvvm.home.model.zalroLinIndex
import com.zalrolin.oldpeopleshome.ui.university.bean.UniversityRecommendBean

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface HomeService {
    /**
     * Overloads the parameterless getBannerImgs further down. This version posts the type field to
     * banner/get_banner, and its reply is parsed as BannerImgsPensionAgency rather than
     * BannerImgs.
     */
    @FormUrlEncoded
    @POST("banner/get_banner")
    fun getBannerImgs(@Field("type") type: String): Single<BannerImgsPensionAgency>

    /**
     * 查找療养院
     */
    @FormUrlEncoded
    @POST("Hospice/getHospiceList")
    fun getHospiceList(@FieldMap map: Map<String, String>): Single<OldHospice>

    /**
     * 获取类型
     */
    @POST("Hospice/severType")
    fun getSeverType(): Single<SeverTypes>

    @POST("Hospice/getHospiceProvince")
    fun getHospiceProvince(): Single<PerfctionProvinceData>

    /**
     * The Kotlin parameter provinceId is sent under the form name province_id. Only the annotation
     * value sets the wire name.
     */
    @FormUrlEncoded
    @POST("Hospice/getHospiceCity")
    fun getHospiceCity(@Field("province_id") provinceId: String): Single<CityData>

    /**
     * Like the province call, the wire name city_id comes from the annotation, not from the Kotlin
     * parameter cityId.
     */
    @FormUrlEncoded
    @POST("Hospice/getHospicesCounty")
    fun getHospicesCounty(@Field("city_id") cityId: String): Single<AreaData>

    /**
     * Parameterless POST whose reply is parsed as Label.
     */
    @POST("Hospice/hospiceLabel")
    fun getHospiceLabel(): Single<Label>


    /**
     * 获取城市列表
     */
    @POST("common/getHostCityList")
    fun getHostCityList(): Single<HostCityData>


    /**
     * Parameterless POST whose reply is parsed as TopicList.
     */
    @POST("User/getTopicList")
    fun getTopicList(): Single<TopicList>

    /**
     * Posts to Activity/get_activity with only paging fields. getActivity posts to
     * activity/get_activity, differing in letter case and adding activity_type_id. Both parse as
     * ActivityVioce.
     */
    @FormUrlEncoded
    @POST("Activity/get_activity") // 活动
    fun getRecommendActivity(@Field("page") page: String, @Field("limit") limit: String): Single<ActivityVioce>


    /**
     * Same method name as the first getBannerImgs but takes no field, posts to
     * hospice/getBannerImgs and parses as BannerImgs.
     */
    @POST("hospice/getBannerImgs")
    fun getBannerImgs(): Single<BannerImgs>


    /**
     * Three form fields; for example, type id "3", page "1" and limit "10" become
     * activity_type_id=3&page=1&limit=10 in the body.
     */
    @FormUrlEncoded
    @POST("activity/get_activity")
    fun getActivity(@Field("activity_type_id") activity_type_id: String, @Field("page") page: String, @Field("limit") limit: String): Single<ActivityVioce>

    /**
     * The form field is named new even though the Kotlin parameter is type. Renaming the parameter
     * leaves the request unchanged.
     */
    @FormUrlEncoded
    @POST("activity/get_type")
    fun getActivityType(@Field("new") type:String): Single<ActivityTypeModel>


    /**
     * Paged through page and limit strings, with the reply parsed as zalroLinIndex.
     */
    @FormUrlEncoded
    @POST("Goods/zalroLinIndex")
    fun getAd(@Field("page") page: String, @Field("limit") limit: String): Single<zalroLinIndex>

    /**
     * Parameterless POST whose reply is parsed as UserCollectData.
     */
    @POST("user/getUserCollect")
    fun getUserCollect(): Single<UserCollectData>

    /**
     * Parameterless POST whose reply is parsed as FeedbackHistoryBean.
     */
    @POST("User/getFeedBack")
    fun getFeedBackList(): Single<FeedbackHistoryBean>

    /**
     * Sends the sever_id and hospice_id pair together and parses the reply as
     * OrderServiceItemData.
     */
    @FormUrlEncoded
    @POST("service/CalculateServicePrice")
    fun getCalculateServicePrice(@Field("sever_id") sever_id: String,
                                 @Field("hospice_id") hospice_id: String): Single<OrderServiceItemData>

    /**
     * All five fields are non-null Strings, so callers must pass something for each, even if
     * empty. The reply is declared Any, so no field of the response is typed here.
     */
    @FormUrlEncoded
    @POST("user/userfeedbacknew")
    fun getUserFeedback(@Field("title") title: String,
                        @Field("content") content: String,
                        @Field("topic") topic: String,
                        @Field("resthome") resthome: String,
                        @Field("imglist") imglist: String): Single<Any>


    /**
     * The Kotlin parameter sever_type is sent as hospice_sever_id.
     */
    @FormUrlEncoded
    @POST("service/serviceList")
    fun getServiseList(@Field("hospice_sever_id") sever_type: String,
                       @Field("page") page: String,
                       @Field("limit") limit: String): Single<ServiseItemData>




    /**
     * Posts the type field and parses the reply as ClassificationItemData.
     */
    @FormUrlEncoded
    @POST("service/classification")
    fun getclassification(@Field("type") type: String): Single<ClassificationItemData>

    /**
     * Paged through page and limit strings, with the reply parsed as InstitutionalLabelItemData.
     */
    @FormUrlEncoded
    @POST("service/institutional_label")
    fun institutionalLabel(@Field("page") page: String,@Field("limit") limit: String): Single<InstitutionalLabelItemData>

    @Multipart
    @POST("ajax/upload")
    fun uploadPic(@Part pic: MultipartBody.Part): Single<Any>
    /**
     * The body is decoded straight into a list of ServiceItem instead of a wrapper model.
     */
    @POST("server/getOlderServiceHot")
    fun getAllSever(): Single<ArrayList<ServiceItem>>


    /**
     * Sends full_name and contact as form fields and parses the reply as Universal.
     */
    @FormUrlEncoded
    @POST("service/consult")
    fun consultation_service(@Field("full_name") full_name: String,
                             @Field("contact") contact: String): Single<Universal>



    /**
     * Paged through page and limit strings, with the reply parsed as ImportantNewsModel.
     */
    @FormUrlEncoded
    @POST("Goods/importantNews")
    fun getImportantNewsModel(@Field("page") page: String, @Field("limit") limit: String): Single<ImportantNewsModel>


    /**
     * The name field selects which config entry is requested; the reply is parsed as
     * SignConfigItem.
     */
    @FormUrlEncoded
    @POST("common/get_config")
    fun getConfig(@Field("name") name: String): Single<SignConfigItem>

    /**
     * 获取详情首页
     */
    @FormUrlEncoded
    @POST("House/houseSeverIndex")
    fun getHouseSeverIndex(@Field("city") city: String): Single<AtHomeIndexData>


    /**
     * The city field is sent alongside the paging fields.
     */
    @FormUrlEncoded
    @POST("House/houseUserList")
    fun getHouseUserList(@Field("city") city: String, @Field("page") page: String, @Field("limit") limit: String): Single<ServisePersonItemData>


    /**
     * The token goes in the form body under access-token, not in a header. The hyphenated name is
     * only possible as an annotation value, not as a Kotlin identifier.
     */
    @FormUrlEncoded
    @POST("university_v2/student")
    fun getUniversityRecommendNews(@Field("type") type: String, @Field("page") page: String, @Field("limit") limit: String, @Field("access-token") token: String): Single<UniversityRecommendBean>



    /**
     * Like the university call, the token travels as the access-token form field.
     */
    @FormUrlEncoded
    @POST("user/get_my_card")
    fun getUserCard(@Field("access-token") token: String): Single<BalanceData>



    /**
     * The only Observable here. For a Retrofit call it still emits at most one body and then
     * completes or errors.
     */
    @POST("common/version")
    fun getAppVersion(): Observable<String>


}
