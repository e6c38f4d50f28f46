/*
 * Part of the stand-in of the app's backend (see StandIn): the neighbourhood: rentals, buildings, party and town news,
 * car-pool (LifeService, RentingService, EnterpriseService news, FastCarService).
 * "neighbors" are the posts {id, kind ("lend" a room to let), communityId, userId, topicTag, topicContent, intime,
 * annexs [{urlPath}], praisers [userIds]}; their "comments" {id, neighborId, msgContent, intime, fromUserId,
 * toUserId, msgId} are kept as ActiveApi keeps an activity's. "images" are the uploaded photos {id, name, urlPath}.
 * "officialRents" {id, title, creatingTime, lowerPrice, rentType, roomCount, telephone, annex} and "premises" {id,
 * buildingName, buildingPic, telephone} are lists as the app reads them. "newsTypes" {id, name, typeOrder, kind
 * "party" | "town"} and "news" {id, typeId, title, createTime, coverUrl, readNum, content}: reading an article
 * counts it. "carOwners" {userId, realName, carNumber, enterpriseId} are the certified car owners, "carBlacklist"
 * the userIds kept from car-pool, "rides" {carId, passengerId, ownerId, depLeave, depArrive, depTime, payType,
 * remunera, tripsNum, orderStatus "0" waiting / "1" taken / "2" done / "3" cancelled, annexs}.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.function.Predicate;

class NeighbourApi {

    static void add(StandIn s) {
        // ---- posts (LifeService, RentingService) ----
        s.on("GET", "/service/v10/neighbors/community/lend", r -> {
            JsonObject user = s.user(r);
            String community = r.param("communityId") != null ? r.param("communityId") : StandIn.str(user, "communityId");
            JsonArray out = new JsonArray();
            for (JsonObject p : s.newest("neighbors", o -> "lend".equals(StandIn.str(o, "kind"))
                    && community != null && community.equals(StandIn.str(o, "communityId")))) {
                out.add(post(s, p, user));
            }
            return StandIn.page(out, r);
        });

        s.on("POST", "/service/v10/neighbors/community/lend", r -> {
            JsonObject user = s.user(r);
            JsonObject p = new JsonObject();
            p.addProperty("id", s.newId("neighbors", "id"));
            p.addProperty("kind", "lend");
            p.addProperty("communityId", StandIn.str(user, "communityId"));
            p.addProperty("userId", StandIn.str(user, "userId"));
            p.addProperty("topicTag", r.need("topicTag"));
            p.addProperty("topicContent", r.need("topicContent"));
            p.addProperty("intime", StandIn.now());
            p.add("annexs", annexs(s, r.param("picIds")));
            p.add("praisers", new JsonArray());
            s.list("neighbors").add(p);
            return null;
        });

        s.on("POST", "/service/v10/upload/{type}", r -> upload(s, r));

        s.on("GET", "/service/v10/neighbors/{id}", r -> post(s, neighbor(s, r.need("id")), s.user(r)));

        s.on("DELETE", "/service/v10/neighbors/{id}", r -> {
            JsonObject user = s.user(r);
            JsonObject p = neighbor(s, r.need("id"));
            if (!StandIn.str(user, "userId").equals(StandIn.str(p, "userId"))) {
                throw StandIn.fail("只能删除自己发布的内容");
            }
            s.list("neighbors").remove(p);
            JsonArray comments = s.list("comments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (StandIn.str(p, "id").equals(StandIn.str(comments.get(i).getAsJsonObject(), "neighborId"))) {
                    comments.remove(i);
                }
            }
            return null;
        });

        // a comment on a post (or, with msgId and toUserId, a reply)
        for (String model : new String[]{"neighbor", "cooperation"}) {
            s.on("POST", "/service/v10/message/info/" + model + "/{id}", r -> {
                JsonObject user = s.user(r);
                neighbor(s, r.need("id"));
                JsonObject c = new JsonObject();
                c.addProperty("id", s.newId("comments", "id"));
                c.addProperty("neighborId", r.need("id"));
                c.addProperty("msgContent", r.need("msgContent"));
                c.addProperty("intime", StandIn.now());
                c.addProperty("fromUserId", StandIn.str(user, "userId"));
                c.addProperty("toUserId", r.param("toUserId"));
                c.addProperty("msgId", r.param("msgId"));
                s.list("comments").add(c);
                return null;
            });
        }

        // the people who liked a post, the latest first
        s.on("GET", "/service/v10/praise/{modelType}/{id}", r -> {
            s.user(r);
            JsonArray praisers = neighbor(s, r.need("id")).getAsJsonArray("praisers");
            JsonArray out = new JsonArray();
            for (int i = praisers.size() - 1; i >= 0; i--) {
                JsonObject row = new JsonObject();
                row.add("userSimple", s.person(praisers.get(i).getAsString()));
                out.add(row);
            }
            return StandIn.page(out, r);
        });

        // active 1 likes, 0 takes the like back
        s.on("POST", "/service/v10/praise/neighbor/{id}", r -> {
            String me = StandIn.str(s.user(r), "userId");
            JsonArray praisers = neighbor(s, r.need("id")).getAsJsonArray("praisers");
            boolean liked = praisers.contains(new JsonPrimitive(me));
            if ("1".equals(r.need("active")) == liked) {
                throw StandIn.fail(liked ? "已经赞过了" : "还没有赞过");
            }
            if (liked) {
                praisers.remove(new JsonPrimitive(me));
            } else {
                praisers.add(me);
            }
            return null;
        });

        // ---- official rentals, nearby buildings ----
        s.on("GET", "/service/v10/settleDown/officialRentInfo", r -> StandIn.page(s.list("officialRents"), r));

        s.on("GET", "/service/v10/settleDown/getPremisesInfo", r -> StandIn.page(s.list("premises"), r));

        // ---- party service and town news (EnterpriseService) ----
        String[][] news = {{"party", "partywork", "Partywork"}, {"town", "townpoint", "Townpoint"}};
        for (String[] n : news) {
            s.on("GET", "/service/v10/" + n[1] + "/queryTypeList", r -> {
                List<JsonObject> types = s.newest("newsTypes", t -> n[0].equals(StandIn.str(t, "kind")));
                types.sort((a, b) -> a.get("typeOrder").getAsInt() - b.get("typeOrder").getAsInt());
                JsonArray out = new JsonArray();
                types.forEach(out::add);
                return out;
            });

            s.on("GET", "/service/v10/" + n[1] + "/get" + n[2] + "List/{typeId}", r -> {
                newsType(s, r.need("typeId"), n[0]);
                JsonArray out = new JsonArray();
                for (JsonObject a : s.newest("news", o -> r.need("typeId").equals(StandIn.str(o, "typeId")))) {
                    out.add(StandIn.without(a, "content"));
                }
                return StandIn.page(out, r);
            });

            s.on("GET", "/service/v10/" + n[1] + "/get" + n[2] + "Info/{id}", r -> {
                JsonObject a = s.find("news", "id", r.need("id"));
                if (a == null) {
                    throw StandIn.fail("文章不存在");
                }
                newsType(s, StandIn.str(a, "typeId"), n[0]);
                a.addProperty("readNum", (a.has("readNum") ? a.get("readNum").getAsInt() : 0) + 1);
                return a;
            });
        }

        // ---- car-pool (FastCarService) ----
        s.on("GET", "/service/v10/carRental/getIsInblackById", r -> {
            s.user(r);
            if (s.list("carBlacklist").contains(new JsonPrimitive(r.need("userId")))) {
                throw StandIn.fail("您已被限制使用拼车功能");
            }
            return null;
        });

        // the rides that wait for a driver; "flag": the user is a certified owner
        s.on("GET", "/service/v10/carRental/getRideHomeInfo", r -> {
            String me = StandIn.str(s.user(r), "userId");
            JsonObject data = rides(s, r, o -> "0".equals(StandIn.str(o, "orderStatus")), "passengerId");
            data.addProperty("flag", s.find("carOwners", "userId", me) != null);
            return data;
        });

        s.on("GET", "/service/v10/carRental/getPassengerOrderList", r -> {
            String me = StandIn.str(s.user(r), "userId");
            return rides(s, r, o -> me.equals(StandIn.str(o, "passengerId")), "ownerId");
        });

        s.on("GET", "/service/v10/carRental/getOwnerOrderList", r -> {
            String me = StandIn.str(s.user(r), "userId");
            return rides(s, r, o -> me.equals(StandIn.str(o, "ownerId")), "passengerId");
        });

        s.on("POST", "/service/v10/carRental/rewardPicturesUploads", r -> upload(s, r));

        s.on("POST", "/service/v10/carRental/doSaveItineraryInfo", r -> {
            JsonObject user = s.user(r);
            JsonObject ride = new JsonObject();
            ride.addProperty("carId", s.newId("rides", "carId"));
            ride.addProperty("passengerId", StandIn.str(user, "userId"));
            for (String f : new String[]{"depLeave", "depArrive", "depTime", "payType", "remunera", "tripsNum"}) {
                ride.addProperty(f, r.need(f));
            }
            ride.add("annexs", annexs(s, r.param("picIds")));
            ride.addProperty("orderStatus", "0");
            s.list("rides").add(ride);
            return null;
        });

        // a certified owner takes a waiting ride
        s.on("PUT", "/service/v10/carRental/doUpdateOwnerId", r -> {
            s.user(r);
            JsonObject ride = ride(s, r.need("id"));
            String owner = r.need("ownerId");
            if (s.find("carOwners", "userId", owner) == null) {
                throw StandIn.fail("请先认证车主");
            }
            if (owner.equals(StandIn.str(ride, "passengerId"))) {
                throw StandIn.fail("不能抢自己发布的行程");
            }
            if (!"0".equals(StandIn.str(ride, "orderStatus"))) {
                throw StandIn.fail("该行程已被抢");
            }
            ride.addProperty("ownerId", owner);
            ride.addProperty("orderStatus", "1");
            return null;
        });

        // the passenger is on board: the ride is done
        s.on("PUT", "/service/v10/carRental/doUpdateOrderStatus", r -> {
            JsonObject ride = passengersRide(s, r);
            if (!"1".equals(StandIn.str(ride, "orderStatus"))) {
                throw StandIn.fail("订单状态已改变");
            }
            ride.addProperty("orderStatus", "2");
            return null;
        });

        s.on("PUT", "/service/v10/carRental/doUpdateIfOrder", r -> {
            JsonObject ride = passengersRide(s, r);
            String status = StandIn.str(ride, "orderStatus");
            if (!"0".equals(status) && !"1".equals(status)) {
                throw StandIn.fail("订单已完成或已取消");
            }
            ride.addProperty("orderStatus", "3");
            return null;
        });

        s.on("POST", "/service/v10/carRental/doInsertCertificaInfo", r -> {
            JsonObject user = s.user(r);
            JsonObject owner = s.find("carOwners", "userId", StandIn.str(user, "userId"));
            if (owner == null) {
                owner = new JsonObject();
                owner.addProperty("userId", StandIn.str(user, "userId"));
                s.list("carOwners").add(owner);
            }
            for (String f : new String[]{"realName", "carNumber", "enterpriseId"}) {
                owner.addProperty(f, r.need(f));
            }
            return null;
        });
    }

    /** Stores the request's photos; the answer is their ids, in order. */
    private static JsonArray upload(StandIn s, StandIn.Req r) {
        s.user(r);
        if (r.files.isEmpty()) {
            throw StandIn.fail("请选择图片");
        }
        JsonArray ids = new JsonArray();
        for (String name : r.files) {
            JsonObject image = new JsonObject();
            String id = s.newId("images", "id");
            image.addProperty("id", id);
            image.addProperty("name", name);
            image.addProperty("urlPath", s.url() + "/images/" + id + "/" + name);
            s.list("images").add(image);
            ids.add(id);
        }
        return ids;
    }

    /** The uploaded photos of a list of ids ("1,2"), as a post's annexs. */
    private static JsonArray annexs(StandIn s, String ids) {
        JsonArray out = new JsonArray();
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject image = s.find("images", "id", id.trim());
            if (image == null) {
                throw StandIn.fail("图片不存在");
            }
            JsonObject a = new JsonObject();
            a.addProperty("urlPath", StandIn.str(image, "urlPath"));
            out.add(a);
        }
        return out;
    }

    private static JsonObject neighbor(StandIn s, String id) {
        JsonObject p = s.find("neighbors", "id", id);
        if (p == null) {
            throw StandIn.fail("该内容已被删除");
        }
        return p;
    }

    /** A post as the app reads it (Neighborhood), with its counts and whether the user liked it. */
    private static JsonObject post(StandIn s, JsonObject p, JsonObject user) {
        JsonObject o = StandIn.without(p, "praisers", "kind", "userId");
        JsonArray praisers = p.getAsJsonArray("praisers");
        int comments = 0;
        for (JsonElement c : s.list("comments")) {
            comments += StandIn.str(p, "id").equals(StandIn.str(c.getAsJsonObject(), "neighborId")) ? 1 : 0;
        }
        o.add("userSimple", s.person(StandIn.str(p, "userId")));
        o.addProperty("topicPraise", praisers.size());
        o.addProperty("topicMsgcnt", comments);
        o.addProperty("isPraise", praisers.contains(new JsonPrimitive(StandIn.str(user, "userId"))));
        return o;
    }

    private static void newsType(StandIn s, String typeId, String kind) {
        JsonObject t = s.find("newsTypes", "id", typeId);
        if (t == null || !kind.equals(StandIn.str(t, "kind"))) {
            throw StandIn.fail("栏目不存在");
        }
    }

    /** A page of the rides that pass the test, each with the person (passenger or owner) the list shows. */
    private static JsonObject rides(StandIn s, StandIn.Req r, Predicate<JsonObject> test, String shown) {
        JsonArray out = new JsonArray();
        for (JsonObject ride : s.newest("rides", test)) {
            JsonObject o = ride.deepCopy();
            JsonObject u = s.person(StandIn.str(ride, shown));
            if (u != null) {
                for (String f : new String[]{"userName", "headPicName", "sex", "mobileNum", "communityName", "enterpriseName"}) {
                    o.addProperty(f, StandIn.str(u, f));
                }
            }
            JsonObject owner = s.find("carOwners", "userId", StandIn.str(ride, "ownerId"));
            if (owner != null) {
                o.addProperty("carNumber", StandIn.str(owner, "carNumber"));
            }
            out.add(o);
        }
        return StandIn.page(out, r);
    }

    private static JsonObject ride(StandIn s, String id) {
        JsonObject ride = s.find("rides", "carId", id);
        if (ride == null) {
            throw StandIn.fail("行程不存在");
        }
        return ride;
    }

    private static JsonObject passengersRide(StandIn s, StandIn.Req r) {
        JsonObject ride = ride(s, r.need("id"));
        if (!StandIn.str(s.user(r), "userId").equals(StandIn.str(ride, "passengerId"))) {
            throw StandIn.fail("只能操作自己的订单");
        }
        return ride;
    }
}
