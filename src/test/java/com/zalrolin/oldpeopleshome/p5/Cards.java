package com.zalrolin.oldpeopleshome.p5;

import standin.StandIn;
import standin.Store;

/** Nursing-home cards the user bought (as Card/payCardOrder leaves them): one with 12 room days left, one expired. */
final class Cards {
    private Cards() {
    }

    static void roomCards() {
        StandIn.store().insert("card_orders", "card_order_id", Store.row("user_id", 1, "card_id", 1, "status", 1, "type", 1,
                "card_name", "颐养月卡", "price", "2800.00", "surplus_days", "12", "surplus_money", "",
                "pay_time", Store.now() - 86400, "end_time", Store.now() + 86400 * 30));
        StandIn.store().insert("card_orders", "card_order_id", Store.row("user_id", 1, "card_id", 1, "status", 1, "type", 1,
                "card_name", "旅居周卡", "price", "900.00", "surplus_days", "7", "surplus_money", "",
                "pay_time", Store.now() - 86400 * 200, "end_time", Store.now() - 86400));
    }
}
