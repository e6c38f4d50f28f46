/*
 * Part of the stand-in of the app's backend (see StandIn): the mine area, messages and app update (MineService,
 * MessageService, the invoice calls of EnterpriseService). On the user record: nickName, sex, birthday,
 * headPicName, intCnt (points), isAccept (notices "1" on / "0" off), invoice {the fields of the app's InvoiceResp}.
 * "bills" {id, userId, the fields of a bill row (type, specialType, moneyType, subName, subPic, moneyChangeStr, date1,
 * parseDate "yyyyMMdd") and of its detail (intime, money, serialNumber, list, itemList, ...)}.
 * "pointLogs" {userId, type 0 earned / 1 spent, redeemId, remark, intime, intNum}, "pointProducts" {productId,
 * communityId, name, requiredScore, unit, tips, terms, detailDesc, picUrl, album, remainingNumber, maxRedeemNumber,
 * availableFrom, availableTo (epoch seconds)}, "pointOrders" (an exchange: orderId, userId, the app's order fields).
 * "suggestions" {sugId, userId, communityId, intime, suggestion, picIds, replyStatus, replyUserName, reply,
 * replyTime, replyPicIds}; the photos are NeighbourApi's "images". "notices" {noticeId, userId, classify "1" own /
 * "2" company, noticeType "9" town / "2" service / "5" activity / "1" system, noticeTitle, noticeContent, intime,
 * resCode, refId, isRead}. "letters" (private letters: id, fromUserId, toUserId, msgContent, updatetime, msgReason,
 * isRead). The comment inbox lists the "comments" (ActiveApi) on the user's posts or replying to the user; the
 * user's "readComments" holds the ids seen. Their own posts, sign-ups and recommendations are read from
 * "neighbors", "activityUsers" and "resumeOrders". "appVersions" {mtype, version, versionName, content, isForce} and
 * "apk" (the text served as the update's package).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineApi {

    private static final String[] NOTICE_TYPES = {"9", "2", "5", "1"};

    static void add(StandIn s) {
        profile(s);
        bills(s);
        interactions(s);
        points(s);
        settings(s);
        notices(s);
        letters(s);
    }

    private static void profile(StandIn s) {
        s.on("GET", "/service/v10/userInfo/user", r -> StandIn.without(s.user(r), "password", "token", "payPwd"));

        s.on("POST", "/service/v10/userSetting/pic", r -> {
            JsonObject user = s.user(r);
            if (r.files.isEmpty()) {
                throw StandIn.fail("请选择图片");
            }
            JsonObject image = new JsonObject();
            String id = s.newId("images", "id");
            image.addProperty("id", id);
            image.addProperty("name", r.files.get(0));
            image.addProperty("urlPath", s.url() + "/images/" + id + "/" + r.files.get(0));
            s.list("images").add(image);
            user.add("headPicName", image.get("urlPath"));
            return image.get("urlPath");
        });

        for (String field : new String[]{"nickName", "sex", "birthday"}) {
            s.on("PUT", "/service/v10/userSetting/" + field + "/{value}", r -> {
                s.user(r).addProperty(field, r.need("value"));
                return null;
            });
        }

        // the code goes to the new phone (LoginApi's /v10/sms)
        s.on("PUT", "/service/v10/userSetting/phone", r -> {
            JsonObject user = s.user(r);
            String phone = r.need("newPhone");
            if (!r.need("oldPhone").equals(StandIn.str(user, "mobileNum"))) {
                throw StandIn.fail("旧手机号错误");
            }
            if (!r.need("verCode").equals(s.lastCode(phone))) {
                throw StandIn.fail("验证码错误");
            }
            if (s.find("users", "mobileNum", phone) != null) {
                throw StandIn.fail("该手机号已注册");
            }
            user.addProperty("mobileNum", phone);
            s.removeCode(phone);
            return null;
        });

        s.on("GET", "/service/v10/enterprise/list", r -> {
            String name = r.param("enterpriseName") == null ? "" : r.param("enterpriseName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.where("companies", o -> StandIn.same(r.param("communityId"), o, "communityId")
                    && StandIn.str(o, "companyName").contains(name))) {
                JsonObject row = new JsonObject();
                row.add("enterpriseId", c.get("companyId"));
                row.add("enterpriseName", c.get("companyName"));
                out.add(row);
            }
            return StandIn.page(out, r);
        });

        // a link waits for the company's review (EnterpriseApi's represent "3")
        s.on("PUT", "/service/v10/enterprise/employee/apply", r -> {
            JsonObject user = s.user(r);
            JsonObject company = s.find("companies", "companyId", r.need("enterpriseId"));
            if (company == null) {
                throw StandIn.fail("企业不存在");
            }
            if ("1".equals(StandIn.str(user, "represent")) || "2".equals(StandIn.str(user, "represent"))) {
                throw StandIn.fail("关联企业信息不可修改");
            }
            user.addProperty("userName", r.need("userName"));
            user.add("enterpriseId", company.get("companyId"));
            user.add("enterpriseName", company.get("companyName"));
            user.addProperty("represent", "3");
            return null;
        });
    }

    private static void bills(StandIn s) {
        // month "yyyy-MM" keeps the bills of that month; the latest first
        s.on("GET", "/service/v10/userInfo/bill/list", r -> {
            String me = StandIn.str(s.user(r), "userId");
            String month = r.param("month") == null ? "" : r.param("month").replace("-", "");
            List<JsonObject> out = s.where("bills", o -> me.equals(StandIn.str(o, "userId")) && StandIn.str(o, "parseDate").startsWith(month));
            out.sort((a, b) -> StandIn.str(b, "parseDate").compareTo(StandIn.str(a, "parseDate")));
            return StandIn.page(out, r);
        });

        s.on("GET", "/service/v10/userInfo/bill/detail/{id}", r -> own(s, r, "bills", "id", r.need("id"), "账单不存在"));
    }

    private static void interactions(StandIn s) {
        s.on("GET", "/service/v10/neighbors/my", r -> {
            JsonObject user = s.user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.newest("neighbors", o -> StandIn.str(user, "userId").equals(StandIn.str(o, "userId")))) {
                JsonObject o = StandIn.without(p, "praisers", "kind", "userId");
                o.add("userSimple", StandIn.without(user, "password", "token", "payPwd", "balance"));
                o.addProperty("topicPraise", p.has("praisers") ? p.getAsJsonArray("praisers").size() : 0);
                o.addProperty("topicMsgcnt", s.where("comments", c -> StandIn.str(p, "id").equals(StandIn.str(c, "neighborId"))).size());
                out.add(o);
            }
            return StandIn.page(out, r);
        });

        // the user's sign-ups with their activity's picture, end time and state
        s.on("GET", "/service/v10/activity/my", r -> {
            String me = StandIn.str(s.user(r), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject au : s.newest("activityUsers", o -> me.equals(StandIn.str(o, "userId")))) {
                JsonObject a = s.find("activities", "id", StandIn.str(au, "activityId"));
                JsonObject o = new JsonObject();
                o.add("actUserId", au.get("activityUserId"));
                o.addProperty("approveStatus", Integer.parseInt(StandIn.str(au, "userStatus")));
                if (a != null) {
                    o.add("entime", a.get("entime"));
                    o.add("activityPic", a.get("activityPic"));
                    o.add("applyStatus", a.get("applyStatus"));
                    o.addProperty("state", Integer.parseInt(StandIn.str(a, "applyStatus")));
                }
                out.add(o);
            }
            return StandIn.page(out, r);
        });

        // orderStatus 0 recommended, 1 paid (EnterpriseApi's actionType 2), 2 not matching (actionType 1)
        s.on("GET", "/service/v10/headhunter/myRecommend", r -> {
            String me = StandIn.str(s.user(r), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject order : s.newest("resumeOrders", o -> me.equals(StandIn.str(o, "recommendId")))) {
                JsonObject resume = s.find("resumes", "id", StandIn.str(order, "resumeId"));
                JsonObject job = s.find("jobs", "id", StandIn.str(order, "positionId"));
                JsonObject company = job == null ? null : s.find("companies", "companyId", StandIn.str(job, "enterpriseId"));
                String action = StandIn.str(order, "actionType");
                JsonObject o = new JsonObject();
                o.addProperty("userName", resume == null ? null : StandIn.str(resume, "name"));
                o.addProperty("enterpriseName", company == null ? null : StandIn.str(company, "companyName"));
                o.addProperty("orderStatus", "2".equals(action) ? 1 : "1".equals(action) ? 2 : 0);
                o.addProperty("reward", (int) Double.parseDouble(StandIn.str(order, "orderMoney")));
                out.add(o);
            }
            return StandIn.page(out, r);
        });
    }

    private static void points(StandIn s) {
        // filter 1: only the exchanges
        s.on("GET", "/service/v10/point/list", r -> {
            String me = StandIn.str(s.user(r), "userId");
            return StandIn.page(s.newest("pointLogs", o -> me.equals(StandIn.str(o, "userId"))
                    && (!"1".equals(r.param("filter")) || "1".equals(StandIn.str(o, "type")))), r);
        });

        s.on("GET", "/service/v10/point/order/{orderId}", r -> own(s, r, "pointOrders", "orderId", r.need("orderId"), "订单不存在"));

        s.on("GET", "/service/v10/point/product/list/{communityId}", r -> {
            s.user(r);
            return StandIn.page(s.where("pointProducts", o -> !o.has("communityId") || r.need("communityId").equals(StandIn.str(o, "communityId"))), r);
        });

        s.on("GET", "/service/v10/point/product/detail/{productId}", r -> product(s, r.need("productId")));

        // a refusal the app shows is the answer's {type != 0, errorType}
        s.on("POST", "/service/v10/point/product/buy", r -> {
            JsonObject user = s.user(r);
            JsonObject p = product(s, r.need("specId"));
            int num = Integer.parseInt(r.need("itemNum"));
            int total = num * p.get("requiredScore").getAsInt();
            int points = user.has("intCnt") ? user.get("intCnt").getAsInt() : 0;
            long now = System.currentTimeMillis() / 1000;
            JsonObject address = s.find("addresses", "id", r.need("addressId"));
            if (address == null || !StandIn.str(user, "userId").equals(StandIn.str(address, "userId"))) {
                throw StandIn.fail("收货地址不存在");
            }
            String error = num < 1 || total != Integer.parseInt(r.need("requiredTotalScore")) ? "兑换信息有误"
                    : now < p.get("availableFrom").getAsLong() || now > p.get("availableTo").getAsLong() ? "不在兑换时间内"
                    : num > p.get("remainingNumber").getAsInt() || num > p.get("maxRedeemNumber").getAsInt() ? "已到达兑换上限"
                    : total > points ? "当前积分不足" : null;
            JsonObject data = new JsonObject();
            data.addProperty("type", error == null ? 0 : 1);
            data.addProperty("errorType", error);
            if (error != null) {
                return data;
            }
            user.addProperty("intCnt", String.valueOf(points - total));
            p.addProperty("remainingNumber", p.get("remainingNumber").getAsInt() - num);
            JsonObject order = new JsonObject();
            String id = s.newId("pointOrders", "orderId");
            order.addProperty("orderId", id);
            order.add("userId", user.get("userId"));
            order.addProperty("orderCode", "P" + (100000 + Integer.parseInt(id)));
            order.add("contactName", address.get("name"));
            order.add("contactPhoneNumber", address.get("mobile"));
            order.addProperty("contactAddress", (StandIn.str(address, "city") == null ? "" : StandIn.str(address, "city")) + StandIn.str(address, "address"));
            order.addProperty("orderStatus", 0);
            order.addProperty("statusStr", "待受理");
            order.addProperty("submitDateTime", StandIn.now());
            order.add("name", p.get("name"));
            order.add("requiredScore", p.get("requiredScore"));
            order.addProperty("bookedNumber", String.valueOf(num));
            order.addProperty("requiredTotalScore", String.valueOf(total));
            s.list("pointOrders").add(order);
            JsonObject log = new JsonObject();
            log.add("userId", user.get("userId"));
            log.addProperty("type", 1);
            log.addProperty("redeemId", id);
            log.addProperty("remark", "兑换" + StandIn.str(p, "name"));
            log.addProperty("intime", StandIn.now());
            log.addProperty("intNum", String.valueOf(total));
            s.list("pointLogs").add(log);
            return data;
        });
    }

    private static void settings(StandIn s) {
        s.on("GET", "/service/v10/userSetting/myNotice", r -> {
            JsonObject data = new JsonObject();
            String accept = StandIn.str(s.user(r), "isAccept");
            data.addProperty("isAccept", accept == null ? "1" : accept);
            return data;
        });

        // the path part is the switch's state, "1" on or "0" off
        s.on("PUT", "/service/v10/userSetting/userNotice/{type}", r -> {
            s.user(r).addProperty("isAccept", "1".equals(r.need("type")) ? "1" : "0");
            return null;
        });

        s.on("GET", "/service/v10/getAppVersion/{mtype}", r -> {
            JsonObject v = s.find("appVersions", "mtype", r.need("mtype"));
            if (v == null) {
                throw StandIn.fail("暂无版本信息");
            }
            return StandIn.without(v, "mtype");
        });

        // the package that UpDateVersionUtils.Apk_Update_Url names
        s.on("GET", "/app/HappinessCommunity.apk", r -> new StandIn.Raw("application/vnd.android.package-archive",
                s.db.has("apk") ? s.db.get("apk").getAsString() : ""));

        s.on("POST", "/service/v10/user/advice/{type}", r -> {
            JsonObject user = s.user(r);
            String content = r.need("content");
            if (content.length() < 10 || content.length() > 800) {
                throw StandIn.fail("请输入10~800字建议内容");
            }
            JsonObject o = new JsonObject();
            o.addProperty("sugId", s.newId("suggestions", "sugId"));
            o.add("userId", user.get("userId"));
            o.add("communityId", user.get("communityId"));
            o.addProperty("intime", StandIn.now());
            o.addProperty("suggestion", content);
            JsonArray pics = new JsonArray();
            for (String id : r.param("picIds") == null ? new String[0] : r.param("picIds").split(",")) {
                if (s.find("images", "id", id) == null) {
                    throw StandIn.fail("图片不存在");
                }
                pics.add(id);
            }
            o.add("picIds", pics);
            o.addProperty("replyStatus", 0);
            s.list("suggestions").add(o);
            return null;
        });

        s.on("GET", "/service/v10/user/advice/{type}/my", r -> {
            String me = StandIn.str(s.user(r), "userId");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : s.newest("suggestions", o -> me.equals(StandIn.str(o, "userId")) && StandIn.same(r.param("communityId"), o, "communityId"))) {
                out.add(StandIn.without(o, "picIds", "replyPicIds"));
            }
            return StandIn.page(out, r);
        });

        s.on("GET", "/service/v10/user/advice/{id}", r -> {
            JsonObject o = own(s, r, "suggestions", "sugId", r.need("id"), "建议不存在");
            o.add("annexs", pictures(s, o.getAsJsonArray("picIds")));
            o.add("replyImg", pictures(s, o.getAsJsonArray("replyPicIds")));
            return StandIn.without(o, "picIds", "replyPicIds");
        });

        s.on("GET", "/service/v10/userSetting/invoice/", r -> {
            JsonObject user = s.user(r);
            return user.has("invoice") ? user.get("invoice") : new JsonObject();
        });

        for (String[] kind : new String[][]{{"normal", "enterpriseNameNormal", "enterpriseNoNormal"},
                {"special", "enterpriseNameSpecial", "enterpriseNo", "enterpriseAddress", "enterprisePhone", "enterpriseBank", "enterpriseBankAccount"}}) {
            s.on("PUT", "/service/v10/userSetting/invoice/" + kind[0], r -> {
                JsonObject user = s.user(r);
                if (!r.need(kind[2]).matches("[A-Za-z0-9]{18}")) {
                    throw StandIn.fail("请输入18位纳税人识别号");
                }
                if (!user.has("invoice")) {
                    user.add("invoice", new JsonObject());
                }
                for (int i = 1; i < kind.length; i++) {
                    user.getAsJsonObject("invoice").addProperty(kind[i], r.need(kind[i]));
                }
                return null;
            });
        }
    }

    private static void notices(StandIn s) {
        // per notice type: the unread count and the latest notice
        s.on("GET", "/service/v10/message/person/getMessageTopicList", r -> {
            JsonObject user = s.user(r);
            JsonArray out = new JsonArray();
            for (String type : NOTICE_TYPES) {
                List<JsonObject> list = myNotices(s, user, r.need("classify"), type);
                JsonObject o = new JsonObject();
                o.addProperty("noticeType", type);
                o.addProperty("noticeCnt", unread(list));
                o.addProperty("noticeTitle", list.isEmpty() ? "暂无通知" : StandIn.str(list.get(0), "noticeTitle"));
                o.addProperty("intime", list.isEmpty() ? null : StandIn.str(list.get(0), "intime"));
                out.add(o);
            }
            return out;
        });

        // reading a list marks its notices read
        s.on("GET", "/service/v10/message/person/getNotifyListPage", r -> {
            JsonObject data = StandIn.page(myNotices(s, s.user(r), r.need("classify"), r.need("noticeType")), r);
            JsonArray shown = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("resultList")) {
                shown.add(StandIn.without(e.getAsJsonObject(), "userId", "isRead"));
                e.getAsJsonObject().addProperty("isRead", true);
            }
            data.add("resultList", shown);
            return data;
        });

        s.on("GET", "/service/v10/message/person/getTotalNum", r -> {
            JsonObject user = s.user(r);
            JsonObject data = new JsonObject();
            data.addProperty("personNotice", unread(myNotices(s, user, "1", null)));
            data.addProperty("enterpriseNotice", unread(myNotices(s, user, "2", null)));
            data.addProperty("chatNotice", unread(s.where("letters", o -> StandIn.str(user, "userId").equals(StandIn.str(o, "toUserId")))));
            return data;
        });
    }

    private static void letters(StandIn s) {
        // one row a person written with, the latest letter first
        s.on("GET", "/service/v10/message/list", r -> {
            String me = StandIn.str(s.user(r), "userId");
            Map<String, JsonObject> talks = new LinkedHashMap<>();
            for (JsonObject l : s.newest("letters", o -> me.equals(StandIn.str(o, "fromUserId")) || me.equals(StandIn.str(o, "toUserId")))) {
                String other = me.equals(StandIn.str(l, "fromUserId")) ? StandIn.str(l, "toUserId") : StandIn.str(l, "fromUserId");
                JsonObject row = talks.get(other);
                if (row == null) {
                    JsonObject u = s.find("users", "userId", other);
                    row = new JsonObject();
                    row.addProperty("userId", other);
                    row.addProperty("userName", u == null ? null : name(u));
                    row.addProperty("headPicName", u == null ? null : StandIn.str(u, "headPicName"));
                    row.add("msgContent", l.get("msgContent"));
                    row.add("updatetime", l.get("updatetime"));
                    row.add("msgReason", l.get("msgReason"));
                    row.addProperty("unReadCnt", 0);
                    talks.put(other, row);
                }
                if (me.equals(StandIn.str(l, "toUserId")) && !read(l)) {
                    row.addProperty("unReadCnt", row.get("unReadCnt").getAsInt() + 1);
                }
            }
            return StandIn.page(new ArrayList<>(talks.values()), r);
        });

        // the letters with one person, the oldest first; reading them marks them read
        s.on("GET", "/service/v10/message/detail", r -> {
            String me = StandIn.str(s.user(r), "userId");
            String other = r.need("userId");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("letters")) {
                JsonObject l = e.getAsJsonObject();
                if (me.equals(StandIn.str(l, "fromUserId")) && other.equals(StandIn.str(l, "toUserId"))
                        || other.equals(StandIn.str(l, "fromUserId")) && me.equals(StandIn.str(l, "toUserId"))) {
                    out.add(letter(s, l));
                    if (me.equals(StandIn.str(l, "toUserId"))) {
                        l.addProperty("isRead", true);
                    }
                }
            }
            return out;
        });

        s.on("POST", "/service/v10/message", r -> {
            JsonObject user = s.user(r);
            if (s.find("users", "userId", r.need("userId")) == null) {
                throw StandIn.fail("用户不存在");
            }
            JsonObject l = new JsonObject();
            l.addProperty("id", s.newId("letters", "id"));
            l.add("fromUserId", user.get("userId"));
            l.addProperty("toUserId", r.need("userId"));
            l.addProperty("msgContent", r.need("msgContent"));
            l.addProperty("updatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            l.addProperty("msgReason", Integer.parseInt(r.param("msgReason") == null ? "0" : r.param("msgReason").split(",")[0]));
            l.addProperty("isRead", false);
            s.list("letters").add(l);
            return letter(s, l);
        });

        s.on("GET", "/service/v10/notice/getCommentCnt", r -> {
            JsonObject user = s.user(r);
            int unread = 0;
            for (JsonObject c : inbox(s, user)) {
                unread += seen(user).contains(c.get("id")) ? 0 : 1;
            }
            JsonObject data = new JsonObject();
            data.addProperty("commentCnt", String.valueOf(unread));
            return data;
        });

        // the comments on the user's posts or replying to the user; reading them marks them seen
        s.on("GET", "/service/v10/message/info/notice", r -> {
            JsonObject user = s.user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : inbox(s, user)) {
                JsonObject post = s.find("neighbors", "id", StandIn.str(c, "neighborId"));
                JsonObject replied = StandIn.str(c, "msgId") == null ? null : s.find("comments", "id", StandIn.str(c, "msgId"));
                JsonObject from = s.find("users", "userId", StandIn.str(c, "fromUserId"));
                JsonObject o = new JsonObject();
                o.add("id", c.get("id"));
                o.add("neighborId", c.get("neighborId"));
                o.addProperty("type", post == null ? 1 : "cooperation".equals(StandIn.str(post, "kind")) ? 3 : 0);
                o.add("msgContent", c.get("msgContent"));
                o.add("intime", c.get("intime"));
                o.addProperty("toContent", replied != null ? StandIn.str(replied, "msgContent") : post != null ? StandIn.str(post, "topicContent") : null);
                o.addProperty("isRead", seen(user).contains(c.get("id")));
                if (from != null) {
                    JsonObject fu = new JsonObject();
                    fu.add("id", from.get("userId"));
                    fu.addProperty("nickName", name(from));
                    fu.add("headPicName", from.get("headPicName"));
                    o.add("fromUser", fu);
                }
                out.add(o);
            }
            JsonObject data = StandIn.page(out, r);
            for (JsonElement e : data.getAsJsonArray("resultList")) {
                if (!seen(user).contains(e.getAsJsonObject().get("id"))) {
                    seen(user).add(e.getAsJsonObject().get("id"));
                }
            }
            return data;
        });
    }

    // ---- helpers ----

    /** The comments to the user (replies to them, or comments on their posts) by others, the latest first. */
    private static List<JsonObject> inbox(StandIn s, JsonObject user) {
        String me = StandIn.str(user, "userId");
        return s.newest("comments", c -> {
            if (me.equals(StandIn.str(c, "fromUserId"))) {
                return false;
            }
            if (StandIn.str(c, "toUserId") != null) {
                return me.equals(StandIn.str(c, "toUserId"));
            }
            JsonObject post = s.find("neighbors", "id", StandIn.str(c, "neighborId"));
            return post != null && me.equals(StandIn.str(post, "userId"));
        });
    }

    /** The ids of the comments the user has read (kept on the user record). */
    private static JsonArray seen(JsonObject user) {
        if (!user.has("readComments")) {
            user.add("readComments", new JsonArray());
        }
        return user.getAsJsonArray("readComments");
    }

    private static JsonObject letter(StandIn s, JsonObject l) {
        JsonObject u = s.find("users", "userId", StandIn.str(l, "fromUserId"));
        JsonObject o = new JsonObject();
        o.add("userId", l.get("fromUserId"));
        o.addProperty("headPicName", u == null ? null : StandIn.str(u, "headPicName"));
        o.add("updatetime", l.get("updatetime"));
        o.add("msgContent", l.get("msgContent"));
        return o;
    }

    private static String name(JsonObject u) {
        return u.has("nickName") ? StandIn.str(u, "nickName") : StandIn.str(u, "userName");
    }

    private static boolean read(JsonObject o) {
        return o.has("isRead") && o.get("isRead").getAsBoolean();
    }

    private static int unread(List<JsonObject> list) {
        int n = 0;
        for (JsonObject o : list) {
            n += read(o) ? 0 : 1;
        }
        return n;
    }

    /** The user's notices of one classify (and type, when given), the latest first. */
    private static List<JsonObject> myNotices(StandIn s, JsonObject user, String classify, String type) {
        return s.newest("notices", o -> StandIn.str(user, "userId").equals(StandIn.str(o, "userId"))
                && classify.equals(StandIn.str(o, "classify")) && StandIn.same(type, o, "noticeType"));
    }

    /** The photos of the ids as the app reads them: [{name: url}]. */
    private static JsonArray pictures(StandIn s, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            JsonObject image = s.find("images", "id", id.getAsString());
            if (image != null) {
                JsonObject o = new JsonObject();
                o.add("name", image.get("urlPath"));
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject product(StandIn s, String id) {
        JsonObject p = s.find("pointProducts", "productId", id);
        if (p == null) {
            throw StandIn.fail("商品不存在");
        }
        return p;
    }

    /** A copy of the token's user's record of the collection with the field's value; else fails with msg. */
    private static JsonObject own(StandIn s, StandIn.Req r, String coll, String field, String value, String msg) {
        JsonObject o = s.find(coll, field, value);
        if (o == null || !StandIn.str(s.user(r), "userId").equals(StandIn.str(o, "userId"))) {
            throw StandIn.fail(msg);
        }
        return StandIn.without(o, "userId");
    }
}
