/*
 * Models a forum category with its name, image, read and post counts and identifier, plus a list
 * of child categories held as SonBean. Each child carries only a name and an identifier and has no
 * list of its own. As this class defines it, the tree is therefore at most two levels deep.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;
import java.util.List;

public class ForumClassBean implements Serializable {
    private String f_type_name;
    private String type_img;
    /**
     * The counts are Strings, so summing or sorting them needs parsing first, and Integer.parseInt
     * throws NumberFormatException on null or non-numeric text.
     */
    private String read_num;
    private String forum_num;
    /**
     * Null until set. The getter hands back the stored list itself, so edits through it change
     * this bean.
     */
    private List<SonBean> son;
    private String forum_type_id;

    public String getF_type_name() {
        return f_type_name;
    }

    public void setF_type_name(String f_type_name) {
        this.f_type_name = f_type_name;
    }

    public String getType_img() {
        return type_img;
    }

    public void setType_img(String type_img) {
        this.type_img = type_img;
    }

    public String getRead_num() {
        return read_num;
    }

    public void setRead_num(String read_num) {
        this.read_num = read_num;
    }

    public String getForum_num() {
        return forum_num;
    }

    public void setForum_num(String forum_num) {
        this.forum_num = forum_num;
    }

    public List<SonBean> getSon() {
        return son;
    }

    public void setSon(List<SonBean> son) {
        this.son = son;
    }

    public String getForum_type_id() {
        return forum_type_id;
    }

    public void setForum_type_id(String forum_type_id) {
        this.forum_type_id = forum_type_id;
    }

    public static class SonBean implements Serializable {
        private String f_type_name;
        private String forum_type_id;

        public String getF_type_name() {
            return f_type_name;
        }

        public void setF_type_name(String f_type_name) {
            this.f_type_name = f_type_name;
        }

        public String getForum_type_id() {
            return forum_type_id;
        }

        public void setForum_type_id(String forum_type_id) {
            this.forum_type_id = forum_type_id;
        }
    }
}
