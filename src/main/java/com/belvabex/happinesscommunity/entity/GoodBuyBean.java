package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.activity.home.SubmitBean;
import com.belvabex.happinesscommunity.net.BaseEntity;
import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The shop cart ("myShopCart"): its lines; the options of a line are read from the raw answer.
 */
public class GoodBuyBean extends BaseEntity {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data implements Serializable {
        private String id;
        private String title;
        private String preview;
        private String price;
        private String num;
        private String time;
        /**
         * Ticked on the screen.
         */
        private boolean choose;
        private double allMoney;
        /**
         * Not "option": the submitted SubmitDataBean holds the raw options under that name.
         */
        private List<OptionBean> optionList;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPreview() {
            return preview;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getTime() {
            return time;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }

        public void setAllMoney(double allMoney) {
            this.allMoney = allMoney;
        }

        public List<OptionBean> getOption() {
            return optionList;
        }

        public void setOption(List<OptionBean> option) {
            this.optionList = option;
        }

        /**
         * A copy of this line for the order submission (without the options).
         */
        public SubmitBean.SubmitDataBean transForData() {
            SubmitBean.SubmitDataBean bean = new SubmitBean.SubmitDataBean();
            Data copy = bean;
            copy.id = id;
            copy.title = title;
            copy.preview = preview;
            copy.price = price;
            copy.num = num;
            copy.time = time;
            copy.allMoney = allMoney;
            return bean;
        }

        /**
         * The options in the shape the backend uses: one object per option, keyed by its name.
         */
        public List<JsonObject> transFor() {
            List<JsonObject> list = new ArrayList<>();
            if (optionList != null) {
                for (OptionBean option : optionList) {
                    JsonObject value = new JsonObject();
                    value.addProperty("name", option.getName());
                    JsonObject item = new JsonObject();
                    item.add(option.getOptionKey(), value);
                    list.add(item);
                }
            }
            return list;
        }

        /**
         * One chosen option of a line: optionKey is the option's name, name the chosen value.
         */
        public static class OptionBean implements Serializable {
            private String optionKey;
            private String name;

            public String getOptionKey() {
                return optionKey;
            }

            public void setOptionKey(String optionKey) {
                this.optionKey = optionKey;
            }

            public String getName() {
                return name;
            }
        }
    }
}
