/*
 * Part of the stand-in of the app's backend (see StandIn): community activities (ActiveService and the MessageService calls they use).
 * "activities" {id, activityTitle, communityId, applyStatus ("1" not open yet, "2" open, "3" closed), joinRange ("1" anyone,
 * "2" verified company staff, "3" linked to a company), activityPic, intime, entime, content (HTML), address, time, agreement,
 * stype, signinIntegra, itemList [{id, itemName}]}. "activityUsers": one record per person signed up {activityUserId, applyId
 * (one sign-up of one or more people), activityId, itemId, userId, applicantId, note, qrcode, userStatus ("1" under review,
 * "2" passed, "3" refused, "4" cancelled)}. "comments" {id, neighborId (the activity), msgContent, intime, fromUserId,
 * toUserId, msgId, type}: the comment list and delete below serve NeighbourApi's posts too.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Registers the community activity and comment routes on the StandIn backend; each handler reads
 * the request through r.param or r.need and works on the lists "activities", "activityUsers",
 * "users", "communities" and "comments" held by s. The apply route writes activityUsers records,
 * and the detail, pass and cancel routes reach those records by activityUserId through mine.
 * signUp decides which records still stand, and both the repeat check in apply and the people list
 * built by joined go through it. The comment routes append to or remove from "comments", and
 * comments() filters that list by neighborId.
 */
class ActiveApi {

    /**
     * Makes the nine-digit pass code given to each new sign-up record.
     */
    private static final Random RANDOM = new Random();

