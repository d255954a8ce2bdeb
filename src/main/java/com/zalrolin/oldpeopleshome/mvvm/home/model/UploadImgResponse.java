package com.zalrolin.oldpeopleshome.mvvm.home.model;

/**
 * Answer of a picture upload, parsed with fastjson (a plain bean, so it has the no-argument
 * constructor fastjson needs); data.url is the address of the stored picture.
 */
public class UploadImgResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
