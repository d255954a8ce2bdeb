/*
 * Represents a forum post as shown in a list. It holds the author's identity and avatar, an
 * address and the post's title, body and image. It also holds an optional video with its cover
 * image, a category name, the reading, reply and like counters and the viewer's like flag. Two
 * nested types hang off it: CollectListBean entries, each a user identifier plus an avatar, and
 * one EvaluateInfo with a commenter name, message and time. InvitationDetailsBean reuses
 * CollectListBean, so that nested class is shared beyond this file.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;
import java.util.List;

public class InvitationBean implements Serializable {
    private String forum_id;
    private String user_id;
    private String username;
    private String avatar;
    private String address;
    /**
     * A String here, while EvaluateInfo keeps its created_time as a long. Comparing the two
     * requires converting one of them.
     */
    private String created_time;
    private String forum_name;
    private String forum_body;
    private String forum_img;
    private String video;
    private String video_img;
    private String f_type_name;
    /**
     * read_amount and reply_amount are Strings, while like_amount below is an int. Arithmetic on
     * the first two needs parsing first.
     */
    private String read_amount;
    private String reply_amount;
    /**
     * Held as an int, so arithmetic needs no parsing. The setter accepts any value, negatives
     * included.
     */
    private int like_amount;
    /**
     * is_like and is_recommend are plain ints with no range check. Both read 0 when the source
     * never set them.
     */
    private int is_like;
    private int is_recommend;
    /**
     * forum_num and read_num also appear on ForumClassBean with the same String type.
     */
    private String forum_num;
    private String read_num;
    /**
     * Null until set. The getter returns the stored list itself, so edits through it change this
     * bean.
     */
    private List<CollectListBean> collect_list;
    /**
     * Holds a single EvaluateInfo, not a list, and is null when none was set.
     */
    private EvaluateInfo evaluate;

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

    public String getReply_amount() {
        return reply_amount;
    }

    public void setReply_amount(String reply_amount) {
        this.reply_amount = reply_amount;
    }

    public int getLike_amount() {
        return like_amount;
    }

    public void setLike_amount(int like_amount) {
        this.like_amount = like_amount;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public String getForum_num() {
        return forum_num;
    }

    public void setForum_num(String forum_num) {
        this.forum_num = forum_num;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public List<CollectListBean> getCollect_list() {
        return collect_list;
    }

    public void setCollect_list(List<CollectListBean> collect_list) {
        this.collect_list = collect_list;
    }

    public EvaluateInfo getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(EvaluateInfo evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Public and static, so InvitationDetailsBean.ForumBean can declare lists of it. Changing its
     * fields changes the data shape of both types.
     */
    public static class CollectListBean implements Serializable {
        private String user_id;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Static nested, so it serializes on its own without pulling in an enclosing InvitationBean.
     */
    public static class EvaluateInfo implements Serializable {
        private String evaluate_username;
        private String f_message;
        private long created_time;

        public String getEvaluate_username() {
            return evaluate_username;
        }

        public void setEvaluate_username(String evaluate_username) {
            this.evaluate_username = evaluate_username;
        }

        public String getF_message() {
            return f_message;
        }

        public void setF_message(String f_message) {
            this.f_message = f_message;
        }

        public long getCreated_time() {
            return created_time;
        }

        public void setCreated_time(long created_time) {
            this.created_time = created_time;
        }
    }
}
