/*
 * Serializable message-list entry that fits several message kinds into one shape. A notification
 * uses title, content, image and linked goods. A customer-service conversation uses agent name,
 * phone, type and per-side unread and delete markers. An audit result uses a status and a kind.
 * Every method is a plain accessor with no logic, so which fields are filled depends on the
 * message type and on whoever builds the object. Serializing it also writes the goods list, so
 * GoodsItem must be serializable for writeObject to succeed.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodsItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotifiMessageItem implements Serializable {


    private String relation_id;

    private String url;

    /**
     * ext is kept raw: the type digit, the colon and the JSON text arrive as one string, and
     * callers must parse both parts.
     */
    private String ext;   //类型0 普通文本 1 图片 2商品 ，示例：2:"{\"id\" :\"12\"}"
    private String custom_id;
    /**
     * msg_title : 呼叫中心消息通知
     * user_id : 1
     * msg_content : 呼叫中心消息通知
     * type : 4
     * unread_num : 3
     */

    private String id;
    /**
     * goods carries full item objects while goods_id carries only ids, and nothing here keeps the
     * two lists the same length or in step.
     */
    private List<GoodsItem> goods;//消息对应2种推送类型对应的商品信息1：单个推送商品 2：用户关注的商品;都是list
    private String msg_img;//图片链接，此字段可空
    private String msg_title;
    private String user_id;
    private String msg_content;
    /**
     * This is declared as ArrayList rather than List, so the setter rejects other List types at
     * compile time, such as the List returned by Arrays.asList.
     */
    private ArrayList<String> goods_id;
    private long created_time;

    /**
     * type and unread_num are ints that read 0 until set, so a missing unread count and a real
     * count of zero look the same.
     */
    private int type;
    private int unread_num;

    /**
     * Unlike unread_num, these unread and delete markers are Strings, so compare them with equals,
     * never with ==.
     */
    private String custom_unread;
    private String user_del;
    private String custom_del;
    private String custom_name;


    /**
     * msg_title : test客服
     * type : 4
     * id : 41
     */

    private String custom_mobile;

    public String getCustom_unread() {
        return custom_unread;
    }

    public void setCustom_unread(String custom_unread) {
        this.custom_unread = custom_unread;
    }

    public String getUser_del() {
        return user_del;
    }

    public void setUser_del(String user_del) {
        this.user_del = user_del;
    }

    public String getCustom_del() {
        return custom_del;
    }

    public void setCustom_del(String custom_del) {
        this.custom_del = custom_del;
    }

    public String getCustom_name() {
        return custom_name;
    }

    public void setCustom_name(String custom_name) {
        this.custom_name = custom_name;
    }

    public List<GoodsItem> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsItem> goods) {
        this.goods = goods;
    }

    public String getCustom_mobile() {
        return custom_mobile;
    }

    public void setCustom_mobile(String custom_mobile) {
        this.custom_mobile = custom_mobile;
    }

    /**
     * This reads 0 until it is set, the same value as the first status code, so an unset item
     * looks like one still under review.
     */
    private int examine_status; //0-审核中 1-已审核 2-审核不通过

    private String examine_id; //1：大病经历 2：健康状况 3:退款信息

    /**
     * Codes such as "1" are Strings, and comparing them with == checks identity, not content.
     */
    private String custom_type;    //1：在线客服 2：客服专员

    private String custom_cate_id;

    public String getExamine_id() {
        return examine_id;
    }

    public void setExamine_id(String examine_id) {
        this.examine_id = examine_id;
    }

    public int getExamine_status() {
        return examine_status;
    }

    public void setExamine_status(int examine_status) {
        this.examine_status = examine_status;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getRelation_id() {
        return relation_id;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMsg_img() {
        return msg_img;
    }

    public void setMsg_img(String msg_img) {
        this.msg_img = msg_img;
    }

    public String getMsg_title() {
        return msg_title;
    }

    public void setMsg_title(String msg_title) {
        this.msg_title = msg_title;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public ArrayList<String> getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(ArrayList<String> goods_id) {
        this.goods_id = goods_id;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUnread_num() {
        return unread_num;
    }

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public String getCustom_id() {
        return custom_id;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public String getCustom_type() {
        return custom_type;
    }

    public void setCustom_type(String custom_type) {
        this.custom_type = custom_type;
    }

    public String getCustom_cate_id() {
        return custom_cate_id;
    }

    public void setCustom_cate_id(String custom_cate_id) {
        this.custom_cate_id = custom_cate_id;
    }
}
