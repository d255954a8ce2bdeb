/*
 * Holds a watch sleep summary as four strings: a total and three component hour values.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class WatchSleepInfo implements Serializable {
    /**
     * All values are text, and nothing checks that the total equals the sum of the three parts. A
     * caller must parse each one and handle null, for example before adding depth, middle and
     * shallow together.
     */
    private String sleep_hour;
    private String depth_hour;
    private String middle_hour;
    private String shallow_hour;

    public String getSleep_hour() {
        return sleep_hour;
    }

    public void setSleep_hour(String sleep_hour) {
        this.sleep_hour = sleep_hour;
    }

    public String getDepth_hour() {
        return depth_hour;
    }

    public void setDepth_hour(String depth_hour) {
        this.depth_hour = depth_hour;
    }

    public String getMiddle_hour() {
        return middle_hour;
    }

    public void setMiddle_hour(String middle_hour) {
        this.middle_hour = middle_hour;
    }

    public String getShallow_hour() {
        return shallow_hour;
    }

    public void setShallow_hour(String shallow_hour) {
        this.shallow_hour = shallow_hour;
    }
}
