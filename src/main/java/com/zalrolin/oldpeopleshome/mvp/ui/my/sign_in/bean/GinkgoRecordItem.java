package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean;

import java.io.Serializable;

/**
 * A row of the ginkgo-leaf record list (GinkgoLeafActivity, Gson); its fields are the ones the
 * list adapter shows.
 */
public class GinkgoRecordItem implements Serializable {
    private String title;
    private String ginkgo;
    private int status;
    private long created_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGinkgo() {
        return ginkgo;
    }

    public void setGinkgo(String ginkgo) {
        this.ginkgo = ginkgo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreated_time() {
        return created_time;
    }

    public void setCreated_time(long created_time) {
        this.created_time = created_time;
    }
}
