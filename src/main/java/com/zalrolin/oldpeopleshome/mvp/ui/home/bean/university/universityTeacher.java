/*
 * Holds one lecturer's profile: ID, name, image, a numeric label, several introduction texts, a
 * recommendation value and a creation timestamp. Each accessor stores or returns one field with no
 * checks. It implements Serializable, so an instance can be written with Java object
 * serialization.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university;

import java.io.Serializable;

public class universityTeacher  implements Serializable {

    private String lecturer_id;
    private String lecturer_name;
    private String lecturer_img;
    /**
     * The label is an int here while ClassHead keeps its lecturer label as a String, so copying
     * between them needs a conversion. This one reads 0 when unset.
     */
    private int lecturer_label;
    private String lecturer_introduce;
    /**
     * lecturer_introduce, lecturer_introduce_list and intro are three independent text fields, and
     * each setter changes only its own.
     */
    private String lecturer_introduce_list;
    private String intro;
    /**
     * is_recommend is text rather than a boolean or int, so any test on it is a string comparison
     * that must also handle null.
     */
    private String is_recommend;
    /**
     * The creation timestamp is a primitive long, so it reads 0 when never set.
     */
    private long created_time;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getLecturer_introduce_list() {
        return lecturer_introduce_list;
    }

    public void setLecturer_introduce_list(String lecturer_introduce_list) {
        this.lecturer_introduce_list = lecturer_introduce_list;
    }

    public String getLecturer_id() {
        return lecturer_id;
    }

    public void setLecturer_id(String lecturer_id) {
        this.lecturer_id = lecturer_id;
    }

    public String getLecturer_name() {
        return lecturer_name;
    }

    public void setLecturer_name(String lecturer_name) {
        this.lecturer_name = lecturer_name;
    }

    public String getLecturer_img() {
        return lecturer_img;
    }

    public void setLecturer_img(String lecturer_img) {
        this.lecturer_img = lecturer_img;
    }

    public int getLecturer_label() {
        return lecturer_label;
    }

    public void setLecturer_label(int lecturer_label) {
        this.lecturer_label = lecturer_label;
    }

    public String getLecturer_introduce() {
        return lecturer_introduce;
    }

    public void setLecturer_introduce(String lecturer_introduce) {
        this.lecturer_introduce = lecturer_introduce;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
