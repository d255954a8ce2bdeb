/*
 * Profile data for another user, nested as it is parsed. The top level holds relation flags, an
 * InfoBean with the person's details, one ForumCollectBean post and a list of followed entries.
 * Both list types reuse InvitationBean.CollectListBean from the home community beans, so a change
 * there changes what both lists hold. Every class here is a plain serializable holder with getters
 * and setters and no logic, and any nested object or list is null when the source leaves it out.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean;

import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import java.io.Serializable;
import java.util.List;

public class OtherUserInfo implements Serializable {
    /**
     * The three flags are ints that default to 0 when absent; nothing here fixes what other values
     * mean.
     */
    private int is_follow;
    private int is_fens;
    private int is_show;
    private InfoBean info;
    /**
     * A single object, not a list, despite the collect name; it is null when the source sends
     * none.
     */
    private ForumCollectBean forum_collect;
    /**
     * Null, not empty, when absent, so callers check before iterating.
     */
    private List<InvitationBean.CollectListBean> user_follow;

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public int getIs_fens() {
        return is_fens;
    }

    public void setIs_fens(int is_fens) {
        this.is_fens = is_fens;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public ForumCollectBean getForum_collect() {
        return forum_collect;
    }

    public void setForum_collect(ForumCollectBean forum_collect) {
        this.forum_collect = forum_collect;
    }

    public List<InvitationBean.CollectListBean> getUser_follow() {
        return user_follow;
    }

    public void setUser_follow(List<InvitationBean.CollectListBean> user_follow) {
        this.user_follow = user_follow;
    }

    /**
     * The user's details: counts and text are Strings, and only sex and age are ints.
     */
    public static class InfoBean implements Serializable {
        /**
         * remarks and username are separate fields; nothing here picks which one is displayed.
         */
        private String remarks;
        private String username;
        private String avatar;
        /**
         * follow_num and fans are counts held as text and shown as received; any arithmetic on
         * them needs parsing.
         */
        private String follow_num;
        private String fans;
        private String sign;
        /**
         * Primitive ints, so an absent value reads as 0 and cannot be told apart from a sent 0.
         */
        private int sex;
        private int age;
        /**
         * A plain name string; no city id travels with it.
         */
        private String city_name;

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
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

        public String getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(String follow_num) {
            this.follow_num = follow_num;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }
    }

    /**
     * One post with its author, counters, media and nested lists.
     */
    public static class ForumCollectBean implements Serializable {
        /**
         * An int here, while user_id in LikeUserListItem and OtherUserFollowItem is a String.
         */
        private int forum_id;
        private String avatar;
        private String username;
        private String address;
        /**
         * A String here, unlike the long created_time in ToFriendChatItem, so it is formatted as
         * sent.
         */
        private String created_time;
        private String forum_name;
        private String forum_body;
        private String f_type_name;
        /**
         * The read, like and reply counters are Strings, so sorting or adding them needs parsing.
         */
        private String read_amount;
        private String like_amount;
        private String reply_amount;
        /**
         * forum_img, video and video_img are independent strings; nothing here requires a post to
         * have pictures, a video, or either one.
         */
        private String forum_img;
        private String video;
        private String video_img;
        /**
         * Same element type as user_follow above.
         */
        private List<InvitationBean.CollectListBean> collect_list;
        /**
         * The nested object and its String field share the name f_message. getF_message here
         * returns the FMessageBean, while on FMessageBean it returns the text.
         */
        private FMessageBean f_message;

        public int getForum_id() {
            return forum_id;
        }

        public void setForum_id(int forum_id) {
            this.forum_id = forum_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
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

        public List<InvitationBean.CollectListBean> getCollect_list() {
            return collect_list;
        }

        public void setCollect_list(List<InvitationBean.CollectListBean> collect_list) {
            this.collect_list = collect_list;
        }

        public FMessageBean getF_message() {
            return f_message;
        }

        public void setF_message(FMessageBean f_message) {
            this.f_message = f_message;
        }

        /**
         * Pairs a user_name with the f_message text.
         */
        public static class FMessageBean implements Serializable {
            private String user_name;
            private String f_message;

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getF_message() {
                return f_message;
            }

            public void setF_message(String f_message) {
                this.f_message = f_message;
            }
        }
    }
}
