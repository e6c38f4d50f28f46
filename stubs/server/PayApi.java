/*
 * Part of the stand-in of the app's backend (see StandIn): payment, wallet and pay password (MineService account calls,
 * the pay-info calls). A user's "balance" is a money string, "payPwd" the MD5 hex the app sends, "isSetPayPwd" and
 * "payPwdWrong" (wrong tries in a row) go with it. An order is any record, in whatever collection its area keeps it,
 * whose "orderId" or "id" is the one asked for and that has "orderMoney" or "orderMoneyTotal"; a balance payment
 * marks it "payStatus" "1". A scan payment to a shop ("shops" {shopId, shopName}) is such an order in "transfers".
 * "rechargeActivities" [{rechargeActivityId, rechargeRedpacketList: [{rechargeMoney, redPacketMoney, redPackets:
 * [{redPacketMoney, type, subName}]}]}] and "rechargeTypes" (pay codes) serve the wallet; a recharge is stored in
 * "recharges" {rechargeId, serialNumber, userId, money, rechargeActivityId, paid}. WeChat Pay and Alipay are billing
 * services that are not rebuilt: their pay-info calls give nothing to pay with, so a payment through them stays unpaid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;
import java.util.Random;

class PayApi {

    private static final int PASSWORD_TRIES = 5;
    private static final Random RANDOM = new Random();

    static void add(StandIn s) {
        s.on("GET", "/service/v10/userAccount/balance", r -> money(payer(s, r), "balance").toPlainString());

        // payStatus 4 paid, 1 wrong password, 2 the balance the app showed is no longer the account's
        s.on("POST", "/service/v10/userAccount/payByBalance", r -> {
            JsonObject u = payer(s, r);
            JsonObject order = order(s, r.need("orderId"));
            if ("1".equals(StandIn.str(order, "payStatus"))) {
                throw new StandIn.Fail("106", "订单已支付");
            }
            JsonObject result = new JsonObject();
            int wrong = u.has("payPwdWrong") ? u.get("payPwdWrong").getAsInt() : 0;
            if (wrong >= PASSWORD_TRIES || !r.need("password").equals(StandIn.str(u, "payPwd"))) {
                wrong = Math.min(wrong + 1, PASSWORD_TRIES);
                u.addProperty("payPwdWrong", wrong);
                result.addProperty("payStatus", 1);
                result.addProperty("passwordWrongCount", wrong);
                result.addProperty("passwordWrongMsg", wrong < PASSWORD_TRIES ? "支付密码错误，您还有" + (PASSWORD_TRIES - wrong) + "次机会"
                        : "支付密码已锁定，请找回密码");
                return result;
            }
            u.addProperty("payPwdWrong", 0);
            BigDecimal balance = money(u, "balance");
            BigDecimal due = money(order, order.has("orderMoney") ? "orderMoney" : "orderMoneyTotal");
            if (balance.compareTo(new BigDecimal(r.need("balance"))) != 0) {
                result.addProperty("payStatus", 2);
            } else if (balance.compareTo(due) < 0) {
                throw new StandIn.Fail("106", "余额不足");
            } else {
                u.addProperty("balance", balance.subtract(due).toPlainString());
                order.addProperty("payStatus", "1");
                result.addProperty("payStatus", 4);
                result.add("myMoney", u.get("balance"));
            }
            return result;
        });

        // "1" paid, "0" not
        s.on("GET", "/service/v10/userAccount/payStatus/{orderId}/{type}", r ->
                "1".equals(StandIn.str(order(s, r.need("orderId")), "payStatus")) ? "1" : "0");

        s.on("GET", "/service/v10/userAccount/sendCode/{phone}", r -> {
            s.putCode(ownPhone(s, r), String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });

        s.on("PUT", "/service/v10/userAccount/verifyCode/{phone}/{code}", r -> {
            checkCode(s, ownPhone(s, r), r.need("code"));
            return null;
        });

        s.on("PUT", "/service/v10/userAccount/payPwd", r -> {
            String phone = ownPhone(s, r);
            checkCode(s, phone, r.need("code"));
            JsonObject u = s.user(r);
            u.addProperty("payPwd", r.need("pwd"));
            u.addProperty("isSetPayPwd", true);
            u.addProperty("payPwdWrong", 0);
            s.removeCode(phone);
            return null;
        });

        s.on("GET", "/service/v10/recharge/rechargeActivity", r -> {
            s.user(r);
            JsonArray all = s.list("rechargeActivities");
            return all.size() == 0 ? new JsonObject() : all.get(0);
        });

        s.on("GET", "/service/v10/recharge/types", r -> s.list("rechargeTypes"));

        s.on("POST", "/service/v10/recharge/{moneyChange}", r -> {
            JsonObject u = s.user(r);
            BigDecimal money = new BigDecimal(r.need("moneyChange"));
            if (money.signum() <= 0) {
                throw StandIn.fail("充值金额有误");
            }
            JsonObject recharge = new JsonObject();
            recharge.addProperty("rechargeId", s.newId("recharges", "rechargeId"));
            recharge.addProperty("serialNumber", "CZ" + System.currentTimeMillis());
            recharge.add("userId", u.get("userId"));
            recharge.addProperty("money", money.toPlainString());
            recharge.addProperty("rechargeActivityId", r.param("rechargeActivityId"));
            recharge.addProperty("paid", false);
            s.list("recharges").add(recharge);
            JsonObject tier = tier(s, recharge);
            JsonObject data = new JsonObject();
            data.addProperty("isSuccess", false);
            data.add("rechargeId", recharge.get("rechargeId"));
            data.add("serialNumber", recharge.get("serialNumber"));
            data.add("redPacketMoney", tier == null ? null : tier.get("redPacketMoney"));
            return data;
        });

        // the red packets of the tier that a paid recharge reached
        s.on("GET", "/service/v10/recharge/redPacketByRechargeId/{rechargeId}", r -> {
            JsonObject u = s.user(r);
            JsonObject recharge = s.find("recharges", "rechargeId", r.need("rechargeId"));
            if (recharge == null || !u.get("userId").equals(recharge.get("userId"))) {
                throw StandIn.fail("充值记录不存在");
            }
            if (!recharge.get("paid").getAsBoolean()) {
                throw StandIn.fail("充值尚未到账");
            }
            JsonObject tier = tier(s, recharge);
            return tier == null || !tier.has("redPackets") ? new JsonArray() : tier.get("redPackets");
        });

        // a payment to a shop: an order of the typed amount, paid like any other
        s.on("GET", "/service/v10/transfer", r -> {
            JsonObject u = s.user(r);
            JsonObject shop = s.find("shops", "shopId", r.need("shopId"));
            if (shop == null) {
                throw StandIn.fail("商铺不存在");
            }
            BigDecimal money = new BigDecimal(r.need("moneyChange"));
            JsonObject transfer = new JsonObject();
            transfer.addProperty("orderId", "T" + (s.list("transfers").size() + 1));
            transfer.addProperty("serialNumber", "ZZ" + System.currentTimeMillis());
            transfer.add("shopId", shop.get("shopId"));
            transfer.add("userId", u.get("userId"));
            transfer.addProperty("orderMoney", money.setScale(2, RoundingMode.HALF_UP).toPlainString());
            s.list("transfers").add(transfer);
            JsonObject data = new JsonObject();
            data.add("rechargeId", transfer.get("orderId"));
            data.add("serialNumber", transfer.get("serialNumber"));
            return data;
        });

        // billing services: no merchant keys and no WeChat prepay order can be had here
        s.on("GET", "/service/v10/sr/payinfo/alia", r -> {
            s.user(r);
            throw StandIn.fail("暂不支持支付宝支付");
        });

        s.on("GET", "/service/v10/sr/payinfo/wechat", r -> {
            s.user(r);
            return new JsonObject();
        });
    }

    /** The account that pays: the one named by userId (a company's admin), else the session's user. */
    private static JsonObject payer(StandIn s, StandIn.Req r) {
        JsonObject u = s.user(r);
        if (r.param("userId") != null) {
            u = s.find("users", "userId", r.param("userId"));
            if (u == null) {
                throw StandIn.fail("账户不存在");
            }
        }
        return u;
    }

    private static JsonObject order(StandIn s, String id) {
        for (Map.Entry<String, JsonElement> coll : s.db.entrySet()) {
            if (!coll.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement e : coll.getValue().getAsJsonArray()) {
                if (!e.isJsonObject()) {
                    continue;
                }
                JsonObject o = e.getAsJsonObject();
                boolean priced = o.has("orderMoney") || o.has("orderMoneyTotal");
                if (priced && (id.equals(StandIn.str(o, "orderId")) || id.equals(StandIn.str(o, "id")))) {
                    return o;
                }
            }
        }
        throw StandIn.fail("订单不存在");
    }

    /** The tier of the recharge's activity with the largest amount the recharge reaches, or null. */
    private static JsonObject tier(StandIn s, JsonObject recharge) {
        JsonObject activity = s.find("rechargeActivities", "rechargeActivityId", StandIn.str(recharge, "rechargeActivityId"));
        JsonObject best = null;
        if (activity != null) {
            BigDecimal money = money(recharge, "money");
            for (JsonElement e : activity.getAsJsonArray("rechargeRedpacketList")) {
                JsonObject t = e.getAsJsonObject();
                if (money(t, "rechargeMoney").compareTo(money) <= 0
                        && (best == null || money(t, "rechargeMoney").compareTo(money(best, "rechargeMoney")) > 0)) {
                    best = t;
                }
            }
        }
        return best;
    }

    /** The phone of the path, which must be the session user's own. */
    private static String ownPhone(StandIn s, StandIn.Req r) {
        String phone = r.need("phone");
        if (!phone.equals(StandIn.str(s.user(r), "mobileNum"))) {
            throw StandIn.fail("手机号与账户不符");
        }
        return phone;
    }

    private static void checkCode(StandIn s, String phone, String code) {
        if (!code.equals(s.lastCode(phone))) {
            throw StandIn.fail("验证码错误");
        }
    }

    private static BigDecimal money(JsonObject o, String field) {
        String v = StandIn.str(o, field);
        return new BigDecimal(v == null ? "0" : v).setScale(2, RoundingMode.HALF_UP);
    }
}