    static void add(StandIn s) {
        // with joinRange: only the activities open to that range
        s.on("GET", "/service/v10/activity/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("activities")) {
                JsonObject a = e.getAsJsonObject();
                if (StandIn.same(r.param("communityId"), a, "communityId") && StandIn.same(r.param("joinRange"), a, "joinRange")) {
                    out.add(a);
                }
            }
            return StandIn.page(out, r);
        });

        s.on("GET", "/service/v10/activity/detail/{id}", r -> {
            // The stored activity is deep-copied, so joinUserList and the two counts go into the
            // reply only and never into the "activities" list.
            JsonObject a = activity(s, r.need("id")).deepCopy();
            JsonArray joined = joined(s, StandIn.str(a, "id"));
            a.add("joinUserList", joined);
            a.addProperty("applyUserCount", joined.size());
            a.addProperty("commentCount", comments(s, StandIn.str(a, "id")).size());
            return a;
        });

        s.on("GET", "/service/v10/activity/apply/list", r -> {
            // Called only for its check: an unknown activityId fails with the deleted-activity
            // message instead of giving an empty page.
            activity(s, r.need("activityId"));
            return StandIn.page(joined(s, r.need("activityId")), r);
        });

        s.on("GET", "/service/v10/activity/item/{activeId}", r -> {
            JsonObject a = activity(s, r.need("activeId"));
            JsonObject o = new JsonObject();
            // Only the fields the activity has are copied; a missing one is left out of the reply
            // rather than sent as null.
            for (String f : new String[]{"address", "time", "agreement", "stype", "signinIntegra", "itemList"}) {
                if (a.has(f)) {
                    o.add(f, a.get(f));
                }
            }
            return o;
        });

        // the staff of a company (status 1: those the company has taken in) that may be signed up
        s.on("GET", "/service/v10/activity/enterprise/member/list", r -> {
            s.user(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.list("users")) {
                JsonObject u = e.getAsJsonObject();
                String represent = StandIn.str(u, "represent");
                // The userId goes out as activityUserId, and the apply route later looks up each
                // id of memberIds in "users" by userId.
                if (r.need("enterpriseId").equals(StandIn.str(u, "enterpriseId")) && ("1".equals(represent) || "2".equals(represent))) {
                    JsonObject m = new JsonObject();
                    m.addProperty("activityUserId", StandIn.str(u, "userId"));
                    m.addProperty("userName", StandIn.str(u, "userName"));
                    m.addProperty("headPicName", StandIn.str(u, "headPicName"));
                    m.addProperty("state", "1");
                    out.add(m);
                }
            }
            return StandIn.page(out, r);
        });

        // one sign-up for the people of memberIds; each waits for review
        s.on("POST", "/service/v10/activity/apply", r -> {
            JsonObject me = s.user(r);
            JsonObject a = activity(s, r.need("activityCommunityId"));
            String activityId = StandIn.str(a, "id");
            // Only "1" and "3" are refused; "2", or any other or missing applyStatus, lets the
            // sign-up go on.
            if ("1".equals(StandIn.str(a, "applyStatus"))) {
                throw StandIn.fail("报名未开始");
            }
            if ("3".equals(StandIn.str(a, "applyStatus"))) {
                throw StandIn.fail("报名已结束");
            }
            if (item(a, r.need("itemId")) == null) {
                throw StandIn.fail("参与项目不存在");
            }
            // Every member is checked before any record is written, so a failure on, say, the
            // third id of three leaves no records behind. Ids are trimmed, so "7, 9" works. An id
            // given twice in memberIds gets two records, because signUp only sees records stored
            // before this call.
            List<String> members = new ArrayList<>();
            for (String id : r.need("memberIds").split(",")) {
                JsonObject u = s.find("users", "userId", id.trim());
                if (u == null) {
                    throw StandIn.fail("参与人不存在");
                }
                if (signUp(s, activityId, id.trim()) != null) {
                    throw StandIn.fail(StandIn.str(u, "userName") + "已报名");
                }
                members.add(id.trim());
            }
            // All the records of this request share one applyId; the sign-up detail route groups
            // the people by it.
            String applyId = s.newId("activityUsers", "applyId");
            for (String id : members) {
                JsonObject o = new JsonObject();
                o.addProperty("activityUserId", s.newId("activityUsers", "activityUserId"));
                o.addProperty("applyId", applyId);
                o.addProperty("activityId", activityId);
                o.addProperty("itemId", r.need("itemId"));
                o.addProperty("userId", id);
                o.addProperty("applicantId", StandIn.str(me, "userId"));
                o.addProperty("note", r.param("note"));
                // Zero-padded to nine digits, for example 4211 becomes "000004211".
                o.addProperty("qrcode", String.format("%09d", RANDOM.nextInt(1000000000)));
                // Each person starts under review; only statuses "1" and "2" count as signed up in
                // signUp.
                o.addProperty("userStatus", "1");
                s.list("activityUsers").add(o);
            }
            return null;
        });

        // a sign-up with all the people it holds
        s.on("GET", "/service/v10/activity/apply/detail/{activityUserId}", r -> {
            // Fails unless the caller is the person on the record or the one who made the sign-up.
            JsonObject mine = mine(s, r);
            JsonObject a = activity(s, StandIn.str(mine, "activityId"));
            JsonObject o = new JsonObject();
            o.addProperty("activityId", StandIn.str(a, "id"));
            o.addProperty("activityTitle", StandIn.str(a, "activityTitle"));
            o.addProperty("address", StandIn.str(a, "address"));
            o.addProperty("time", StandIn.str(a, "time"));
            o.addProperty("item", itemName(a, mine));
            o.addProperty("note", StandIn.str(mine, "note"));
            JsonArray users = new JsonArray();
            for (JsonElement e : s.list("activityUsers")) {
                JsonObject au = e.getAsJsonObject();
                // Every record of the same sign-up is listed, whatever its userStatus, so
                // cancelled or refused people still appear with their status.
                if (StandIn.str(mine, "applyId").equals(StandIn.str(au, "applyId"))) {
                    JsonObject u = s.find("users", "userId", StandIn.str(au, "userId"));
                    JsonObject row = new JsonObject();
                    row.addProperty("activityUserId", StandIn.str(au, "activityUserId"));
                    // A record whose user is no longer in "users" still gets a row, with null name
                    // and phone.
                    row.addProperty("userName", u == null ? null : StandIn.str(u, "userName"));
                    row.addProperty("telephone", u == null ? null : StandIn.str(u, "mobileNum"));
                    row.addProperty("qrcode", StandIn.str(au, "qrcode"));
                    row.addProperty("userStatus", StandIn.str(au, "userStatus"));
                    users.add(row);
                }
            }
            o.add("users", users);
            return o;
        });

        // the pass of one person (MessageService)
        s.on("GET", "/service/v10/activity/apply/code/{activityUserId}", r -> {
            JsonObject mine = mine(s, r);
            JsonObject a = activity(s, StandIn.str(mine, "activityId"));
            JsonObject u = s.find("users", "userId", StandIn.str(mine, "userId"));
            JsonObject c = s.find("communities", "communityId", StandIn.str(a, "communityId"));
            JsonObject o = new JsonObject();
            o.addProperty("activityId", StandIn.str(a, "id"));
            o.addProperty("activityTitle", StandIn.str(a, "activityTitle"));
            o.addProperty("activityAddress", StandIn.str(a, "address"));
            o.addProperty("activityTime", StandIn.str(a, "time"));
            o.addProperty("item", itemName(a, mine));
            o.addProperty("communityName", c == null ? null : StandIn.str(c, "communityName"));
            o.addProperty("qrcode", StandIn.str(mine, "qrcode"));
            o.addProperty("userName", u == null ? null : StandIn.str(u, "userName"));
            o.addProperty("telephone", u == null ? null : StandIn.str(u, "mobileNum"));
            // The activity's applyStatus, not the person's; the person's own status follows as a
            // number.
            o.addProperty("state", StandIn.str(a, "applyStatus"));
            // Sent as a number, unlike the other fields; records written by the apply route hold
            // "1" to "4", and a non-numeric value would throw NumberFormatException.
            o.addProperty("userStatus", Integer.parseInt(StandIn.str(mine, "userStatus")));
            return o;
        });

        // cancels one person's sign-up (MessageService)
        s.on("DELETE", "/service/v10/activity/apply/{activityUserId}", r -> {
            JsonObject mine = mine(s, r);
            // The activityId of the request must also match the record, besides the ownership
            // check in mine.
            if (!r.need("activityId").equals(StandIn.str(mine, "activityId"))) {
                throw StandIn.fail("报名不存在");
            }
            if ("4".equals(StandIn.str(mine, "userStatus"))) {
                throw StandIn.fail("报名已取消");
            }
            // The record stays in the list with status "4"; signUp then ignores it, so the person
            // leaves joined and may sign up again.
            mine.addProperty("userStatus", "4");
            return null;
        });

        // ---- comments ----
        // the latest first; the fields both the activity's and the neighbourhood's comment beans read
        s.on("GET", "/service/v10/message/info/neighbor/{id}", r -> {
            JsonArray all = comments(s, r.need("id"));
            JsonArray out = new JsonArray();
            // Comments are appended in the order written, so walking the list backwards gives the
            // latest first.
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject c = all.get(i).getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", StandIn.str(c, "id"));
                o.addProperty("msgContent", StandIn.str(c, "msgContent"));
                // Text and time go out under two names each, because the two comment beans read
                // different keys.
                o.addProperty("content", StandIn.str(c, "msgContent"));
                o.addProperty("intime", StandIn.str(c, "intime"));
                o.addProperty("inTime", StandIn.str(c, "intime"));
                o.add("fromUser", person(s, StandIn.str(c, "fromUserId")));
                o.add("toUser", person(s, StandIn.str(c, "toUserId")));
                out.add(o);
            }
            return StandIn.page(out, r);
        });

        // a comment on an activity (modelType 0), or with msgId and toUserId a reply; NeighbourApi takes the posts' models
        s.on("POST", "/service/v10/message/info/{modelType}/{id}", r -> {
            JsonObject me = s.user(r);
            // Only modelType "0" is handled here; any other value fails.
            if (!"0".equals(r.need("modelType"))) {
                throw StandIn.fail("不支持的操作");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", s.newId("comments", "id"));
            c.addProperty("neighborId", r.need("id"));
            c.addProperty("msgContent", r.need("msgContent"));
            c.addProperty("intime", StandIn.now());
            c.addProperty("fromUserId", StandIn.str(me, "userId"));
            c.addProperty("toUserId", r.param("toUserId"));
            c.addProperty("msgId", r.param("msgId"));
            c.addProperty("type", r.param("type"));
            s.list("comments").add(c);
            return null;
        });

        s.on("DELETE", "/service/v10/message/info/{id}", r -> {
            JsonObject me = s.user(r);
            JsonObject c = s.find("comments", "id", r.need("id"));
            if (c == null) {
                throw StandIn.fail("评论不存在");
            }
            // Only the author may delete a comment; another user gets a failure and the list is
            // left unchanged.
            if (!StandIn.str(me, "userId").equals(StandIn.str(c, "fromUserId"))) {
                throw StandIn.fail("只能删除自己的评论");
            }
            s.list("comments").remove(c);
            return null;
        });
    }

    private static JsonObject activity(StandIn s, String id) {
        JsonObject a = s.find("activities", "id", id);
        if (a == null) {
            throw StandIn.fail("活动已删除");
        }
        return a;
    }

    /**
     * Gives null when the activity has no itemList or no item carries that id; the apply route
     * turns null into its missing-item failure.
     */
    private static JsonObject item(JsonObject activity, String itemId) {
        if (activity.has("itemList")) {
            for (JsonElement e : activity.getAsJsonArray("itemList")) {
                if (itemId.equals(StandIn.str(e.getAsJsonObject(), "id"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Null when the sign-up's item is no longer in the activity's itemList, so the replies then
     * carry a null item name.
     */
    private static String itemName(JsonObject activity, JsonObject signUp) {
        JsonObject item = item(activity, StandIn.str(signUp, "itemId"));
        return item == null ? null : StandIn.str(item, "itemName");
    }

    /** A person's sign-up for an activity that still stands (under review or passed), or null. */
    private static JsonObject signUp(StandIn s, String activityId, String userId) {
        for (JsonElement e : s.list("activityUsers")) {
            JsonObject o = e.getAsJsonObject();
            String status = StandIn.str(o, "userStatus");
            if (activityId.equals(StandIn.str(o, "activityId")) && userId.equals(StandIn.str(o, "userId"))
                    && ("1".equals(status) || "2".equals(status))) {
                return o;
            }
        }
        return null;
    }

    /** Those who joined an activity, as its detail and people list show them. */
    private static JsonArray joined(StandIn s, String activityId) {
        // Walks "users" rather than the sign-up records, so each person appears once, in the order
        // of "users"; a sign-up whose user is missing from "users" is not listed, and the cost
        // grows as users times sign-up records.
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("users")) {
            JsonObject u = e.getAsJsonObject();
            if (signUp(s, activityId, StandIn.str(u, "userId")) != null) {
                JsonObject o = new JsonObject();
                o.addProperty("joinUserName", StandIn.str(u, "userName"));
                o.addProperty("joinUserPhoto", StandIn.str(u, "headPicName"));
                o.addProperty("joinUserSex", StandIn.str(u, "sex"));
                out.add(o);
            }
        }
        return out;
    }

    /** The record of the path's activityUserId, when the user is that person or signed them up. */
    private static JsonObject mine(StandIn s, StandIn.Req r) {
        String me = StandIn.str(s.user(r), "userId");
        JsonObject o = s.find("activityUsers", "activityUserId", r.need("activityUserId"));
        // Reads as o == null || (neither userId nor applicantId is the caller), since && binds
        // tighter than ||; a missing record and someone else's record give the same failure.
        if (o == null || !me.equals(StandIn.str(o, "userId")) && !me.equals(StandIn.str(o, "applicantId"))) {
            throw StandIn.fail("报名不存在");
        }
        return o;
    }

    /** The comments on an activity (or a post), in the order they were written. */
    private static JsonArray comments(StandIn s, String id) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("comments")) {
            if (id.equals(StandIn.str(e.getAsJsonObject(), "neighborId"))) {
                out.add(e);
            }
        }
        return out;
    }

    /** A user as others see them (StandIn.person) with the comment bean's "nickname". */
    private static JsonObject person(StandIn s, String userId) {
        JsonObject p = s.person(userId);
        if (p != null) {
            // nickName is used when the person has one, otherwise userName; a user that s.person
            // cannot give stays null in the reply.
            p.addProperty("nickname", p.has("nickName") ? StandIn.str(p, "nickName") : StandIn.str(p, "userName"));
        }
        return p;
    }
}
