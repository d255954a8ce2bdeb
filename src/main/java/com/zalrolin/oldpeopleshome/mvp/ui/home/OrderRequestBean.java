/*
 * Serializable order query with defaults: a fixed shop id, order type 5, empty date, page 1 and
 * page size "10".
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import java.io.Serializable;

public class OrderRequestBean implements Serializable {
    public String shopId = "3212";
    public int orderType = 5;
    public String querydate = "";
    public int page = 1;
    public String pageSize = "10";
}
