/*
 * Weekly sign-in data: a ginkgo total, a list of per-day rows that each pair a day number with a
 * ginkgo amount, and a separate list of num entries. There is no logic beyond the accessors.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import java.io.Serializable;
import java.util.List;

public class WeekSign implements Serializable {
    private String ginkgo;
    /**
     * Both lists stay null, not empty, when the source omits them, so callers check before
     * iterating.
     */
    private List<ListBean> list;
    private List<GinkgoNumBean> ginkgo_num;

    public String getGinkgo() {
        return ginkgo;
    }

    public void setGinkgo(String ginkgo) {
        this.ginkgo = ginkgo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public List<GinkgoNumBean> getGinkgo_num() {
        return ginkgo_num;
    }

    public void setGinkgo_num(List<GinkgoNumBean> ginkgo_num) {
        this.ginkgo_num = ginkgo_num;
    }

    public static class ListBean implements Serializable {
        /**
         * An int, unlike the ginkgo beside it, which is text.
         */
        private int day;
        private String ginkgo;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getGinkgo() {
            return ginkgo;
        }

        public void setGinkgo(String ginkgo) {
            this.ginkgo = ginkgo;
        }
    }

    public static class GinkgoNumBean implements Serializable {
        /**
         * A String, so any numeric use needs parsing.
         */
        private String num;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
