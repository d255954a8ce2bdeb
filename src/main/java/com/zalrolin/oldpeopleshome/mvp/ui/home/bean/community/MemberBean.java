/*
 * Describes a membership account: an identifier, a card, the balance, recharged and used amounts,
 * and a nested MembershipTypeBean with the type's name and background. Every accessor reads or
 * writes its field directly.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community;

import java.io.Serializable;

public class MemberBean implements Serializable {
    private String id;
    private String card;
    /**
     * balance, recharged and used are Strings, so any arithmetic on them needs parsing first. For
     * instance, new BigDecimal("12.50") works, but it throws NumberFormatException on non-numeric
     * text.
     */
    private String balance;
    private String recharged;
    private String used;
    /**
     * Null until set, so reading getMembership_type().getName() needs a null check.
     */
    private MembershipTypeBean membership_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getRecharged() {
        return recharged;
    }

    public void setRecharged(String recharged) {
        this.recharged = recharged;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public MembershipTypeBean getMembership_type() {
        return membership_type;
    }

    public void setMembership_type(MembershipTypeBean membership_type) {
        this.membership_type = membership_type;
    }

    /**
     * Static nested, so it can be created and serialized apart from a MemberBean.
     */
    public static class MembershipTypeBean implements Serializable {
        private String name;
        private String background;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBackground() {
            return background;
        }

        public void setBackground(String background) {
            this.background = background;
        }
    }
}
