/*
 * Part of the stand-in of the app's backend (see StandIn): community services (ServiceService, and the
 * service directory calls of HomeService and EnterpriseService). The seed's collections:
 * "services" (ServerBean records: subId, subCode, subType, subHandle, customName, busId, clientId = the
 * community, "section" of its directory page, "eat" for the eating group; and per service its one-key
 * card ("shopName", "subPhone", "startTime", "endTime", "subIntroduce"), the pay options of its orders
 * ("subPayType", "payType") and the "pause" and "period" that LifeApi answers for a subId), "sections"
 * (logistics sections by "sectionParentid"), "focus" (banner details, "subId" names the service they open),
 * "repairCategories" (subId, kind "house"/"public", serviceName, feeScale), "sellers" (busId, invoiceRule,
 * invoiceTarget), "praiseCategories" ({name}) and "praiseStaff" (category index, userId, userName,
 * adminDuty), "expressCompanies" (subId, expFirm, expCode), "bills" (property fees: enterpriseId,
 * billYear, billMonth, item, itemCode, itemAddress, totalPrice, ...; "paid"), "carPlaceRules"
 * (id, placeType "0" underground / "1" ground, menuType 2 month / 3 year, menuCost, identity),
 * "placeTypes" and "places" (meeting rooms: placeTypeId, roomName, sessions, price, openDays). What users
 * make is kept in "bookOrders", "passes", "tenementOrders", "parkOrders" and "meetOrders".
 * Order status: "1" unpaid, "2" in force, "3" closed; an order that PayApi marks paid ("payStatus" "1")
 * is in force, and so are the bills of such a property-fee order.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class ServeApi {

    static void add(StandIn s) {
        directory(s);
        orders(s);
        visitors(s);
        tenement(s);
        parking(s);
        meeting(s);
    }

    // ---- J1, J2: the directory, banner details and one-key services ----

    private static void directory(StandIn s) {
        s.on("GET", "/service/v10/index/allsub/{communityId}", r -> {
            JsonObject data = new JsonObject();
            data.add("eatServiceList", new JsonArray());
            data.add("otherServiceList", new JsonArray());
            for (JsonObject o : services(s, r.need("communityId"))) {
                boolean eat = o.has("eat") && o.get("eat").getAsBoolean();
                data.getAsJsonArray(eat ? "eatServiceList" : "otherServiceList").add(o);
            }
            return data;
        });

        // before the next route, which this path would match too
        s.on("GET", "/service/v10/index/sub/{section}/list", r -> select(s, "sections", "sectionParentid", r.need("section")));

        s.on("GET", "/service/v10/index/sub/{communityId}/{section}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : services(s, r.need("communityId"))) {
                if (r.need("section").equals(StandIn.str(o, "section"))) {
                    out.add(o);
                }
            }
            return out;
        });

        // reading a banner detail counts a read
        s.on("GET", "/service/v10/index/focus/{id}", r -> {
            JsonObject f = found(s, "focus", "id", r.need("id"));
            f.addProperty("readnum", f.has("readnum") ? f.get("readnum").getAsInt() + 1 : 1);
            JsonObject out = f.deepCopy();
            if (f.has("subId")) {
                out.add("subject", service(s, StandIn.str(f, "subId")));
            }
            return out;
        });

        s.on("GET", "/service/v10/sr/subInfoBySubId", r -> service(s, r.need("subId")));
    }

    // ---- J3-J6: repair, report, complain/praise and express orders ----

    private static void orders(StandIn s) {
        s.on("GET", "/service/v10/sr/maintainCategory/{id}", r -> {
            JsonObject data = new JsonObject();
            data.add("houseService", new JsonArray());
            data.add("publicService", new JsonArray());
            for (JsonElement e : s.list("repairCategories")) {
                JsonObject c = e.getAsJsonObject();
                if (r.need("id").equals(StandIn.str(c, "subId"))) {
                    data.getAsJsonArray("public".equals(StandIn.str(c, "kind")) ? "publicService" : "houseService")
                            .add(StandIn.without(c, "feeScale"));
                }
            }
            return data;
        });

        s.on("GET", "/service/v10/sr/feeScale/{id}", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("feeScale", StandIn.str(found(s, "repairCategories", "id", r.need("id")), "feeScale"));
            return data;
        });

        // a seller with no record issues no invoices
        s.on("GET", "/service/v10/sr/bus/{busId}", r -> {
            JsonObject seller = s.find("sellers", "busId", r.need("busId"));
            if (seller == null) {
                seller = new JsonObject();
                seller.addProperty("invoiceRule", "0");
            }
            return seller;
        });

        s.on("GET", "/service/v10/sr/queryPraiseUser/{communityId}", r -> {
            JsonArray data = new JsonArray();
            for (int i = 0; i < s.list("praiseCategories").size(); i++) {
                JsonArray staff = new JsonArray();
                for (JsonElement e : s.list("praiseStaff")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("category").getAsInt() == i && r.need("communityId").equals(StandIn.str(p, "communityId"))) {
                        staff.add(StandIn.without(p, "category", "communityId"));
                    }
                }
                JsonObject group = new JsonObject();
                group.add("complaintPraise", staff);
                data.add(group);
            }
            return data;
        });

        s.on("GET", "/service/v10/sr/queryExpressCompany/{subId}", r -> select(s, "expressCompanies", "subId", r.need("subId")));

        // multipart: the order as JSON in "orderStr" and its photos as "files"
        s.on("POST", "/service/v10/sr/bookOrder", r -> {
            JsonObject user = s.user(r);
            JsonObject order = new JsonParser().parse(r.need("orderStr")).getAsJsonObject();
            JsonObject sub = service(s, StandIn.str(order, "subjectId"));
            if (StandIn.str(order, "orderRemark") == null) {
                throw StandIn.fail("请填写内容");
            }
            JsonObject period = sub.has("period") ? sub.getAsJsonObject("period") : new JsonObject();
            if (period.has("isOpenTime") && period.get("isOpenTime").getAsInt() == 0 && StandIn.str(order, "orderDate") == null) {
                throw StandIn.fail("请选择服务时间");
            }
            order.addProperty("orderId", s.newId("bookOrders", "orderId"));
            order.addProperty("userId", StandIn.str(user, "userId"));
            order.addProperty("subCode", StandIn.str(sub, "subCode"));
            order.addProperty("photos", r.files.size());
            order.addProperty("orderStatus", "1");
            order.addProperty("referTime", now());
            s.list("bookOrders").add(order);
            return null;
        });
    }

    // ---- J7: visitor passes ----

    private static void visitors(StandIn s) {
        s.on("POST", "/service/v10/index/passcode", r -> {
            JsonObject user = s.user(r);
            String name = r.need("surname");
            if (name.length() < 2 || name.length() > 8) {
                throw StandIn.fail("访客姓名请使用2-8位中英文");
            }
            if (LocalDate.parse(r.need("scheduleAt")).isBefore(LocalDate.now())) {
                throw StandIn.fail("到访时间有误");
            }
            JsonObject pass = new JsonObject();
            pass.addProperty("id", s.newId("passes", "id"));
            pass.addProperty("userId", StandIn.str(user, "userId"));
            for (String f : new String[]{"enterpriseId", "enterpriseName", "hasCar", "ownerAddress", "ownerName",
                    "ownerPhone", "plateNumber", "scheduleAt", "surname"}) {
                pass.addProperty(f, r.param(f));
            }
            pass.addProperty("gender", Integer.parseInt(r.need("gender")));
            pass.addProperty("communityName", StandIn.str(user, "communityName"));
            String code;
            do {
                code = String.format("%09d", (long) (Math.random() * 1e9));
            } while (s.find("passes", "passCode", code) != null);
            pass.addProperty("passCode", code);
            pass.addProperty("status", "0");
            s.list("passes").add(pass);
            return shown(pass);
        });

        // status "0": not come yet, "1": came (set by the gate); isReach "0" once the day has passed
        s.on("GET", "/service/v10/index/passcode/list", r -> {
            JsonObject user = s.user(r);
            List<JsonElement> mine = new ArrayList<>();
            for (JsonElement e : s.list("passes")) {
                JsonObject p = e.getAsJsonObject();
                if (StandIn.str(user, "userId").equals(StandIn.str(p, "userId")) && r.need("status").equals(StandIn.str(p, "status"))) {
                    mine.add(0, shown(p));
                }
            }
            return page(mine, r);
        });
    }

    private static JsonObject shown(JsonObject pass) {
        JsonObject out = pass.deepCopy();
        out.addProperty("isReach", LocalDate.parse(StandIn.str(pass, "scheduleAt")).isBefore(LocalDate.now()) ? "0" : "1");
        return out;
    }

    // ---- J8: property fees ----

    private static void tenement(StandIn s) {
        s.on("GET", "/service/v10/estates/list", r -> {
            s.user(r);
            String eid = r.need("enterpriseId");
            TreeMap<Integer, JsonObject> years = new TreeMap<>();
            for (JsonObject b : bills(s, eid)) {
                JsonObject y = years.computeIfAbsent(b.get("billYear").getAsInt(), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("year", k);
                    o.addProperty("total", 0);
                    o.addProperty("totalPrice", BigDecimal.ZERO);
                    return o;
                });
                if (!paid(s, b)) {
                    y.addProperty("total", y.get("total").getAsInt() + 1);
                    y.addProperty("totalPrice", y.get("totalPrice").getAsBigDecimal().add(b.get("totalPrice").getAsBigDecimal()));
                }
            }
            JsonArray yearPayment = new JsonArray();
            years.values().forEach(yearPayment::add);
            JsonObject company = s.find("companies", "companyId", eid);
            JsonObject data = new JsonObject();
            data.add("yearPayment", yearPayment);
            data.addProperty("enterpriseName", company == null ? null : StandIn.str(company, "address"));
            return data;
        });

        // feeItemCode "0" or none: every fee item
        s.on("GET", "/service/v10/estates/list/year", r -> {
            s.user(r);
            String code = r.param("feeItemCode");
            List<JsonObject> unpaid = new ArrayList<>();
            for (JsonObject b : bills(s, r.need("enterpriseId"))) {
                if (!paid(s, b) && r.need("billYear").equals(StandIn.str(b, "billYear"))
                        && (code == null || "0".equals(code) || code.equals(StandIn.str(b, "itemCode")))) {
                    unpaid.add(b);
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> item : byItem(unpaid).entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("item", item.getKey());
                row.addProperty("itemAddress", StandIn.str(item.getValue().get(0), "itemAddress"));
                JsonArray months = new JsonArray();
                for (JsonObject b : item.getValue()) {
                    months.add(StandIn.without(b, "enterpriseId", "item", "itemCode", "itemAddress", "billYear", "orderNo"));
                }
                row.add("billMonthList", months);
                out.add(row);
            }
            return out;
        });

        // the bills of the chosen months (idList) and whole years (yearList); the total must match
        s.on("POST", "/service/v10/estates/pay", r -> {
            s.user(r);
            String eid = r.need("enterpriseId");
            List<String> ids = split(r.param("idList"));
            List<String> years = split(r.param("yearList"));
            List<JsonObject> chosen = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonObject b : bills(s, eid)) {
                if (!paid(s, b) && (ids.contains(StandIn.str(b, "id")) || years.contains(StandIn.str(b, "billYear")))) {
                    chosen.add(b);
                    total = total.add(b.get("totalPrice").getAsBigDecimal());
                }
            }
            if (chosen.isEmpty()) {
                throw StandIn.fail("请选择缴费项目");
            }
            if (total.compareTo(new BigDecimal(r.need("totalPrice"))) != 0) {
                throw StandIn.fail("缴费金额有误");
            }
            String orderNo = "WY" + System.currentTimeMillis() + s.newId("tenementOrders", "id");
            JsonArray items = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> item : byItem(chosen).entrySet()) {
                JsonObject row = new JsonObject();
                row.addProperty("item", item.getKey());
                row.addProperty("address", StandIn.str(item.getValue().get(0), "itemAddress"));
                JsonArray months = new JsonArray();
                for (JsonObject b : item.getValue()) {
                    b.addProperty("orderNo", orderNo);
                    JsonObject m = new JsonObject();
                    m.add("billYear", b.get("billYear"));
                    m.add("billMonth", b.get("billMonth"));
                    m.add("totalPrice", b.get("totalPrice"));
                    months.add(m);
                }
                row.add("monthList", months);
                items.add(row);
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", s.newId("tenementOrders", "id"));
            order.addProperty("orderNo", orderNo);
            order.addProperty("orderId", orderNo);
            order.addProperty("subId", r.need("subId"));
            order.addProperty("enterpriseId", eid);
            order.addProperty("userId", r.param("userId"));
            order.addProperty("orderMoneyTotal", total);
            s.list("tenementOrders").add(order);
            JsonObject data = new JsonObject();
            data.addProperty("orderNo", orderNo);
            data.addProperty("totalPrice", total);
            data.add("payType", payTypes(service(s, r.need("subId"))));
            data.add("payItem", items);
            return data;
        });

        s.on("POST", "/service/v10/estates/invoice", r -> {
            JsonObject order = found(s, "tenementOrders", "orderNo", r.need("payNo"));
            order.addProperty("invoiceType", r.need("invoiceType"));
            order.addProperty("invoiceName", r.need("invoiceName"));
            return null;
        });
    }

    private static List<JsonObject> bills(StandIn s, String enterpriseId) {
        return objects(select(s, "bills", "enterpriseId", enterpriseId));
    }

    /** A bill is paid, or held by an order that PayApi has marked paid. */
    private static boolean paid(StandIn s, JsonObject bill) {
        JsonObject order = s.find("tenementOrders", "orderNo", StandIn.str(bill, "orderNo"));
        return bill.has("paid") && bill.get("paid").getAsBoolean() || order != null && "1".equals(StandIn.str(order, "payStatus"));
    }

    private static Map<String, List<JsonObject>> byItem(List<JsonObject> bills) {
        Map<String, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject b : bills) {
            out.computeIfAbsent(StandIn.str(b, "item"), k -> new ArrayList<>()).add(b);
        }
        return out;
    }

    // ---- J9: parking ----

    private static void parking(StandIn s) {
        // The rules offered to a person (identity 0) or a company (1); a renewal (orderId) starts the
        // day after the order ends.
        s.on("GET", "/service/v10/carPlace/getcarPlaceList", r -> {
            s.user(r);
            JsonObject map = new JsonObject();
            JsonArray pub = new JsonArray();
            map.add("publist", pub);
            map.add("downlist", new JsonArray());
            map.add("uplist", new JsonArray());
            for (JsonElement e : s.list("carPlaceRules")) {
                JsonObject rule = e.getAsJsonObject();
                if (rule.has("identity") && !r.need("identity").equals(StandIn.str(rule, "identity"))) {
                    continue;
                }
                boolean down = "0".equals(StandIn.str(rule, "placeType"));
                JsonArray list = map.getAsJsonArray(down ? "downlist" : "uplist");
                if (list.size() == 0) {
                    pub.add(rule);
                }
                list.add(rule);
            }
            JsonObject data = new JsonObject();
            data.add("dataMap", map);
            LocalDate start = LocalDate.now();
            if (r.param("orderId") != null) {
                JsonObject order = found(s, "parkOrders", "orderId", r.param("orderId"));
                data.addProperty("carNum", StandIn.str(order, "carNum"));
                start = LocalDate.parse(StandIn.str(order, "endTime")).plusDays(1);
            }
            data.addProperty("startTime", start.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            return data;
        });

        // prices the application for the confirmation screen
        s.on("POST", "/service/v10/carPlace/carPlaceOrder", r -> {
            s.user(r);
            JsonObject data = new JsonObject();
            data.add("placeInfoOrder", parkOrder(s, new JsonParser().parse(r.need("placeInfo")).getAsJsonObject()));
            data.addProperty("subPayType", subPayType(service(s, r.need("subId"))));
            return data;
        });

        s.on("POST", "/service/v10/carPlace/addOrder", r -> {
            JsonObject user = s.user(r);
            JsonObject sent = new JsonParser().parse(r.need("orderInfo")).getAsJsonObject();
            JsonObject order = parkOrder(s, sent);
            for (String f : new String[]{"orderRemark", "invoiceType", "invoiceName", "moneyType", "enterpriseHouseName", "busId"}) {
                order.add(f, sent.get(f));
            }
            JsonObject rule = found(s, "carPlaceRules", "id", StandIn.str(order, "carPlaceRuleId"));
            JsonObject sub = s.find("services", "busId", StandIn.str(order, "busId"));
            order.addProperty("placeType", StandIn.str(rule, "placeType"));
            order.addProperty("subName", sub == null ? null : StandIn.str(sub, "customName"));
            order.addProperty("subPhone", sub == null ? null : StandIn.str(sub, "subPhone"));
            order.add("payType", payTypes(sub));
            return placeOrder(s, "parkOrders", order, user, order.get("orderMoneyTotal").getAsBigDecimal());
        });

        // recordStatus "1": unpaid or in force; "0": closed or ended
        s.on("GET", "/service/v10/carPlace/orderRecordUse", r -> {
            JsonObject user = s.user(r);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : ofUser(s, "parkOrders", user, r.param("enterpriseId"))) {
                LocalDate end = LocalDate.parse(StandIn.str(o, "endTime"));
                boolean ended = end.isBefore(LocalDate.now());
                String status = StandIn.str(o, "orderStatus");
                if ("1".equals(r.need("recordStatus")) == (!ended && !"3".equals(status))) {
                    JsonObject row = o.deepCopy();
                    row.addProperty("isStatus", ended ? "0" : "1");
                    row.addProperty("isNew", "0");
                    row.addProperty("status", "3".equals(status) ? "已取消" : ended ? "已到期" : "1".equals(status) ? "待付款"
                            : end.isBefore(LocalDate.now().plusMonths(1)) ? "即将到期" : "使用中");
                    row.add("pay", pay(o));
                    out.add(0, row);
                }
            }
            return page(out, r);
        });

        s.on("GET", "/service/v10/carPlace/orderDetail", r -> detail(s, "parkOrders", r));

        s.on("POST", "/service/v10/carPlace/cancelOrder", r -> cancel(s, "parkOrders", r));
    }

    /** The application of placeInfo or orderInfo, checked against its rule and priced. */
    private static JsonObject parkOrder(StandIn s, JsonObject sent) {
        JsonObject rule = found(s, "carPlaceRules", "id", StandIn.str(sent, "carPlaceRuleId"));
        String car = StandIn.str(sent, "carNum");
        if (car == null || car.length() < 7) {
            throw StandIn.fail("请输入正确的车牌号");
        }
        int num = Integer.parseInt(StandIn.str(sent, "buyNum"));
        int months = rule.get("menuType").getAsInt() == 2 ? num : 12 * num;
        if (num < 1 || months > 12) {
            throw StandIn.fail("购买数量有误");
        }
        JsonObject o = new JsonObject();
        o.add("carPlaceRuleId", rule.get("id"));
        o.addProperty("carNum", car);
        o.add("menuType", rule.get("menuType"));
        o.add("menuCost", rule.get("menuCost"));
        o.addProperty("buyNum", String.valueOf(num));
        o.addProperty("startTime", StandIn.str(sent, "startTime"));
        o.addProperty("endTime", StandIn.str(sent, "endTime"));
        o.addProperty("orderMoneyTotal", rule.get("menuCost").getAsBigDecimal().multiply(BigDecimal.valueOf(num)));
        return o;
    }

    // ---- J10: meeting rooms ----

    private static void meeting(StandIn s) {
        s.on("GET", "/service/v10/reservationPlace/placeTypeList", r -> s.list("placeTypes"));

        s.on("GET", "/service/v10/reservationPlace/placeList", r -> {
            List<JsonElement> rooms = new ArrayList<>();
            for (JsonElement e : s.list("places")) {
                JsonObject p = e.getAsJsonObject();
                if (r.param("placeTypeId") == null || r.param("placeTypeId").equals(StandIn.str(p, "placeTypeId"))) {
                    JsonObject room = StandIn.without(p, "sessions", "price", "openDays");
                    JsonArray free = new JsonArray();
                    for (LocalDate d : openDays(p)) {
                        if (hasFree(s, p, d)) {
                            JsonObject day = new JsonObject();
                            day.addProperty("placeDateId", StandIn.str(p, "id") + d);
                            day.addProperty("placeOpendate", d.toString());
                            free.add(day);
                        }
                    }
                    room.add("emptyMeetDateBeen", free);
                    rooms.add(room);
                }
            }
            return page(rooms, r);
        });

        s.on("GET", "/service/v10/reservationPlace/place/{placeId}", r -> {
            JsonObject p = found(s, "places", "id", r.need("placeId"));
            JsonObject data = new JsonObject();
            data.add("scheduleList", sessions(s, p, LocalDate.parse(r.need("placeDate"))));
            return data;
        });

        // hasPlace 0: a free session that day
        s.on("GET", "/service/v10/reservationPlace/placeDate/{placeId}", r -> {
            JsonObject p = found(s, "places", "id", r.need("placeId"));
            Map<String, JsonArray> months = new LinkedHashMap<>();
            for (LocalDate d : openDays(p)) {
                JsonObject day = new JsonObject();
                day.addProperty("placeOpenDate", d.toString());
                day.addProperty("hasPlace", hasFree(s, p, d) ? 0 : 1);
                months.computeIfAbsent(d.toString().substring(0, 7), k -> new JsonArray()).add(day);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> m : months.entrySet()) {
                JsonObject month = new JsonObject();
                month.addProperty("yMonth", m.getKey());
                month.add("dateList", m.getValue());
                out.add(month);
            }
            return out;
        });

        // prices the chosen sessions for the confirmation screen
        s.on("POST", "/service/v10/reservationPlace/placeOrder", r -> {
            s.user(r);
            JsonObject order = new JsonObject();
            JsonArray chosen = new JsonParser().parse(r.need("scheduleInfoList")).getAsJsonArray();
            order.addProperty("total", meetTotal(s, chosen));
            order.add("scheduleList", chosen);
            JsonObject data = new JsonObject();
            data.add("scheduleOrder", order);
            data.addProperty("subPayType", subPayType(service(s, r.need("subId"))));
            return data;
        });

        s.on("POST", "/service/v10/reservationPlace/addOrder", r -> {
            JsonObject user = s.user(r);
            JsonObject sent = new JsonParser().parse(r.need("orderInfo")).getAsJsonObject();
            JsonArray chosen = sent.getAsJsonArray("scheduleList");
            BigDecimal total = meetTotal(s, chosen);
            JsonObject p = found(s, "places", "roomName", StandIn.str(chosen.get(0).getAsJsonObject(), "address"));
            JsonObject sub = s.find("services", "busId", StandIn.str(sent, "busId"));
            JsonObject order = new JsonObject();
            order.add("placeId", p.get("id"));
            order.add("meetPlaceName", p.get("roomName"));
            order.addProperty("meetPic", p.has("picList") && p.getAsJsonArray("picList").size() > 0
                    ? p.getAsJsonArray("picList").get(0).getAsString() : null);
            order.add("matingList", p.get("roomMatings"));
            order.add("serviceList", p.get("meetServiceList"));
            JsonArray kept = new JsonArray();
            for (JsonElement e : chosen) {
                kept.add(StandIn.without(e.getAsJsonObject(), "check", "reserve", "enterpriseName", "orderId"));
            }
            order.add("scheduleList", kept);
            order.add("orderRemark", sent.get("remark"));
            order.add("invoiceType", sent.get("invoiceType"));
            order.add("moneyType", sent.get("subPayType"));
            order.addProperty("orderMoneyTotal", total);
            order.addProperty("subPhone", sub == null ? null : StandIn.str(sub, "subPhone"));
            order.add("payType", payTypes(sub));
            return placeOrder(s, "meetOrders", order, user, total);
        });

        // the orders of the user's company that are unpaid or still to come
        s.on("GET", "/service/v10/reservationPlace/orderCanUse", r -> {
            JsonObject user = s.user(r);
            int count = 0;
            for (JsonObject o : ofUser(s, "meetOrders", user, StandIn.str(user, "enterpriseId"))) {
                count += usable(o) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("orderCanUse", count);
            return data;
        });

        s.on("GET", "/service/v10/reservationPlace/orderRecordUse", r -> {
            JsonObject user = s.user(r);
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject o : ofUser(s, "meetOrders", user, r.need("enterpriseId"))) {
                if ("1".equals(r.need("recordStatus")) == usable(o)) {
                    JsonObject first = o.getAsJsonArray("scheduleList").get(0).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("orderId", o.get("orderId"));
                    row.add("orderNum", o.get("orderNum"));
                    String status = StandIn.str(o, "orderStatus");
                    row.addProperty("needPay", "1".equals(status));
                    row.add("payEmptyTime", o.get("waitPayTime"));
                    row.addProperty("meetContinueTime", StandIn.str(first, "date") + " " + StandIn.str(first, "sessionDurationTime"));
                    row.addProperty("enTime", "3".equals(status) ? "已关闭" : "1".equals(status) ? "待付款" : usable(o) ? "进行中" : "已结束");
                    JsonObject place = s.find("places", "id", StandIn.str(o, "placeId"));
                    JsonObject type = place == null ? null : s.find("placeTypes", "placeTypeId", StandIn.str(place, "placeTypeId"));
                    row.addProperty("meetPlace", type == null ? null : StandIn.str(type, "typeName"));
                    row.add("meetRoom", o.get("meetPlaceName"));
                    row.add("pay", pay(o));
                    row.add("totalMoney", o.get("orderMoneyTotal"));
                    out.add(0, row);
                }
            }
            return page(out, r);
        });

        s.on("GET", "/service/v10/reservationPlace/orderDetail", r -> detail(s, "meetOrders", r));

        s.on("GET", "/service/v10/reservationPlace/orderCancel", r -> cancel(s, "meetOrders", r));
    }

    private static List<LocalDate> openDays(JsonObject place) {
        List<LocalDate> days = new ArrayList<>();
        int count = place.has("openDays") ? place.get("openDays").getAsInt() : 7;
        for (int i = 0; i < count; i++) {
            days.add(LocalDate.now().plusDays(i));
        }
        return days;
    }

    /** The sessions of a room on a day; one is reserved when an open order holds it or it has begun. */
    private static JsonArray sessions(StandIn s, JsonObject place, LocalDate day) {
        JsonArray out = new JsonArray();
        for (JsonElement e : place.getAsJsonArray("sessions")) {
            String time = e.getAsString();
            JsonObject holder = null;
            for (JsonElement o : s.list("meetOrders")) {
                if (!"3".equals(StandIn.str(o.getAsJsonObject(), "orderStatus"))
                        && StandIn.str(o.getAsJsonObject(), "placeId").equals(StandIn.str(place, "id"))) {
                    for (JsonElement held : o.getAsJsonObject().getAsJsonArray("scheduleList")) {
                        if (day.toString().equals(StandIn.str(held.getAsJsonObject(), "date"))
                                && time.equals(StandIn.str(held.getAsJsonObject(), "sessionDurationTime"))) {
                            holder = o.getAsJsonObject();
                        }
                    }
                }
            }
            JsonObject session = new JsonObject();
            session.addProperty("date", day.toString());
            session.addProperty("sessionDurationTime", time);
            session.addProperty("showPriceUnitNumber", "¥" + StandIn.str(place, "price") + "/场");
            session.add("address", place.get("roomName"));
            session.addProperty("reserve", holder != null || !LocalDateTime.of(day, LocalTime.parse(time.split("-")[0])).isAfter(LocalDateTime.now()));
            if (holder != null) {
                session.add("enterpriseName", holder.get("enterpriseName"));
                session.add("orderId", holder.get("orderId"));
            }
            out.add(session);
        }
        return out;
    }

    private static boolean hasFree(StandIn s, JsonObject place, LocalDate day) {
        for (JsonElement e : sessions(s, place, day)) {
            if (!e.getAsJsonObject().get("reserve").getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** The price of sessions that are all free; fails when one is taken or unknown. */
    private static BigDecimal meetTotal(StandIn s, JsonArray chosen) {
        if (chosen == null || chosen.size() == 0) {
            throw StandIn.fail("未选择预定场次");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : chosen) {
            JsonObject c = e.getAsJsonObject();
            JsonObject p = found(s, "places", "roomName", StandIn.str(c, "address"));
            boolean free = false;
            for (JsonElement session : sessions(s, p, LocalDate.parse(StandIn.str(c, "date")))) {
                JsonObject o = session.getAsJsonObject();
                free |= StandIn.str(o, "sessionDurationTime").equals(StandIn.str(c, "sessionDurationTime")) && !o.get("reserve").getAsBoolean();
            }
            if (!free) {
                throw StandIn.fail("场次已被预定：" + StandIn.str(c, "date") + " " + StandIn.str(c, "sessionDurationTime"));
            }
            total = total.add(p.get("price").getAsBigDecimal());
        }
        return total;
    }

    private static boolean usable(JsonObject meetOrder) {
        if ("3".equals(StandIn.str(meetOrder, "orderStatus"))) {
            return false;
        }
        for (JsonElement e : meetOrder.getAsJsonArray("scheduleList")) {
            if (!LocalDate.parse(StandIn.str(e.getAsJsonObject(), "date")).isBefore(LocalDate.now())) {
                return true;
            }
        }
        return false;
    }

    // ---- shared by the parking and meeting orders ----

    /**
     * Stores an order for the user's company: unpaid while money is owed online ("9"), else in force;
     * answers its PayInfo.
     */
    private static JsonObject placeOrder(StandIn s, String coll, JsonObject order, JsonObject user, BigDecimal total) {
        order.addProperty("orderId", s.newId(coll, "orderId"));
        order.addProperty("orderNum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + StandIn.str(order, "orderId"));
        order.add("userId", user.get("userId"));
        order.add("userName", user.get("userName"));
        order.add("mobileNum", user.get("mobileNum"));
        order.add("enterpriseId", user.get("enterpriseId"));
        order.add("enterpriseName", user.get("enterpriseName"));
        if (!order.has("enterpriseHouseName") || order.get("enterpriseHouseName").isJsonNull()) {
            order.add("enterpriseHouseName", user.get("enterpriseAddress"));
        }
        boolean owed = "9".equals(StandIn.str(order, "moneyType")) && total.signum() > 0;
        order.addProperty("orderStatus", owed ? "1" : "2");
        order.addProperty("isPay", "0");
        order.addProperty("orderMoneyReal", total);
        order.addProperty("referTime", now());
        order.addProperty("waitPayTime", owed ? "请在30分钟内付款" : null);
        s.list(coll).add(order);
        return pay(order);
    }

    private static JsonObject pay(JsonObject order) {
        JsonObject pay = new JsonObject();
        pay.add("orderId", order.get("orderId"));
        pay.add("orderCode", order.get("orderNum"));
        pay.addProperty("orderMoney", StandIn.str(order, "orderMoneyTotal"));
        pay.add("payType", order.get("payType"));
        pay.add("referTime", order.get("referTime"));
        return pay;
    }

    /** The orders of a company (enterpriseId) or, without one, of the user himself. */
    private static List<JsonObject> ofUser(StandIn s, String coll, JsonObject user, String enterpriseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(s.list(coll))) {
            paidNow(o);
            if (enterpriseId != null ? enterpriseId.equals(StandIn.str(o, "enterpriseId"))
                    : StandIn.str(user, "userId").equals(StandIn.str(o, "userId"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject detail(StandIn s, String coll, StandIn.Req r) {
        s.user(r);
        return paidNow(found(s, coll, "orderId", r.need("orderId")));
    }

    /** An unpaid order that a balance payment (PayApi's "payStatus" "1") has paid is now in force. */
    private static JsonObject paidNow(JsonObject o) {
        if ("1".equals(StandIn.str(o, "payStatus")) && "1".equals(StandIn.str(o, "orderStatus"))) {
            o.addProperty("orderStatus", "2");
            o.addProperty("isPay", "1");
            o.addProperty("moneyType", "5");
            o.remove("waitPayTime");
        }
        return o;
    }

    private static Object cancel(StandIn s, String coll, StandIn.Req r) {
        s.user(r);
        JsonObject o = found(s, coll, "orderId", r.need("orderId"));
        if (!"1".equals(StandIn.str(o, "orderStatus"))) {
            throw StandIn.fail("订单不可取消");
        }
        o.addProperty("orderStatus", "3");
        o.remove("waitPayTime");
        return null;
    }

    // ---- helpers ----

    /** The services of a community (a service without clientId serves every community). */
    private static List<JsonObject> services(StandIn s, String communityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : objects(s.list("services"))) {
            if (!o.has("clientId") || communityId.equals(StandIn.str(o, "clientId"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject service(StandIn s, String subId) {
        return found(s, "services", "subId", subId);
    }

    /** "1" offline only, "2" online only, "3" both. */
    private static String subPayType(JsonObject service) {
        return service.has("subPayType") ? StandIn.str(service, "subPayType") : "2";
    }

    private static JsonArray payTypes(JsonObject service) {
        return service != null && service.has("payType") ? service.getAsJsonArray("payType") : new JsonArray();
    }

    private static JsonObject found(StandIn s, String coll, String field, String value) {
        JsonObject o = s.find(coll, field, value);
        if (o == null) {
            throw StandIn.fail("记录不存在");
        }
        return o;
    }

    private static JsonArray select(StandIn s, String coll, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list(coll)) {
            if (value.equals(StandIn.str(e.getAsJsonObject(), field))) {
                out.add(e);
            }
        }
        return out;
    }

    private static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static List<String> split(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) {
            for (String v : csv.split(",")) {
                out.add(v.trim());
            }
        }
        return out;
    }

    /** One page (curPage from 1, pageSize) of a list, with its pageInfo. */
    private static JsonObject page(List<JsonElement> all, StandIn.Req r) {
        int cur = r.param("curPage") == null ? 1 : Integer.parseInt(r.param("curPage"));
        int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        JsonArray rows = new JsonArray();
        for (int i = (cur - 1) * size; i < Math.min(all.size(), cur * size); i++) {
            rows.add(all.get(i));
        }
        JsonObject info = new JsonObject();
        info.addProperty("curPage", cur);
        info.addProperty("total", all.size());
        info.addProperty("hasMore", cur * size < all.size());
        JsonObject data = new JsonObject();
        data.add("pageInfo", info);
        data.add("resultList", rows);
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
