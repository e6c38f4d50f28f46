package com.belvabex.happinesscommunity.entity;

import com.belvabex.happinesscommunity.entity.resp.MeetTypeResp;

/**
 * A kind of meeting place, as a screening choice.
 */
public class MeetTypeBean extends MeetTypeResp.DataBean {
    /**
     * Chosen on the screen.
     */
    private boolean chooseType;

    public boolean isChooseType() {
        return chooseType;
    }

    public void setChooseType(boolean chooseType) {
        this.chooseType = chooseType;
    }
}
