/*
 * Wraps the detail view of one forum post: the outer class holds only a ForumBean. ForumBean
 * repeats most of InvitationBean's post fields and adds collect and follow flags. For its
 * collect_list it reuses InvitationBean.CollectListBean instead of a type of its own. A second
 * nested class, EvaluateBean, describes a single reply with a floor, message, parent author and
 * text, and an identifier. No field in this class holds an EvaluateBean; the type is only declared
 * here.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;
import java.util.List;

public class InvitationDetailsBean implements Serializable {
    /**
     * Null until set, so getForum() needs a check before any field is read from it.
     */
    private ForumBean forum;

    public ForumBean getForum() {
        return forum;
    }

    public void setForum(ForumBean forum) {
        this.forum = forum;
    }

    /**
     * Static, so it can be built and serialized without an outer InvitationDetailsBean.
     */
    public static class ForumBean implements Serializable {
        private String forum_id;
        private String user_id;
        private String username;
        private String avatar;
        private String address;
        /**
         * A String, matching InvitationBean.created_time, so one formatting routine can take
         * either type's value.
         */
        private String created_time;
        private String forum_name;
        private String forum_body;
        private String forum_img;
        private String video;
        private String video_img;
        private String f_type_name;
        private String read_amount;
        /**
         * A String here but an int in InvitationBean. Copying a count between the types needs
         * Integer.parseInt one way and String.valueOf the other, and parseInt throws
         * NumberFormatException on null or non-numeric text such as "".
         */
        private String like_amount;
        private String reply_amount;
        /**
         * is_like, is_collect and is_follow are ints with no range check. Each reports 0 when
         * unset.
         */
        private int is_like;
        private int is_collect;
        private int is_follow;
        /**
         * Typed with InvitationBean's nested class, so a list taken from an InvitationBean can be
         * passed here directly. The getter returns the stored list itself.
         */
        private List<InvitationBean.CollectListBean> collect_list;

        public String getForum_id() {
            return forum_id;
        }

        public void setForum_id(String forum_id) {
            this.forum_id = forum_id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getForum_name() {
            return forum_name;
        }

        public void setForum_name(String forum_name) {
            this.forum_name = forum_name;
        }

        public String getForum_body() {
            return forum_body;
        }

        public void setForum_body(String forum_body) {
            this.forum_body = forum_body;
        }

        public String getForum_img() {
            return forum_img;
        }

        public void setForum_img(String forum_img) {
            this.forum_img = forum_img;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public String getF_type_name() {
            return f_type_name;
        }

        public void setF_type_name(String f_type_name) {
            this.f_type_name = f_type_name;
        }

        public String getRead_amount() {
            return read_amount;
        }

        public void setRead_amount(String read_amount) {
            this.read_amount = read_amount;
        }

        public String getLike_amount() {
            return like_amount;
        }

        public void setLike_amount(String like_amount) {
            this.like_amount = like_amount;
        }

        public String getReply_amount() {
            return reply_amount;
        }

        public void setReply_amount(String reply_amount) {
            this.reply_amount = reply_amount;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public void setIs_collect(int is_collect) {
            this.is_collect = is_collect;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public List<InvitationBean.CollectListBean> getCollect_list() {
            return collect_list;
        }

        public void setCollect_list(List<InvitationBean.CollectListBean> collect_list) {
            this.collect_list = collect_list;
        }
    }

    /**
     * Static, so it can be created on its own. Nothing in this class references it through a
     * field.
     */
    public static class EvaluateBean implements Serializable {
        private String user_id;
        private String username;
        private String created_time;
        /**
         * floor is a String, so sorting replies by it as text puts "10" before "9". Parse it first
         * to get numeric order.
         */
        private String floor;
        private String f_message;
        /**
         * parent_username and parent_content are independent Strings. Nothing links them to
         * another EvaluateBean instance, and both stay null unless set.
         */
        private String parent_username;
        private String parent_content;
        private String avatar;
        /**
         * Kept as a String, like user_id.
         */
        private String f_evaluate_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getF_message() {
            return f_message;
        }

        public void setF_message(String f_message) {
            this.f_message = f_message;
        }

        public String getParent_username() {
            return parent_username;
        }

        public void setParent_username(String parent_username) {
            this.parent_username = parent_username;
        }

        public String getParent_content() {
            return parent_content;
        }

        public void setParent_content(String parent_content) {
            this.parent_content = parent_content;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getF_evaluate_id() {
            return f_evaluate_id;
        }

        public void setF_evaluate_id(String f_evaluate_id) {
            this.f_evaluate_id = f_evaluate_id;
        }
    }
}
