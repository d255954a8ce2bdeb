/*
 * Serializable wrapper around a list of PerfctionProvince items that starts empty rather than
 * null.
 */
package com.zalrolin.oldpeopleshome.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerfctionProvinceList implements Serializable {
    /**
     * Serialization succeeds only if the stored list and its items are serializable. setList keeps
     * the given reference, so a null passed in replaces the empty default.
     */
    List<PerfctionProvince> list = new ArrayList<>();

    public List<PerfctionProvince> getList() {
        return list;
    }

    public void setList(List<PerfctionProvince> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "PerfctionProvinceList{" +
                "list=" + list +
                '}';
    }
}
