/*
 * Holds a recharge amount and a red packet amount, both kept as strings, so any arithmetic needs
 * the caller to parse them first.
 */
package com.belvabex.happinesscommunity.entity;

public class RechargeRedPacket {
    /**
     * rechargeMoney : 0
     * redPacketMoney : 0
     */

    private String rechargeMoney;
    private String redPacketMoney;

    public String getRechargeMoney() {
        return rechargeMoney;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    public String getRedPacketMoney() {
        return redPacketMoney;
    }

    public void setRedPacketMoney(String redPacketMoney) {
        this.redPacketMoney = redPacketMoney;
    }
}
