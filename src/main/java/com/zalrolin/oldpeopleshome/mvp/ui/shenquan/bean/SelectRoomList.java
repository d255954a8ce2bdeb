/*
 * Carries a RoomItem list and a CardItem list together in one Serializable object. Both start null
 * and are stored by reference, not copied.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean;

import java.io.Serializable;
import java.util.List;

public class SelectRoomList implements Serializable {
    private List<RoomItem> room;
    private List<CardItem> cardList;

    public List<RoomItem> getRoom() {
        return room;
    }

    public void setRoom(List<RoomItem> room) {
        this.room = room;
    }

    public List<CardItem> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardItem> cardList) {
        this.cardList = cardList;
    }
}
