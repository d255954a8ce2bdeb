/*
 * Carries one message: an int type code set at construction, plus an optional payload and extra
 * fields filled through setters. Fields that are never set keep Java defaults (0, false, null).
 */
package com.zalrolin.oldpeopleshome.even;

public class StateType<T> {//这个是classfragment需要传的type
    private int classFragmentId;//健康度 分类 的四个fragment 在viewpage的id
    private int msgType ;

    private T data;//数据

    private int subId;//这个是 评论和回复的id

    private boolean isTrue;//数据是否为true

    private int position;//为了 定位postion

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getSubId() {
        return subId;
    }

    public void setSubId(int subId) {
        this.subId = subId;
    }

    public boolean isTrue() {
        return isTrue;
    }

    /**
     * Writes the same flag that isTrue() returns.
     */
    public void setTrue(boolean aTrue) {
        isTrue = aTrue;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Only msgType is set here, so data stays null and subId, position and classFragmentId stay 0
     * until their setters run.
     */
    public StateType(int msgType) {
        this.msgType=msgType;

    }


    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getClassFragmentId() {
        return classFragmentId;
    }

    public void setClassFragmentId(int classFragmentId) {
        this.classFragmentId = classFragmentId;
    }
}
