/*
 * Describes one sleep record: three float hour totals, an end-time string and a list of timed
 * state entries in the nested SleepBean type. The totals and the list are set independently, and
 * nothing checks that they agree.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;
import java.util.List;

public class SleepDetail implements Serializable {
    private float depth_hour;
    private float middle_hour;
    private float shallow_hour;
    private String time_end;
    /**
     * May be null when never set; the getter returns this same list object, so changes made
     * through it affect this record.
     */
    private List<SleepBean> sleep;

    public float getDepth_hour() {
        return depth_hour;
    }

    public void setDepth_hour(float depth_hour) {
        this.depth_hour = depth_hour;
    }

    public float getMiddle_hour() {
        return middle_hour;
    }

    public void setMiddle_hour(float middle_hour) {
        this.middle_hour = middle_hour;
    }

    public float getShallow_hour() {
        return shallow_hour;
    }

    public void setShallow_hour(float shallow_hour) {
        this.shallow_hour = shallow_hour;
    }

    public String getTime_end() {
        return time_end;
    }

    public void setTime_end(String time_end) {
        this.time_end = time_end;
    }

    public List<SleepBean> getSleep() {
        return sleep;
    }

    public void setSleep(List<SleepBean> sleep) {
        this.sleep = sleep;
    }

    /**
     * One point in the sleep timeline: an int state code and a time string.
     */
    public static class SleepBean implements Serializable {
        /**
         * The state code is not interpreted here; it is 0 when unset.
         */
        private int state;
        private String time;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
