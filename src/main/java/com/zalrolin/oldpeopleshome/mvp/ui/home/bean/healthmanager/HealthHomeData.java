/*
 * Bundles the latest readings for one watch, identified by imei: location, steps, sleep, heart
 * rate, blood pressure and remaining battery, each as its own object. Each part stays null until
 * its setter runs, so screens reading this object must check each one. Because it is Serializable,
 * writing it with Java object streams also writes every non-null part, and each of those must then
 * be Serializable too.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class HealthHomeData implements Serializable {
    private WatchLocationInfo location;//定位信息
    private WatchStepInfo step;//运动步数信息
    private WatchSleepInfo sleep;//睡眠信息
    private WatchHeartInfo heart;//心率信息
    private WatchBPInfo bp;//血压信息
    /**
     * Kept as a String, so leading zeros and the length stay exactly as given.
     */
    private String imei;//手表imei号
    private PowerItem remaining_power;//手表电池电量

    public WatchLocationInfo getLocation() {
        return location;
    }

    public void setLocation(WatchLocationInfo location) {
        this.location = location;
    }

    public WatchStepInfo getStep() {
        return step;
    }

    public void setStep(WatchStepInfo step) {
        this.step = step;
    }

    public WatchSleepInfo getSleep() {
        return sleep;
    }

    public void setSleep(WatchSleepInfo sleep) {
        this.sleep = sleep;
    }

    public WatchHeartInfo getHeart() {
        return heart;
    }

    public void setHeart(WatchHeartInfo heart) {
        this.heart = heart;
    }

    public WatchBPInfo getBp() {
        return bp;
    }

    public void setBp(WatchBPInfo bp) {
        this.bp = bp;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public PowerItem getRemaining_power() {
        return remaining_power;
    }

    public void setRemaining_power(PowerItem remaining_power) {
        this.remaining_power = remaining_power;
    }
}
