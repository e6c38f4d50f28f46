/*
 * Holds the product-detail response, where data splits into the product info and its comment
 * block. Info carries the gallery pictures (Mutiple) and the option groups, and each group holds
 * its Child choices. Comment carries the counts, radio and the comment items. Every field is read
 * through a getter only. Child.choose is the one field with a setter, so it is the only value the
 * screen can change after the response is held here.
 */
package com.belvabex.happinesscommunity.activity.home;

import com.belvabex.happinesscommunity.entity.OnlineShoppingCommentBean;
import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

/**
 * Product detail of the shop: the product (info) and its comments.
 */
public class GoodsBean extends BaseEntity {
    /**
     * getData returns this field as it is, with no null check or copy, so callers must handle null
     * before they read info or comment.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private Info info;
        private Comment comment;

        public Info getInfo() {
            return info;
        }

        public Comment getComment() {
            return comment;
        }
    }

    public static class Info {
        private String title;
        /**
         * Price, inventory and sales are kept as text exactly as held, and callers parse them when
         * they need numbers.
         */
        private String price;
        private String inventory;
        private String sales;
        private boolean collect;
        /**
         * Gallery pictures, one Mutiple per src, in the order of the list.
         */
        private List<Mutiple> multiple;
        /**
         * Option groups, whose Child choices can each be marked chosen on the screen.
         */
        private List<Option> option;

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getInventory() {
            return inventory;
        }

        public String getSales() {
            return sales;
        }

        public boolean isCollect() {
            return collect;
        }

        public List<Mutiple> getMultiple() {
            return multiple;
        }

        public List<Option> getOption() {
            return option;
        }
    }

    /**
     * One picture of the product gallery.
     */
    public static class Mutiple {
        private String src;

        public String getSrc() {
            return src;
        }
    }

    /**
     * A group of options (a spec such as colour), with its choices.
     */
    public static class Option {
        private String title;
        private List<Child> child;

        public String getTitle() {
            return title;
        }

        public List<Child> getChild() {
            // The choices come back as the list itself, so setChoose on an element changes the
            // instance that this response holds.
            return child;
        }
    }

    /**
     * One choice of an option group; method is the parameter name it is sent under.
     */
    public static class Child {
        private String title;
        private String name;
        private String method;
        private String price;
        private String num;
        /**
         * Picked on the screen; not sent by the backend.
         */
        private boolean choose;

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getMethod() {
            return method;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public boolean isChoose() {
            return choose;
        }

        /**
         * This is the only setter in the whole response. The screen flips choose as the user
         * picks, while every other field keeps the value it was given.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }

    /**
     * Comment counts per kind (type1..type5), the rating and the comments.
     */
    public static class Comment {
        private String radio;
        private String type1;
        private String type2;
        private String type3;
        private String type4;
        private String type5;
        /**
         * The comment items, typed as OnlineShoppingCommentBean. The list comes back as it is, so
         * it may be null.
         */
        private List<OnlineShoppingCommentBean> item;

        public String getRadio() {
            return radio;
        }

        public String getType1() {
            return type1;
        }

        public String getType2() {
            return type2;
        }

        public String getType3() {
            return type3;
        }

        public String getType4() {
            return type4;
        }

        public String getType5() {
            return type5;
        }

        public List<OnlineShoppingCommentBean> getItem() {
            return item;
        }
    }
}
