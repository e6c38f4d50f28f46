/*
 * Part of the stand-in of the app's backend (see StandIn): merchant shops, on-site services, service orders,
 * delivery and after-sales (LifeService, OrderService, and the shop calls of ServiceService).
 * "merchants" are the shops {subId, busId, subName, subType (1 on-site, 2 online), groupId, subCode, the fields of
 * the app's shop info, subMinprice, freightMoney, minMoney (freight is free from it on), subPayType (1 offline,
 * 2 online, 3 both), onlinePayDiscount, payType, categories [{id, categoryName}], returnAddr, returnUser}. Any
 * record with a "subId" may carry "pause" {serviceTimeType, serviceMsg, ...} and "period" {isOpenTime, days,
 * timeZero, timeNormal}. "products" {productId, subId, classId, productPrice, productStock, productLimitBuy, hot,
 * new, images, ...}, "serviceGroups" {id, tel}, "redPackets" {redPacketId, userId, subId, money, exchange, used, validDate},
 * "appraises" the shop reviews {busId, nickname, content, grade, time}. "serviceOrders" hold the orders (the app's
 * order fields, "orderItem" and "operates", the handling steps), "logistics" their shipments {id, orderId, code,
 * productName, expNo, expCompany, expList}, "afterSales" the after-sale requests {type 1 cancel / 2 return,
 * stage 1..7, dataList: the progress steps}. A balance payment marks an order "payStatus" "1" (PayApi); such an
 * order reads as paid.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

class LifeApi {

    static void add(StandIn s) {
        // ---- shops ----
        s.on("GET", "/service/v10/sr/busInfoBySubId", r -> StandIn.without(r.param("subId") != null ? merchant(s, r.param("subId"))
                : merchant(s, StandIn.str(product(s, r.need("productId")), "subId")), "categories", "pause", "period"));

        s.on("GET", "/service/v10/sr/categorys/{subId}", r -> merchant(s, r.need("subId")).get("categories"));

        s.on("GET", "/service/v10/sr/serviceDetails", r -> {
            JsonObject data = page(where(s, "products", "subId", r.need("subId"), "classId", r.need("classId")), r);
            JsonArray list = data.remove("resultList").getAsJsonArray();
            JsonArray groups = new JsonArray();
            if (list.size() > 0) {
                JsonObject group = new JsonObject();
                group.add("sgList", list);
                groups.add(group);
            }
            data.add("resultList", groups);
            return data;
        });

        // on-site service products grouped by category
        s.on("GET", "/service/v10/sr/serviceVisits", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : merchant(s, r.need("subId")).getAsJsonArray("categories")) {
                String classId = StandIn.str(c.getAsJsonObject(), "id");
                JsonObject group = new JsonObject();
                group.addProperty("classId", classId);
                group.addProperty("className", StandIn.str(c.getAsJsonObject(), "categoryName"));
                group.add("sgList", array(where(s, "products", "subId", r.need("subId"), "classId", classId)));
                out.add(group);
            }
            return out;
        });

        s.on("GET", "/service/v10/sr/serviceTimeOut/{subId}", r -> withSubId(s, r.need("subId"), "pause", "{\"serviceTimeType\":0}"));
        s.on("GET", "/service/v10/sr/servicePeriod/{subId}", r -> withSubId(s, r.need("subId"), "period", "{\"isOpenTime\":1}"));

        s.on("GET", "/service/v10/sr/productDetails", r -> product(s, r.need("productId")));

        s.on("GET", "/service/v10/sr/shop/appraise", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : where(s, "appraises", "busId", r.need("busId"))) {
                if (!"1".equals(r.param("includeContent")) || StandIn.str(a, "content") != null) {
                    found.add(a);
                }
            }
            Collections.reverse(found);
            return page(found, r);
        });

        s.on("GET", "/service/v10/sr/serviceGroup/{id}", r -> {
            JsonObject group = s.find("serviceGroups", "id", r.need("id"));
            if (group == null) {
                throw StandIn.fail("分类不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("tel", StandIn.str(group, "tel"));
            JsonArray merchants = new JsonArray();
            JsonArray hot = new JsonArray();
            JsonArray fresh = new JsonArray();
            for (JsonObject m : where(s, "merchants", "groupId", r.need("id"))) {
                JsonObject bean = new JsonObject();
                for (String f : new String[]{"subId", "busId", "subType", "subHandle", "subIntroduce", "subQuality"}) {
                    bean.add(f, m.get(f));
                }
                bean.add("customName", m.get("subName"));
                bean.add("subImg", m.get("busImg"));
                merchants.add(bean);
                for (JsonObject p : where(s, "products", "subId", StandIn.str(m, "subId"))) {
                    if (flag(p, "hot")) {
                        hot.add(p);
                    }
                    if (flag(p, "new")) {
                        fresh.add(p);
                    }
                }
            }
            data.add("merchantList", merchants);
            data.add("hotproductList", hot);
            data.add("newproductList", fresh);
            return data;
        });

        // ---- red packets ----
        s.on("GET", "/service/v10/sr/getRedPacketSC", r -> array(packets(s, StandIn.str(s.user(r), "userId"), r.need("subId"), Double.MAX_VALUE)));

        // type "1" lists the used packets, "2" the expired ones (validDate before today), otherwise the usable ones
        s.on("GET", "/service/v10/sr/myRedPacketList", r -> {
            if ("1".equals(r.param("type")) || "2".equals(r.param("type"))) {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : where(s, "redPackets", "userId", owner(s, r))) {
                    boolean used = flag(p, "used");
                    if ("1".equals(r.param("type")) ? used : !used && expired(p)) {
                        out.add(p);
                    }
                }
                return page(out, r);
            }
            return page(packets(s, owner(s, r), r.param("subId"),
                    r.param("orderMoney") == null ? Double.MAX_VALUE : Double.parseDouble(r.param("orderMoney"))), r);
        });

        // ---- placing an order ----
        s.on("POST", "/service/v10/sr/checkGoods", r -> {
            String owner = owner(s, r);
            JsonObject shop = merchant(s, r.need("subId"));
            double money = goods(s, shop, r.need("specList"), null);
            JsonObject data = new JsonObject();
            data.addProperty("isExp", freight(shop, money) > 0);
            JsonObject best = null;
            for (JsonObject p : packets(s, owner, r.need("subId"), money)) {
                if (best == null || num(p, "money") > num(best, "money")) {
                    best = p;
                }
            }
            data.add("redPacket", best);
            double discount = shop.has("onlinePayDiscount") ? num(shop, "onlinePayDiscount") : 10;
            data.addProperty("onlinePayDiscount", discount);
            data.addProperty("onlinePayDiscountNum", discount / 10);
            data.add("subPayType", shop.get("subPayType"));
            data.addProperty("productMoney", money(money));
            return data;
        });

        s.on("POST", "/service/v10/sr/addOrder", r -> {
            JsonObject user = s.user(r);
            JsonObject info = new JsonParser().parse(r.need("orderInfo")).getAsJsonObject();
            JsonObject shop = merchant(s, StandIn.str(info, "subjectId"));
            boolean company = "2".equals(StandIn.str(info, "orderCreateClassfiy"));
            if (!company && StandIn.str(info, "userAddress") == null) {
                throw StandIn.fail("请选择服务地址");
            }
            JsonArray items = new JsonArray();
            double money = goods(s, shop, r.need("specList"), items);
            double total = money + freight(shop, money);
            String owner = company ? StandIn.str(user, "enterpriseAdminId") : StandIn.str(user, "userId");
            JsonObject packet = null;
            for (JsonObject p : packets(s, owner, StandIn.str(shop, "subId"), money)) {
                if (StandIn.str(p, "redPacketId").equals(StandIn.str(info, "redPacketId"))) {
                    packet = p;
                }
            }
            if (StandIn.str(info, "redPacketId") != null && packet == null) {
                throw StandIn.fail("红包不可用");
            }
            String invoice = StandIn.str(info, "invoiceType");
            JsonObject bill = s.find("users", "userId", owner) == null ? null : s.find("users", "userId", owner).getAsJsonObject("invoice");
            String title = bill == null ? null : StandIn.str(bill, "2".equals(invoice) ? "enterpriseNameSpecial" : "enterpriseNameNormal");
            if (("1".equals(invoice) || "2".equals(invoice)) && title == null) {
                throw StandIn.fail("您还未设置开票信息");
            }
            boolean online = "9".equals(StandIn.str(info, "moneyType"));
            double discount = packet == null || !online ? 0 : Math.min(total, num(packet, "money"));
            double due = total - discount;
            JsonObject o = new JsonObject();
            String id = s.newId("serviceOrders", "id");
            o.addProperty("id", id);
            o.addProperty("serialNumber", String.format("SR%08d", Long.parseLong(id)));
            o.addProperty("userId", owner);
            o.add("createUserName", user.get("userName"));
            o.add("createUserMobile", user.get("mobileNum"));
            for (String f : new String[]{"subjectId", "orderCreateClassfiy", "moneyType", "orderDate", "orderTime", "orderRemark",
                    "userName", "userPhone", "userAddress", "invoiceType", "communityId", "isOpenTime"}) {
                o.add(f, info.get(f));
            }
            o.add("subjectName", shop.get("subName"));
            o.add("subjectCode", shop.get("subCode"));
            o.add("payType", shop.get("payType"));
            o.add("servicePhoneNumber", shop.get("servicePhone"));
            o.addProperty("orderStatus", online && due > 0 ? "0" : "1");
            o.addProperty("isPay", online && due <= 0 ? 1 : 0);
            o.addProperty("orderMoneyTotal", money(total));
            o.addProperty("orderMoneyExpenses", money(total - money));
            o.addProperty("orderMoneyDiscount", money(discount));
            o.addProperty("orderMoney", money(due));
            o.addProperty("discountNum", discount > 0 ? "1" : "0");
            if (online && shop.has("onlinePayDiscount")) {
                o.add("discountPercent", shop.get("onlinePayDiscount"));
            }
            if ("1".equals(invoice) || "2".equals(invoice)) {
                o.addProperty("invoiceTitle", title);
            }
            o.addProperty("referTime", now());
            o.addProperty("hasLogistics", "0");
            o.addProperty("isAfterSales", 0);
            o.addProperty("isAftersalesIng", 0);
            o.addProperty("hasAfterSalesLog", 0);
            o.add("orderItem", items);
            o.add("operates", new JsonArray());
            step(o, "operates", "status", "已提交", "remark", "订单已提交，等待商家处理");
            if (discount > 0) {
                packet.addProperty("used", true);
                o.add("redPacketId", packet.get("redPacketId"));
            }
            s.list("serviceOrders").add(o);
            JsonObject pay = new JsonObject();
            pay.addProperty("orderId", id);
            pay.add("orderCode", o.get("serialNumber"));
            pay.add("orderMoney", o.get("orderMoney"));
            pay.add("referTime", o.get("referTime"));
            pay.add("payType", shop.get("payType"));
            pay.add("orderCreateClassfiy", info.get("orderCreateClassfiy"));
            return pay;
        });

        // ---- my orders ----
        s.on("GET", "/service/v10/sr/queryOrderCount", r -> {
            int noPay = 0;
            int noAppraise = 0;
            for (JsonObject o : orders(s, owner(s, r))) {
                noPay += "0".equals(StandIn.str(o, "orderStatus")) ? 1 : 0;
                noAppraise += "3".equals(StandIn.str(o, "orderStatus")) ? 1 : 0;
            }
            JsonObject data = new JsonObject();
            data.addProperty("noPayCount", noPay);
            data.addProperty("noAppraiseCount", noAppraise);
            return data;
        });

        s.on("GET", "/service/v10/sr/getMyOrderList", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : orders(s, owner(s, r))) {
                if (r.param("orderStatus") == null || r.param("orderStatus").equals(StandIn.str(o, "orderStatus"))) {
                    found.add(StandIn.without(o, "operates"));
                }
            }
            return page(found, r);
        });

        s.on("GET", "/service/v10/sr/queryOrderBySer", r -> {
            String key = r.need("searchValue");
            JsonArray out = new JsonArray();
            for (JsonObject o : orders(s, owner(s, r))) {
                if (StandIn.str(o, "serialNumber").contains(key) || StandIn.str(o, "subjectName").contains(key)
                        || o.get("orderItem").toString().contains(key)) {
                    JsonObject hit = new JsonObject();
                    hit.add("id", o.get("id"));
                    hit.add("serviceName", o.get("subjectName"));
                    hit.add("serialNumber", o.get("serialNumber"));
                    hit.add("orderTime", o.get("referTime"));
                    out.add(hit);
                }
            }
            JsonObject data = new JsonObject();
            data.add("resultList", out);
            return data;
        });

        s.on("GET", "/service/v10/sr/readOrder", r -> {
            s.user(r);
            return StandIn.without(order(s, r.need("orderId")), "operates");
        });

        s.on("PUT", "/service/v10/sr/updateOrderStatus", r -> {
            s.user(r);
            JsonObject o = order(s, r.need("orderId"));
            String status = StandIn.str(o, "orderStatus");
            if (!"0".equals(status) && !("1".equals(status) && "0".equals(StandIn.str(o, "moneyType")))) {
                throw StandIn.fail("订单当前不能取消");
            }
            o.addProperty("orderStatus", "5");
            o.addProperty("closeType", 3);
            JsonObject packet = s.find("redPackets", "redPacketId", StandIn.str(o, "redPacketId"));
            if (packet != null) {
                packet.addProperty("used", false);
            }
            step(o, "operates", "status", "已取消", "remark", "订单已取消");
            return null;
        });

        s.on("GET", "/service/v10/sr/queryOperateList/{orderId}", r -> {
            s.user(r);
            return newestFirst(order(s, r.need("orderId")).getAsJsonArray("operates"));
        });

        s.on("POST", "/service/v10/sr/serviceRating", r -> {
            JsonObject user = s.user(r);
            JsonObject info = new JsonParser().parse(r.need("appraiseInfo")).getAsJsonObject();
            JsonObject o = order(s, StandIn.str(info, "orderid"));
            JsonObject old = o.getAsJsonObject("appraise");
            boolean again = "1".equals(StandIn.str(info, "appraiseAgain"));
            if (again ? old == null || !"0".equals(StandIn.str(old, "appraiseAgain")) : !"3".equals(StandIn.str(o, "orderStatus"))) {
                throw StandIn.fail("该订单不能评价");
            }
            int quality = Integer.parseInt(StandIn.str(info, "appraiseQuality"));
            int speed = Integer.parseInt(StandIn.str(info, "appraiseSpeed"));
            if (quality < 1 || quality > 5 || speed < 1 || speed > 5) {
                throw StandIn.fail("请为服务打分");
            }
            JsonObject a = new JsonObject();
            a.addProperty("appraiseQuality", quality);
            a.addProperty("appraiseSpeed", speed);
            a.add("appraiseContent", info.get("appraiseContent"));
            a.addProperty("appraiseAgain", again ? "1" : "0");
            a.addProperty("isReply", 0);
            o.add("appraise", a);
            o.addProperty("orderStatus", "4");
            step(o, "operates", "status", "已评价", "remark", again ? "您修改了评价" : "您评价了服务");
            JsonObject review = new JsonObject();
            review.addProperty("orderid", StandIn.str(o, "id"));
            review.add("busId", merchant(s, StandIn.str(o, "subjectId")).get("busId"));
            review.add("nickname", user.get("userName"));
            review.add("content", info.get("appraiseContent"));
            review.addProperty("grade", String.valueOf(quality));
            review.addProperty("appraiseSpeed", String.valueOf(speed));
            review.addProperty("time", now());
            s.list("appraises").remove(s.find("appraises", "orderid", StandIn.str(o, "id")));
            s.list("appraises").add(review);
            return null;
        });

        // ---- delivery ----
        s.on("GET", "/service/v10/sr/logistics/list", r -> {
            s.user(r);
            JsonArray out = new JsonArray();
            for (JsonObject l : where(s, "logistics", "orderId", r.need("orderId"))) {
                JsonObject row = StandIn.without(l, "expList", "expNo", "expCompany");
                JsonArray steps = l.getAsJsonArray("expList");
                if (steps != null && steps.size() > 0) {
                    row.add("content", steps.get(0).getAsJsonObject().get("content"));
                    row.add("time", steps.get(0).getAsJsonObject().get("time"));
                }
                out.add(row);
            }
            return out;
        });

        s.on("GET", "/service/v10/sale/logistics/detail", r -> {
            s.user(r);
            for (JsonObject l : where(s, "logistics", "id", r.need("id"), "orderId", r.need("orderId"))) {
                return StandIn.without(l, "orderId");
            }
            throw StandIn.fail("暂无物流信息");
        });

        // ---- after-sales ----
        s.on("POST", "/service/v10/sale/order", r -> {
            s.user(r);
            JsonObject o = order(s, r.need("orderId"));
            String status = StandIn.str(o, "orderStatus");
            JsonObject item = null;
            if ("1".equals(r.need("type"))) {
                if (!"1".equals(status) || o.get("isPay").getAsInt() != 1 || o.get("isAftersalesIng").getAsInt() != 0) {
                    throw StandIn.fail("该订单不能申请取消");
                }
            } else {
                for (JsonElement e : o.getAsJsonArray("orderItem")) {
                    if (StandIn.str(e.getAsJsonObject(), "id").equals(r.need("detailId"))) {
                        item = e.getAsJsonObject();
                    }
                }
                int itemStatus = item == null ? -1 : item.get("serviceStatus").getAsInt();
                if (!("3".equals(status) || "4".equals(status)) || o.get("isAfterSales").getAsInt() != 0
                        || (itemStatus != 0 && itemStatus != 6 && itemStatus != 7)) {
                    throw StandIn.fail("该商品不能申请售后");
                }
                item.addProperty("serviceStatus", 1);
            }
            JsonObject a = new JsonObject();
            String id = s.newId("afterSales", "id");
            a.addProperty("id", id);
            a.addProperty("serialNumber", String.format("AS%08d", Long.parseLong(id)));
            a.add("userId", o.get("userId"));
            a.add("orderId", o.get("id"));
            a.add("orderSerialNumber", o.get("serialNumber"));
            a.add("subName", o.get("subjectName"));
            a.addProperty("type", Integer.parseInt(r.need("type")));
            a.addProperty("stage", 1);
            a.addProperty("needBackProduct", item == null ? 0 : 1);
            a.addProperty("reason", r.need("reason"));
            a.addProperty("explain", r.param("explain"));
            a.addProperty("intime", now());
            JsonArray pics = new JsonArray();
            r.files.forEach(pics::add);
            a.add("pics", pics);
            if (item != null) {
                JsonObject product = new JsonObject();
                product.add("pic", item.get("pic"));
                product.add("productName", item.get("producName"));
                product.add("productPrice", item.get("itemPrice"));
                product.add("productUnit", item.get("productUnit"));
                product.add("productNum", item.get("itemNum"));
                a.add("product", product);
                a.add("detailId", item.get("id"));
                a.add("productList", item.get("producName"));
            }
            a.add("dataList", new JsonArray());
            step(a, "dataList", "content", "您的申请已提交，等待商家受理");
            o.addProperty("isAftersalesIng", 1);
            o.addProperty("hasAfterSalesLog", 1);
            s.list("afterSales").add(a);
            return id;
        });

        s.on("GET", "/service/v10/sale/list", r -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : where(s, "afterSales", "userId", owner(s, r))) {
                if (r.param("orderId") == null || r.param("orderId").equals(StandIn.str(a, "orderId"))) {
                    found.add(StandIn.without(a, "dataList", "product", "pics"));
                }
            }
            Collections.reverse(found);
            return page(found, r);
        });

        s.on("GET", "/service/v10/sale/detail/{id}", r -> {
            JsonObject a = afterSale(s, r);
            JsonObject data = new JsonObject();
            for (String f : new String[]{"type", "needBackProduct", "stage", "expNo"}) {
                data.add(f, a.get(f));
            }
            data.add("dataList", newestFirst(a.getAsJsonArray("dataList")));
            return data;
        });

        s.on("GET", "/service/v10/sale/submitOrderDetail/{id}", r -> {
            JsonObject a = afterSale(s, r);
            JsonObject shop = merchant(s, StandIn.str(order(s, StandIn.str(a, "orderId")), "subjectId"));
            JsonObject data = StandIn.without(a, "dataList", "expNo", "expCode");
            data.add("expressNo", a.get("expNo"));
            data.add("code", a.get("expCode"));
            data.add("expressAddr", shop.get("returnAddr"));
            data.add("expressReceiveUser", shop.get("returnUser"));
            return data;
        });

        s.on("POST", "/service/v10/sale/cancel/{id}", r -> {
            JsonObject a = afterSale(s, r);
            int stage = a.get("stage").getAsInt();
            if (stage != 1 && stage != 2) {
                throw StandIn.fail("该申请不能撤销");
            }
            a.addProperty("stage", 6);
            step(a, "dataList", "content", "您已撤销申请");
            JsonObject o = order(s, StandIn.str(a, "orderId"));
            o.addProperty("isAftersalesIng", 0);
            for (JsonElement e : o.getAsJsonArray("orderItem")) {
                if (StandIn.str(e.getAsJsonObject(), "id").equals(StandIn.str(a, "detailId"))) {
                    e.getAsJsonObject().addProperty("serviceStatus", 6);
                }
            }
            return null;
        });

        s.on("GET", "/service/v10/express/autoExpInfoByCode", r -> {
            if (r.param("comCode") == null || !r.need("number").matches("[A-Za-z0-9]{8,20}")) {
                throw StandIn.fail("物流单号有误，请核对");
            }
            return null;
        });

        s.on("POST", "/service/v10/sale/addLogistics", r -> {
            JsonObject a = afterSale(s, r);
            if (a.get("stage").getAsInt() != 2 || a.get("needBackProduct").getAsInt() != 1 || StandIn.str(a, "expNo") != null) {
                throw StandIn.fail("当前不能填写物流");
            }
            a.addProperty("expNo", r.need("expressNo"));
            a.addProperty("expCompany", r.need("expressCompany"));
            a.addProperty("expCode", r.param("expressCode"));
            step(a, "dataList", "content", "您已寄回商品：" + r.need("expressCompany") + " " + r.need("expressNo"));
            return null;
        });
    }

    // ---- helpers ----

    private static JsonObject merchant(StandIn s, String subId) {
        JsonObject m = s.find("merchants", "subId", subId);
        if (m == null) {
            throw StandIn.fail("商家不存在");
        }
        return m;
    }

    private static JsonObject product(StandIn s, String id) {
        JsonObject p = s.find("products", "productId", id);
        if (p == null) {
            throw StandIn.fail("商品不存在");
        }
        return p;
    }

    private static boolean flag(JsonObject o, String field) {
        return o.has(field) && o.get(field).getAsBoolean();
    }

    /** A service's pause or period: the field of any record with that subId, else the default. */
    private static JsonElement withSubId(StandIn s, String subId, String field, String otherwise) {
        for (Map.Entry<String, JsonElement> c : s.db.entrySet()) {
            if (c.getValue().isJsonArray()) {
                JsonObject o = s.find(c.getKey(), "subId", subId);
                if (o != null && o.has(field)) {
                    return o.get(field);
                }
            }
        }
        return new JsonParser().parse(otherwise);
    }

    /** The user whose orders, packets or requests are meant: "userId" (a company's admin) or the token's user. */
    private static String owner(StandIn s, StandIn.Req r) {
        String me = StandIn.str(s.user(r), "userId");
        return r.param("userId") != null ? r.param("userId") : me;
    }

    /** The records whose fields have the values, given as field, value, field, value... */
    private static List<JsonObject> where(StandIn s, String coll, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(coll)) {
            boolean all = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                all &= fieldValues[i + 1].equals(StandIn.str(e.getAsJsonObject(), fieldValues[i]));
            }
            if (all) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    /** One page (curPage from 1, pageSize 20 by default): {pageInfo: {curPage, total, hasMore}, resultList}. */
    private static JsonObject page(List<JsonObject> all, StandIn.Req r) {
        int cur = r.param("curPage") == null ? 1 : Integer.parseInt(r.param("curPage"));
        int size = r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"));
        int from = Math.min(all.size(), (cur - 1) * size);
        int to = Math.min(all.size(), from + size);
        JsonObject info = new JsonObject();
        info.addProperty("curPage", cur);
        info.addProperty("total", all.size());
        info.addProperty("hasMore", to < all.size());
        JsonObject data = new JsonObject();
        data.add("pageInfo", info);
        data.add("resultList", array(all.subList(from, to)));
        return data;
    }

    /** A packet whose validDate ("yyyy-MM-dd") is before today. */
    private static boolean expired(JsonObject p) {
        String date = StandIn.str(p, "validDate");
        return date != null && date.compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    /** The usable (unused, unexpired) red packets of a user for a shop (or for every shop) whose threshold the money reaches. */
    private static List<JsonObject> packets(StandIn s, String userId, String subId, double money) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : where(s, "redPackets", "userId", userId)) {
            String shop = StandIn.str(p, "subId");
            if (!flag(p, "used") && !expired(p) && (shop == null || subId == null || shop.equals(subId)) && num(p, "exchange") <= money) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * Checks the spec list (JSON [{specId, itemNum}]) against the shop's products, their stock and purchase limits,
     * and returns the goods' money at the stored prices. With items given, it takes the stock and adds the lines.
     */
    private static double goods(StandIn s, JsonObject shop, String specList, JsonArray items) {
        double money = 0;
        JsonArray specs = new JsonParser().parse(specList).getAsJsonArray();
        for (JsonElement e : specs) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject p = product(s, StandIn.str(spec, "specId"));
            int count = Integer.parseInt(StandIn.str(spec, "itemNum"));
            int stock = p.get("productStock").getAsInt();
            int limit = p.has("productLimitBuy") ? p.get("productLimitBuy").getAsInt() : 0;
            if (!StandIn.str(p, "subId").equals(StandIn.str(shop, "subId")) || count < 1) {
                throw StandIn.fail("商品信息有误");
            }
            if (count > stock || (limit > 0 && count > limit)) {
                throw StandIn.fail(StandIn.str(p, "productName") + "库存不足或超过限购数量");
            }
            money += num(p, "productPrice") * count;
            if (items != null) {
                p.addProperty("productStock", stock - count);
                p.addProperty("productSold", (p.has("productSold") ? p.get("productSold").getAsInt() : 0) + count);
                JsonObject line = new JsonObject();
                line.addProperty("id", String.valueOf(items.size() + 1));
                line.add("specId", p.get("productId"));
                line.add("busId", shop.get("busId"));
                line.add("producName", p.get("productName"));
                line.add("pic", p.get("productCoverimg"));
                line.add("productUnit", p.get("productUnit"));
                line.addProperty("itemPrice", money(num(p, "productPrice")));
                line.addProperty("itemNum", String.valueOf(count));
                line.addProperty("serviceStatus", 0);
                items.add(line);
            }
        }
        if (specs.size() == 0 || money < num(shop, "subMinprice")) {
            throw StandIn.fail("未达到起送金额");
        }
        return money;
    }

    /** The shop's freight on goods of that money: none once "minMoney" (when set) is reached. */
    private static double freight(JsonObject shop, double money) {
        double min = shop.has("minMoney") ? num(shop, "minMoney") : 0;
        return min > 0 && money >= min || !shop.has("freightMoney") ? 0 : num(shop, "freightMoney");
    }

    /** The orders of a user, newest first. */
    private static List<JsonObject> orders(StandIn s, String userId) {
        List<JsonObject> out = where(s, "serviceOrders", "userId", userId);
        out.forEach(LifeApi::paid);
        Collections.reverse(out);
        return out;
    }

    private static JsonObject order(StandIn s, String id) {
        JsonObject o = s.find("serviceOrders", "id", id);
        if (o == null) {
            throw StandIn.fail("订单不存在");
        }
        return paid(o);
    }

    /** An unpaid order that a balance payment paid reads as paid. */
    private static JsonObject paid(JsonObject o) {
        if ("1".equals(StandIn.str(o, "payStatus")) && "0".equals(StandIn.str(o, "orderStatus"))) {
            o.addProperty("orderStatus", "1");
            o.addProperty("isPay", 1);
            o.add("orderMoneyReal", o.get("orderMoney"));
            step(o, "operates", "status", "已支付", "remark", "订单已支付，等待商家处理");
        }
        return o;
    }

    private static JsonObject afterSale(StandIn s, StandIn.Req r) {
        s.user(r);
        JsonObject a = s.find("afterSales", "id", r.need("id"));
        if (a == null) {
            throw StandIn.fail("售后申请不存在");
        }
        return a;
    }

    /** Adds a step (its fields given as field, value... and the time) to a record's list of steps. */
    private static void step(JsonObject o, String list, String... fieldValues) {
        JsonObject step = new JsonObject();
        for (int i = 0; i < fieldValues.length; i += 2) {
            step.addProperty(fieldValues[i], fieldValues[i + 1]);
        }
        step.addProperty("time", now());
        o.getAsJsonArray(list).add(step);
    }

    private static JsonArray newestFirst(JsonArray steps) {
        JsonArray out = new JsonArray();
        for (int i = steps.size() - 1; i >= 0; i--) {
            out.add(steps.get(i));
        }
        return out;
    }

    private static double num(JsonObject o, String field) {
        return o.get(field).getAsDouble();
    }

    private static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
