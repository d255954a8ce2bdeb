/*
 * Carries a date string together with a list of footprint items, each item a flat record whose
 * fields are grouped by prefixes such as activity_, sever_, goods_ and hos_. Both classes are
 * plain holders: setters store values as given and getters return them, with no checks, defaults
 * or conversions beyond Java's own field defaults. The outer date and each item's date are
 * separate fields, and nothing here keeps them in step. Every item field except grade has a boxed
 * or reference type, so an unset value reads as null, while grade, a primitive float, reads 0.0f.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.footprint.bean;

import java.util.List;

/**
 * Both fields start null, so callers must check them before iterating or comparing.
 */
public class FootprintResponse {

    /**
     * Stored as raw text with no parsing, so any ordering or grouping by date depends on how the
     * string is written; comparing two responses means comparing these strings exactly.
     */
    private String date;
    /**
     * Null until set; an empty list and null are distinct states, and code reading the items must
     * handle both.
     */
    private List<FootprintBean> data;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<FootprintBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list, or to
     * the list returned by getData, show up in this response too.
     */
    public void setData(List<FootprintBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so items can be created without an outer FootprintResponse instance.
     * One class holds the fields of every item group side by side, and nothing here links type or
     * entity_id to which group is filled, so code reading an item must decide which fields apply.
     * No equals or hashCode is declared, so two items with equal fields are still unequal, and
     * duplicates in a list are not merged.
     */
    public static class FootprintBean {

        /**
         * Boxed ids: null means the value was never set, and unboxing a null into an int, as in
         * int x = getId(), throws NullPointerException.
         */
        private Integer id;
        private Integer user_id;
        /**
         * Any int is accepted, including negatives; no constant set or range check exists here.
         */
        private Integer type;
        /**
         * Stored independently of activity_id, sever_id, goods_id and the other id fields below;
         * the class never checks that it matches any of them.
         */
        private Integer entity_id;
        /**
         * Item-level date, separate from the outer response's date; the two can differ, and
         * nothing reconciles them.
         */
        private String date;
        /**
         * Timestamps here are Strings, unlike created_time, start_time and end_time, which are
         * Integers; comparing across the two kinds needs conversion by the caller.
         */
        private String create_at;
        /**
         * A nullable Integer rather than a boolean, so null is a third state beside whatever ints
         * are sent; any truth test must choose which ints count.
         */
        private Integer is_delete;
        private String update_at;
        private Integer activity_id;
        private String activity_name;
        private String activity_img;
        private String activity_img_pc;
        private Integer activity_type;
        private Integer total_people;
        /**
         * Money amounts in this class are Strings, for example activity_money, sever_money and
         * goods_price. Arithmetic needs parsing first, and a non-numeric value makes
         * Double.parseDouble or new BigDecimal throw NumberFormatException.
         */
        private String activity_money;
        /**
         * Held as 32-bit Integers; nothing checks that start_time is not after end_time.
         */
        private Integer start_time;
        private Integer end_time;
        /**
         * Three independent nullable ids; no check ties a city to its province or a county to its
         * city.
         */
        private Integer province_id;
        private Integer city_id;
        private Integer county_id;
        private String activity_address;
        /**
         * No range check keeps latitude within -90..90 or longitude within -180..180.
         */
        private Double longitude;
        private Double latitude;
        private String activity_contact;
        private String contact_mobile;
        private String activity_introduce;
        private Integer created_time;
        private Integer views;
        private String type_name;
        /**
         * Start of the sever_ group; hospice_id and hospice_name sit here, apart from hos_name and
         * the other hos_ fields below, and both name fields can be set independently.
         */
        private Integer sever_id;
        private Integer hospice_id;
        /**
         * A String, unlike the Integer ids around it, so it must be compared with equals rather
         * than ==, and it may hold text that is not a number.
         */
        private String cate_id;
        private Integer sever_type;
        private String sever_name;
        private String sever_img;
        private String sever_money;
        /**
         * Stored apart from sever_money, and the class never joins amount and unit, so any display
         * needs to read both.
         */
        private String unit;
        private String sever_object;
        private String sever_address;
        /**
         * Free text, unlike the Integer start_time and end_time of the activity group.
         */
        private String sever_time;
        /**
         * Rating-like values use three types across the class: sever_grade and grade_number are
         * Integer, goods_grade is a String, and grade is a primitive float.
         */
        private Integer sever_grade;
        private String grade_label;
        private Integer grade_number;
        private String sever_info;
        /**
         * Nothing here sorts the data list by this value, so list order is whatever the setter
         * received.
         */
        private Integer sort;
        private String service_imgurl;
        private String buy_mannual;
        /**
         * Paired with video_cover_img below; either one can be null while the other is set.
         */
        private String detail_vedio_url;
        private String video_cover_img;
        /**
         * Declared as Object, so any value can be stored; check its runtime type with instanceof
         * before casting, or a ClassCastException follows.
         */
        private Object hot_tags;
        private String hospice_name;
        /**
         * Start of the goods_ group; goods_id and j_goods_id are two distinct Integer fields with
         * no link enforced between them.
         */
        private Integer goods_id;
        private String goods_name;
        private String goods_img;
        private Integer merchant_id;
        private Integer type_id;
        /**
         * Kept as a String rather than a number, so its unit and format stay as sent.
         */
        private String weight;
        private Integer logistics_type;
        private Integer logistics_id;
        private String goods_intro;
        /**
         * goods_price, goods_up_price and market_price are three price strings, with no check on
         * how they relate to one another.
         */
        private String goods_price;
        private String goods_up_price;
        /**
         * stock, sales_volume and on_sale have no lower bound; negative values are accepted as
         * given.
         */
        private Integer stock;
        private Integer sales_volume;
        private Integer on_sale;
        private String goods_grade;
        private String goods_img_pc;
        private Integer j_goods_id;
        private String sub_title;
        /**
         * A String separate from hot_tags; the two are never kept in step.
         */
        private String tags;
        private String market_price;
        private String short_content;
        /**
         * Start of the hos_ group; hos_img and hos_img_pc, like the activity_img and goods_img
         * pairs, are set independently, so one may be null while the other is set.
         */
        private String hos_name;
        private String hos_img;
        private String hos_img_pc;
        private Integer hos_type;
        private String account;
        private String nurse;
        private String label;
        private String support;
        /**
         * Bounds held as Strings, and nothing keeps price_lower at or below price_upper. String
         * compareTo orders "100" before "20", so parse both values before comparing.
         */
        private String price_lower;
        private String price_upper;
        /**
         * Unlike every other field in FootprintBean, this cannot be null and reads 0.0f when never
         * set, so an unset rating looks the same as a rating of zero.
         */
        private float grade;
        private String hos_contact;
        private String hos_moblie;
        private String hos_address;
        private Integer room_amount;
        private String hos_introduce;
        private String introduce_img;
        private String support_facility;
        private String should_konow;
        private String discount;
        private String insurance_name;
        private String insurance_money;
        /**
         * Nullable Integer status, read like is_delete and on_sale; no allowed values are defined
         * here.
         */
        private Integer is_status;
        private Integer system_user;
        private String service_number;
        private String enclosure;
        private String hx_username;
        private String hx_pwd;
        private String hx_uuid;
        private Integer gov_grade;
        private Integer gov_id;
        /**
         * Both URL fields are plain Strings; nothing validates their format, so empty or malformed
         * values pass through unchanged.
         */
        private String detail_img_url;
        private String vr_url;

        /**
         * Returns the boxed value as stored; a null result must be checked before it is unboxed.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getUser_id() {
            return user_id;
        }

        public void setUser_id(Integer user_id) {
            this.user_id = user_id;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getEntity_id() {
            return entity_id;
        }

        public void setEntity_id(Integer entity_id) {
            this.entity_id = entity_id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCreate_at() {
            return create_at;
        }

        public void setCreate_at(String create_at) {
            this.create_at = create_at;
        }

        public Integer getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(Integer is_delete) {
            this.is_delete = is_delete;
        }

        public String getUpdate_at() {
            return update_at;
        }

        public void setUpdate_at(String update_at) {
            this.update_at = update_at;
        }

        public Integer getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(Integer activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_name() {
            return activity_name;
        }

        public void setActivity_name(String activity_name) {
            this.activity_name = activity_name;
        }

        public String getActivity_img() {
            return activity_img;
        }

        public void setActivity_img(String activity_img) {
            this.activity_img = activity_img;
        }

        public String getActivity_img_pc() {
            return activity_img_pc;
        }

        public void setActivity_img_pc(String activity_img_pc) {
            this.activity_img_pc = activity_img_pc;
        }

        public Integer getActivity_type() {
            return activity_type;
        }

        public void setActivity_type(Integer activity_type) {
            this.activity_type = activity_type;
        }

        public Integer getTotal_people() {
            return total_people;
        }

        public void setTotal_people(Integer total_people) {
            this.total_people = total_people;
        }

        public String getActivity_money() {
            return activity_money;
        }

        public void setActivity_money(String activity_money) {
            this.activity_money = activity_money;
        }

        public Integer getStart_time() {
            return start_time;
        }

        public void setStart_time(Integer start_time) {
            this.start_time = start_time;
        }

        public Integer getEnd_time() {
            return end_time;
        }

        public void setEnd_time(Integer end_time) {
            this.end_time = end_time;
        }

        public Integer getProvince_id() {
            return province_id;
        }

        public void setProvince_id(Integer province_id) {
            this.province_id = province_id;
        }

        public Integer getCity_id() {
            return city_id;
        }

        public void setCity_id(Integer city_id) {
            this.city_id = city_id;
        }

        public Integer getCounty_id() {
            return county_id;
        }

        public void setCounty_id(Integer county_id) {
            this.county_id = county_id;
        }

        public String getActivity_address() {
            return activity_address;
        }

        public void setActivity_address(String activity_address) {
            this.activity_address = activity_address;
        }

        /**
         * Passing this result where a double is expected unboxes it and throws
         * NullPointerException when the field is null.
         */
        public Double getLongitude() {
            return longitude;
        }

        public void setLongitude(Double longitude) {
            this.longitude = longitude;
        }

        public Double getLatitude() {
            return latitude;
        }

        public void setLatitude(Double latitude) {
            this.latitude = latitude;
        }

        public String getActivity_contact() {
            return activity_contact;
        }

        public void setActivity_contact(String activity_contact) {
            this.activity_contact = activity_contact;
        }

        public String getContact_mobile() {
            return contact_mobile;
        }

        public void setContact_mobile(String contact_mobile) {
            this.contact_mobile = contact_mobile;
        }

        public String getActivity_introduce() {
            return activity_introduce;
        }

        public void setActivity_introduce(String activity_introduce) {
            this.activity_introduce = activity_introduce;
        }

        public Integer getCreated_time() {
            return created_time;
        }

        public void setCreated_time(Integer created_time) {
            this.created_time = created_time;
        }

        public Integer getViews() {
            return views;
        }

        public void setViews(Integer views) {
            this.views = views;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public Integer getSever_id() {
            return sever_id;
        }

        public void setSever_id(Integer sever_id) {
            this.sever_id = sever_id;
        }

        public Integer getHospice_id() {
            return hospice_id;
        }

        public void setHospice_id(Integer hospice_id) {
            this.hospice_id = hospice_id;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public Integer getSever_type() {
            return sever_type;
        }

        public void setSever_type(Integer sever_type) {
            this.sever_type = sever_type;
        }

        public String getSever_name() {
            return sever_name;
        }

        public void setSever_name(String sever_name) {
            this.sever_name = sever_name;
        }

        public String getSever_img() {
            return sever_img;
        }

        public void setSever_img(String sever_img) {
            this.sever_img = sever_img;
        }

        public String getSever_money() {
            return sever_money;
        }

        public void setSever_money(String sever_money) {
            this.sever_money = sever_money;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getSever_object() {
            return sever_object;
        }

        public void setSever_object(String sever_object) {
            this.sever_object = sever_object;
        }

        public String getSever_address() {
            return sever_address;
        }

        public void setSever_address(String sever_address) {
            this.sever_address = sever_address;
        }

        public String getSever_time() {
            return sever_time;
        }

        public void setSever_time(String sever_time) {
            this.sever_time = sever_time;
        }

        public Integer getSever_grade() {
            return sever_grade;
        }

        public void setSever_grade(Integer sever_grade) {
            this.sever_grade = sever_grade;
        }

        public String getGrade_label() {
            return grade_label;
        }

        public void setGrade_label(String grade_label) {
            this.grade_label = grade_label;
        }

        public Integer getGrade_number() {
            return grade_number;
        }

        public void setGrade_number(Integer grade_number) {
            this.grade_number = grade_number;
        }

        public String getSever_info() {
            return sever_info;
        }

        public void setSever_info(String sever_info) {
            this.sever_info = sever_info;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public String getService_imgurl() {
            return service_imgurl;
        }

        public void setService_imgurl(String service_imgurl) {
            this.service_imgurl = service_imgurl;
        }

        public String getBuy_mannual() {
            return buy_mannual;
        }

        public void setBuy_mannual(String buy_mannual) {
            this.buy_mannual = buy_mannual;
        }

        public String getDetail_vedio_url() {
            return detail_vedio_url;
        }

        public void setDetail_vedio_url(String detail_vedio_url) {
            this.detail_vedio_url = detail_vedio_url;
        }

        public String getVideo_cover_img() {
            return video_cover_img;
        }

        public void setVideo_cover_img(String video_cover_img) {
            this.video_cover_img = video_cover_img;
        }

        /**
         * The return type is Object, so the caller carries the cast and its risk.
         */
        public Object getHot_tags() {
            return hot_tags;
        }

        public void setHot_tags(Object hot_tags) {
            this.hot_tags = hot_tags;
        }

        public String getHospice_name() {
            return hospice_name;
        }

        public void setHospice_name(String hospice_name) {
            this.hospice_name = hospice_name;
        }

        public Integer getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(Integer goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_img() {
            return goods_img;
        }

        public void setGoods_img(String goods_img) {
            this.goods_img = goods_img;
        }

        public Integer getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(Integer merchant_id) {
            this.merchant_id = merchant_id;
        }

        public Integer getType_id() {
            return type_id;
        }

        public void setType_id(Integer type_id) {
            this.type_id = type_id;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public Integer getLogistics_type() {
            return logistics_type;
        }

        public void setLogistics_type(Integer logistics_type) {
            this.logistics_type = logistics_type;
        }

        public Integer getLogistics_id() {
            return logistics_id;
        }

        public void setLogistics_id(Integer logistics_id) {
            this.logistics_id = logistics_id;
        }

        public String getGoods_intro() {
            return goods_intro;
        }

        public void setGoods_intro(String goods_intro) {
            this.goods_intro = goods_intro;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_up_price() {
            return goods_up_price;
        }

        public void setGoods_up_price(String goods_up_price) {
            this.goods_up_price = goods_up_price;
        }

        public Integer getStock() {
            return stock;
        }

        public void setStock(Integer stock) {
            this.stock = stock;
        }

        public Integer getSales_volume() {
            return sales_volume;
        }

        public void setSales_volume(Integer sales_volume) {
            this.sales_volume = sales_volume;
        }

        public Integer getOn_sale() {
            return on_sale;
        }

        public void setOn_sale(Integer on_sale) {
            this.on_sale = on_sale;
        }

        public String getGoods_grade() {
            return goods_grade;
        }

        public void setGoods_grade(String goods_grade) {
            this.goods_grade = goods_grade;
        }

        public String getGoods_img_pc() {
            return goods_img_pc;
        }

        public void setGoods_img_pc(String goods_img_pc) {
            this.goods_img_pc = goods_img_pc;
        }

        public Integer getJ_goods_id() {
            return j_goods_id;
        }

        public void setJ_goods_id(Integer j_goods_id) {
            this.j_goods_id = j_goods_id;
        }

        public String getSub_title() {
            return sub_title;
        }

        public void setSub_title(String sub_title) {
            this.sub_title = sub_title;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getMarket_price() {
            return market_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public String getShort_content() {
            return short_content;
        }

        public void setShort_content(String short_content) {
            this.short_content = short_content;
        }

        public String getHos_name() {
            return hos_name;
        }

        public void setHos_name(String hos_name) {
            this.hos_name = hos_name;
        }

        public String getHos_img() {
            return hos_img;
        }

        public void setHos_img(String hos_img) {
            this.hos_img = hos_img;
        }

        public String getHos_img_pc() {
            return hos_img_pc;
        }

        public void setHos_img_pc(String hos_img_pc) {
            this.hos_img_pc = hos_img_pc;
        }

        public Integer getHos_type() {
            return hos_type;
        }

        public void setHos_type(Integer hos_type) {
            this.hos_type = hos_type;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getNurse() {
            return nurse;
        }

        public void setNurse(String nurse) {
            this.nurse = nurse;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getSupport() {
            return support;
        }

        public void setSupport(String support) {
            this.support = support;
        }

        public String getPrice_lower() {
            return price_lower;
        }

        public void setPrice_lower(String price_lower) {
            this.price_lower = price_lower;
        }

        public String getPrice_upper() {
            return price_upper;
        }

        public void setPrice_upper(String price_upper) {
            this.price_upper = price_upper;
        }

        /**
         * Never null; callers cannot tell a missing grade from 0.0f.
         */
        public float getGrade() {
            return grade;
        }

        /**
         * Accepts any float, NaN and negatives included; no clamping is applied.
         */
        public void setGrade(float grade) {
            this.grade = grade;
        }

        public String getHos_contact() {
            return hos_contact;
        }

        public void setHos_contact(String hos_contact) {
            this.hos_contact = hos_contact;
        }

        public String getHos_moblie() {
            return hos_moblie;
        }

        public void setHos_moblie(String hos_moblie) {
            this.hos_moblie = hos_moblie;
        }

        public String getHos_address() {
            return hos_address;
        }

        public void setHos_address(String hos_address) {
            this.hos_address = hos_address;
        }

        public Integer getRoom_amount() {
            return room_amount;
        }

        public void setRoom_amount(Integer room_amount) {
            this.room_amount = room_amount;
        }

        public String getHos_introduce() {
            return hos_introduce;
        }

        public void setHos_introduce(String hos_introduce) {
            this.hos_introduce = hos_introduce;
        }

        public String getIntroduce_img() {
            return introduce_img;
        }

        public void setIntroduce_img(String introduce_img) {
            this.introduce_img = introduce_img;
        }

        public String getSupport_facility() {
            return support_facility;
        }

        public void setSupport_facility(String support_facility) {
            this.support_facility = support_facility;
        }

        public String getShould_konow() {
            return should_konow;
        }

        public void setShould_konow(String should_konow) {
            this.should_konow = should_konow;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getInsurance_name() {
            return insurance_name;
        }

        public void setInsurance_name(String insurance_name) {
            this.insurance_name = insurance_name;
        }

        public String getInsurance_money() {
            return insurance_money;
        }

        public void setInsurance_money(String insurance_money) {
            this.insurance_money = insurance_money;
        }

        public Integer getIs_status() {
            return is_status;
        }

        public void setIs_status(Integer is_status) {
            this.is_status = is_status;
        }

        public Integer getSystem_user() {
            return system_user;
        }

        public void setSystem_user(Integer system_user) {
            this.system_user = system_user;
        }

        public String getService_number() {
            return service_number;
        }

        public void setService_number(String service_number) {
            this.service_number = service_number;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public void setEnclosure(String enclosure) {
            this.enclosure = enclosure;
        }

        public String getHx_username() {
            return hx_username;
        }

        public void setHx_username(String hx_username) {
            this.hx_username = hx_username;
        }

        public String getHx_pwd() {
            return hx_pwd;
        }

        public void setHx_pwd(String hx_pwd) {
            this.hx_pwd = hx_pwd;
        }

        public String getHx_uuid() {
            return hx_uuid;
        }

        public void setHx_uuid(String hx_uuid) {
            this.hx_uuid = hx_uuid;
        }

        public Integer getGov_grade() {
            return gov_grade;
        }

        public void setGov_grade(Integer gov_grade) {
            this.gov_grade = gov_grade;
        }

        public Integer getGov_id() {
            return gov_id;
        }

        public void setGov_id(Integer gov_id) {
            this.gov_id = gov_id;
        }

        public String getDetail_img_url() {
            return detail_img_url;
        }

        public void setDetail_img_url(String detail_img_url) {
            this.detail_img_url = detail_img_url;
        }

        public String getVr_url() {
            return vr_url;
        }

        /**
         * Overwrites the previous value, null included; like every setter here, it returns
         * nothing, so calls cannot be chained.
         */
        public void setVr_url(String vr_url) {
            this.vr_url = vr_url;
        }
    }
}
