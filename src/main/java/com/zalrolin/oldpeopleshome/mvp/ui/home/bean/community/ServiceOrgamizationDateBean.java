/*
 * Wraps one page of ServiceOrganizationListBean entries with an int total. ServiseListBean uses
 * the same shape for ServiseItem.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceOrganizationListBean;
import java.io.Serializable;
import java.util.List;

public class ServiceOrgamizationDateBean implements Serializable {
    private List<ServiceOrganizationListBean> list;
    /**
     * An int, unlike the String total in CommentDateBean. It reads 0 when unset.
     */
    private int total;

    public List<ServiceOrganizationListBean> getList() {
        return list;
    }

    public void setList(List<ServiceOrganizationListBean> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
