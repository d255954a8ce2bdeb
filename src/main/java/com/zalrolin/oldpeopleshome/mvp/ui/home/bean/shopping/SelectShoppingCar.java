/*
 * Wraps a list of ShoppingCarItem so the list can be passed as one Serializable object; the list
 * is stored and returned by reference.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping;

import java.io.Serializable;
import java.util.List;

public class SelectShoppingCar implements Serializable {


    List<ShoppingCarItem> shoppingCarItemList;

    public List<ShoppingCarItem> getShoppingCarItemList() {
        return shoppingCarItemList;
    }

    public void setShoppingCarItemList(List<ShoppingCarItem> shoppingCarItemList) {
        this.shoppingCarItemList = shoppingCarItemList;
    }
}
