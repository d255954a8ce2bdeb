package com.zalrolin.oldpeopleshome.mvp.model;

import java.io.Serializable;

/**
 * The common answer of the PHP backend, parsed with fastjson: errcode (200 is success, 303 an
 * expired token), msg, the data as JSON text, and return_time.
 */
public class ResultString implements Serializable {
    private int errcode;
    private String msg;
    private String data;
    private long return_time;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getReturn_time() {
        return return_time;
    }

    public void setReturn_time(long return_time) {
        this.return_time = return_time;
    }
}
