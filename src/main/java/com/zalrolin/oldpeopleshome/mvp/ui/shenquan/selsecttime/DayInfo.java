/*
 * Holds one day cell of the date grid: the shown name, its date text, a status code and three
 * flags. Each starts empty, 0 or false.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime;

import java.io.Serializable;

public class DayInfo implements Serializable {
    private String name;
    private String date;
    /**
     * TempAdapter labels status 1 and 2 and then ignores enable and select. Any other value,
     * including the default 0, falls back to those two flags.
     */
    private int status;
    private boolean enable;
    private boolean select;
    private boolean endTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isEndTime() {
        return endTime;
    }

    public void setEndTime(boolean endTime) {
        this.endTime = endTime;
    }
}
