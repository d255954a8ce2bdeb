/*
 * Mutable holder for two image-upload strings, file and uploadedFile, with plain accessors and no
 * checks, so either may be null.
 */
package com.zalrolin.oldpeopleshome.mvvm.home.model;

public class UploadImageBean {
    private String file;
    private String uploadedFile;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getUploadedFile() {
        return uploadedFile;
    }

    public void setUploadedFile(String uploadedFile) {
        this.uploadedFile = uploadedFile;
    }
}
