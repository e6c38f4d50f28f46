/*
 * Response entity carrying a list of attachments and an int type tag. The class constants FUN,
 * DRIVER and CHAT are 10, 11 and 12, but setType accepts any int.
 */
package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.net.BaseEntity;

import java.util.List;

public class SocialBean extends BaseEntity{
    private List<AnnexBean> annexsBeen;
    /**
     * Capitalised, unlike the setter's parameter, so setType can assign it without "this". No
     * check ties it to the three constants.
     */
    private int Type;
    public static final int FUN = 10;
    public static final int DRIVER = 11;
    public static final int CHAT = 12;


    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public List<AnnexBean> getAnnexsBeen() {
        return annexsBeen;
    }

    public void setAnnexsBeen(List<AnnexBean> annexsBeen) {
        this.annexsBeen = annexsBeen;
    }
}
