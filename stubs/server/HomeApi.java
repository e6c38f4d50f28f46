/*
 * Part of the stand-in of the app's backend (see StandIn): the shop (HomeService's bare endpoints, which take
 * the token as a parameter) and the district look-up that the address forms make through the second base URL.
 * The home page shows the "banners", the "goods" marked "rec" (the hot grid) and "like" (the grid below),
 * and the user of the token. A goods record holds its list fields (id, productName, productNumber = sales,
 * price, kucun = stock, imgUrl, typeId), its pictures ("multiple"), its option groups ("option", each child
 * with the parameter name "method" it is sent under, a surcharge "price" and, in the first group, the stock
 * "num") and its detail page ("detail", HTML). The user's state lives in the collections "cart", "orders",
 * "collects", "footprints", "addresses" and "daybook" (deposit flows); "goodsComments" holds the reviews.
 * An order's status is its tab: "1" unpaid, "2" to ship, "3" shipped, "4" to review, "5" done.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class HomeApi {

    static void add(StandIn s) {
        s.on("GET", "/service/home", r -> {
            JsonObject user = s.userOrNull(r);
            JsonObject data = new JsonObject();
            data.add("banner", s.list("banners"));
            data.add("rec", marked(s, "rec"));
            data.add("like", marked(s, "like"));
            if (user != null) {
                data.add("userInfo", StandIn.without(user, "password"));
            }
            return data;
        });

        s.on("GET", "/service/album", r -> {
            s.userOrNull(r);
            return s.list("album");
        });

        s.on("GET", "/service/news", r -> {
            s.userOrNull(r);
            return s.list("news");
        });

        // type: a goods type id ("" or "0" for all); sort: "1" by price, "2" by sales, else as stored
        s.on("GET", "/service/product", r -> {
            s.userOrNull(r);
            String type = r.param("type");
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : s.list("goods")) {
                if (type == null || "0".equals(type) || type.equals(StandIn.str(e.getAsJsonObject(), "typeId"))) {
                    goods.add(e.getAsJsonObject());
                }
            }
            if ("1".equals(r.param("sort"))) {
                goods.sort(Comparator.comparing(g -> money(StandIn.str(g, "price"))));
            } else if ("2".equals(r.param("sort"))) {
                goods.sort(Comparator.comparing((JsonObject g) -> money(StandIn.str(g, "productNumber"))).reversed());
            }
            JsonObject data = new JsonObject();
            data.add("product", array(goods));
            data.add("sortBeanList", s.list("goodsSorts"));
            data.add("typeBeanList", s.list("goodsTypes"));
            return data;
        });

        // Viewing a product leaves a footprint for a logged-in user.
        s.on("GET", "/service/product_detail", r -> {
            JsonObject user = s.userOrNull(r);
            JsonObject g = goods(s, r.need("id"));
            if (user != null) {
                mine(s, "footprints", user, g).forEach(f -> s.list("footprints").remove(f));
                s.list("footprints").add(record(user, g));
            }
            JsonObject info = new JsonObject();
            info.addProperty("title", StandIn.str(g, "productName"));
            info.addProperty("price", StandIn.str(g, "price"));
            info.addProperty("inventory", StandIn.str(g, "kucun"));
            info.addProperty("sales", StandIn.str(g, "productNumber"));
            info.addProperty("collect", user != null && !mine(s, "collects", user, g).isEmpty());
            info.add("multiple", g.has("multiple") ? g.get("multiple") : new JsonArray());
            info.add("option", g.has("option") ? g.get("option") : new JsonArray());
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.add("comment", comments(s, StandIn.str(g, "id")));
            return data;
        });

        // the page of the product detail tab (GoodPicFragment)
        s.on("GET", "/mall/product_detail", r -> new StandIn.Raw("text/html;charset=UTF-8",
                String.valueOf(StandIn.str(goods(s, r.need("id")), "detail"))));

        // adds the product to the favourites, or takes it out when it is there
        s.on("GET", "/service/collect", r -> {
            JsonObject user = s.user(r);
            JsonObject g = goods(s, r.need("id"));
            List<JsonObject> had = mine(s, "collects", user, g);
            if (had.isEmpty()) {
                s.list("collects").add(record(user, g));
            } else {
                had.forEach(c -> s.list("collects").remove(c));
            }
            return null;
        });

        s.on("GET", "/service/collectList", r -> visited(s, "collects", s.user(r)));

        s.on("GET", "/service/history", r -> visited(s, "footprints", s.user(r)));

        s.on("GET", "/service/myShopCart", r -> array(mine(s, "cart", s.user(r), null)));

        // token, id, num and, for each option group, the chosen child's name under its "method"
        s.on("GET", "/service/joinShopCart", r -> {
            JsonObject user = s.user(r);
            JsonObject g = goods(s, r.need("id"));
            int num = count(r.need("num"));
            BigDecimal price = money(StandIn.str(g, "price"));
            JsonArray options = new JsonArray();
            JsonArray groups = g.has("option") ? g.getAsJsonArray("option") : new JsonArray();
            for (int i = 0; i < groups.size(); i++) {
                JsonObject group = groups.get(i).getAsJsonObject();
                JsonObject chosen = null;
                for (JsonElement c : group.getAsJsonArray("child")) {
                    JsonObject child = c.getAsJsonObject();
                    if (StandIn.str(child, "name").equals(r.param(StandIn.str(child, "method")))) {
                        chosen = child;
                    }
                }
                if (chosen == null) {
                    throw StandIn.fail("请选择" + StandIn.str(group, "title"));
                }
                if (i == 0 && num > money(StandIn.str(chosen, "num")).intValue()) {
                    throw StandIn.fail("库存不足");
                }
                if (money(StandIn.str(chosen, "price")).signum() > 0) {
                    price = price.add(money(StandIn.str(chosen, "price")));
                }
                JsonObject value = new JsonObject();
                value.addProperty("name", StandIn.str(chosen, "name"));
                JsonObject option = new JsonObject();
                option.add(StandIn.str(group, "title"), value);
                options.add(option);
            }
            for (JsonObject line : mine(s, "cart", user, g)) {
                if (line.get("option").equals(options)) {
                    line.addProperty("num", String.valueOf(count(StandIn.str(line, "num")) + num));
                    return null;
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("id", s.newId("cart", "id"));
            line.addProperty("userId", StandIn.str(user, "userId"));
            line.addProperty("goodsId", StandIn.str(g, "id"));
            line.addProperty("title", StandIn.str(g, "productName"));
            line.addProperty("preview", StandIn.str(g, "imgUrl"));
            line.addProperty("price", price.toPlainString());
            line.addProperty("num", String.valueOf(num));
            line.addProperty("time", now("yyyy-MM-dd HH:mm"));
            line.add("option", options);
            s.list("cart").add(line);
            return null;
        });

        // delete=1 takes the line out, else it gets the new num
        s.on("GET", "/service/ShopCartEdit", r -> {
            JsonObject line = owned(s, "cart", "id", r.need("id"), s.user(r), "购物车中没有该商品");
            if ("1".equals(r.param("delete"))) {
                s.list("cart").remove(line);
            } else {
                line.addProperty("num", String.valueOf(count(r.need("num"))));
            }
            return null;
        });

        // order: Base64 of the order JSON (address, payType, transit, note, product = the chosen cart lines)
        s.on("POST", "/service/orderSubmit", r -> {
            JsonObject user = s.user(r);
            JsonObject order = new JsonParser().parse(new String(Base64.getMimeDecoder().decode(r.need("order")),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            if (!order.has("address") || order.get("address").isJsonNull()) {
                throw StandIn.fail("请选择收货地址");
            }
            JsonObject address = owned(s, "addresses", "id", StandIn.str(order.getAsJsonObject("address"), "id"), user, "收货地址不存在");
            JsonArray lines = new JsonArray();
            int num = 0;
            BigDecimal payable = BigDecimal.ZERO;
            for (JsonElement p : order.getAsJsonArray("product")) {
                JsonObject line = owned(s, "cart", "id", StandIn.str(p.getAsJsonObject(), "id"), user, "购物车已变更，请刷新");
                lines.add(StandIn.without(line, "userId"));
                num += count(StandIn.str(line, "num"));
                payable = payable.add(money(StandIn.str(line, "price")).multiply(money(StandIn.str(line, "num"))));
            }
            if (lines.size() == 0) {
                throw StandIn.fail("未选择商品");
            }
            for (JsonElement p : order.getAsJsonArray("product")) {
                s.list("cart").remove(s.find("cart", "id", StandIn.str(p.getAsJsonObject(), "id")));
            }
            JsonObject info = new JsonObject();
            info.addProperty("userName", StandIn.str(address, "name"));
            info.addProperty("mobile", StandIn.str(address, "mobile"));
            info.addProperty("city", StandIn.str(address, "city"));
            info.addProperty("address", StandIn.str(address, "address"));
            JsonObject o = new JsonObject();
            String id = s.newId("orders", "id");
            o.addProperty("id", id);
            o.addProperty("ordersn", now("yyyyMMdd") + String.format("%04d", Integer.parseInt(id)));
            o.addProperty("userId", StandIn.str(user, "userId"));
            o.addProperty("status", "1");
            o.addProperty("num", String.valueOf(num));
            o.addProperty("payable", payable.toPlainString());
            o.addProperty("payType", StandIn.str(order, "payType"));
            o.addProperty("transit", StandIn.str(order, "transit"));
            o.addProperty("note", StandIn.str(order, "note"));
            o.add("info", info);
            o.add("product", lines);
            o.add("process", new JsonArray());
            step(o, "1", "提交订单");
            s.list("orders").add(o);
            return null;
        });

        s.on("GET", "/service/myOrder", r -> {
            JsonObject user = s.user(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine(s, "orders", user, null)) {
                if (StandIn.str(o, "status").equals(r.param("type"))) {
                    out.add(0, o);
                }
            }
            return array(out);
        });

        // type: pay (from the deposit), verify (goods received), comment (content, star) or delete
        s.on("POST", "/service/orderActive", r -> {
            JsonObject user = s.user(r);
            JsonObject o = owned(s, "orders", "ordersn", r.need("ordersn"), user, "订单不存在");
            String status = StandIn.str(o, "status");
            String type = r.need("type");
            if ("pay".equals(type) && "1".equals(status)) {
                BigDecimal balance = BigDecimal.ZERO;
                for (JsonObject d : mine(s, "daybook", user, null)) {
                    BigDecimal m = money(StandIn.str(d, "money"));
                    balance = d.get("inmoney").getAsBoolean() ? balance.add(m) : balance.subtract(m);
                }
                BigDecimal payable = money(StandIn.str(o, "payable"));
                if (balance.compareTo(payable) < 0) {
                    throw StandIn.fail("押金余额不足");
                }
                JsonObject d = new JsonObject();
                d.addProperty("userId", StandIn.str(user, "userId"));
                d.addProperty("orderNumber", StandIn.str(o, "ordersn"));
                d.addProperty("orderImgUrl", StandIn.str(o.getAsJsonArray("product").get(0).getAsJsonObject(), "preview"));
                d.addProperty("orderTime", now("yyyy-MM-dd HH:mm"));
                d.addProperty("money", payable.toPlainString());
                d.addProperty("inmoney", false);
                s.list("daybook").add(d);
                step(o, "2", "已付款");
            } else if ("verify".equals(type) && "3".equals(status)) {
                step(o, "4", "确认收货");
            } else if ("comment".equals(type) && "4".equals(status)) {
                int star = count(r.need("star"));
                if (star > 5) {
                    throw StandIn.fail("评分为1-5星");
                }
                for (JsonElement p : o.getAsJsonArray("product")) {
                    JsonObject c = new JsonObject();
                    c.addProperty("goodsId", StandIn.str(p.getAsJsonObject(), "goodsId"));
                    c.addProperty("nickname", StandIn.str(user, "userName"));
                    c.addProperty("content", r.need("content"));
                    c.addProperty("grade", String.valueOf(star));
                    c.addProperty("time", now("yyyy-MM-dd HH:mm:ss"));
                    c.add("image", new JsonArray());
                    s.list("goodsComments").add(c);
                }
                step(o, "5", "已评价");
            } else if ("delete".equals(type) && ("1".equals(status) || "5".equals(status))) {
                s.list("orders").remove(o);
            } else {
                throw StandIn.fail("订单状态已变更");
            }
            return null;
        });

        // the user's addresses, the default one first
        s.on("GET", "/service/addressList", r -> {
            List<JsonObject> out = mine(s, "addresses", s.user(r), null);
            out.sort(Comparator.comparing(a -> !"1".equals(StandIn.str(a, "use"))));
            return array(out);
        });

        // id "" adds an address, else changes the user's address of that id; use=1 makes it the default
        s.on("GET", "/service/addressEdit", r -> {
            JsonObject user = s.user(r);
            JsonObject a;
            if (r.param("id") == null) {
                a = new JsonObject();
                a.addProperty("id", s.newId("addresses", "id"));
                a.addProperty("userId", StandIn.str(user, "userId"));
                s.list("addresses").add(a);
            } else {
                a = owned(s, "addresses", "id", r.param("id"), user, "地址不存在");
            }
            a.addProperty("name", r.need("name"));
            a.addProperty("mobile", r.need("mobile"));
            a.addProperty("city", r.param("city"));
            a.addProperty("address", r.need("address"));
            if ("1".equals(r.param("use"))) {
                mine(s, "addresses", user, null).forEach(o -> o.addProperty("use", "0"));
            }
            a.addProperty("use", "1".equals(r.param("use")) ? "1" : "0");
            return null;
        });

        // MineService: the same addresses, deleted by the token of the header
        s.on("DELETE", "/service/v10/shippingAddress/{id}", r -> {
            s.list("addresses").remove(owned(s, "addresses", "id", r.need("id"), s.user(r), "地址不存在"));
            return null;
        });

        s.on("GET", "/service/daybook", r -> {
            List<JsonObject> out = mine(s, "daybook", s.user(r), null);
            Collections.reverse(out);
            return array(out);
        });

        // Tencent's district service: the regions under id (the provinces without one), in its own format
        s.on("GET", "/ws/district/v1/getchildren", r -> {
            JsonObject answer = new JsonObject();
            // Only a missing key is refused here, and any other key string is accepted, unlike
            // Tencent's district service, which also rejects keys that are malformed or not
            // registered.
            if (r.param("key") == null) {
                answer.addProperty("status", 311);
                answer.addProperty("message", "key格式错误");
                return new StandIn.Raw("application/json;charset=UTF-8", answer.toString());
            }
            JsonArray level = new JsonArray();
            for (JsonElement e : s.list("districts")) {
                if (String.valueOf(r.param("id")).equals(String.valueOf(StandIn.str(e.getAsJsonObject(), "parent")))) {
                    level.add(StandIn.without(e.getAsJsonObject(), "parent"));
                }
            }
            JsonArray result = new JsonArray();
            result.add(level);
            answer.addProperty("status", 0);
            answer.addProperty("message", "query ok");
            answer.add("result", result);
            return new StandIn.Raw("application/json;charset=UTF-8", answer.toString());
        });
    }

    /** The goods whose boolean field is true. */
    private static JsonArray marked(StandIn s, String field) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.list("goods")) {
            JsonElement flag = e.getAsJsonObject().get(field);
            if (flag != null && flag.getAsBoolean()) {
                out.add(e);
            }
        }
        return out;
    }

    private static JsonObject goods(StandIn s, String id) {
        JsonObject g = s.find("goods", "id", id);
        if (g == null) {
            throw StandIn.fail("商品不存在");
        }
        return g;
    }

    /** The records of a collection that are the user's (and of the goods, when one is given), in stored order. */
    private static List<JsonObject> mine(StandIn s, String coll, JsonObject user, JsonObject goods) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.list(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (StandIn.str(user, "userId").equals(StandIn.str(o, "userId"))
                    && (goods == null || StandIn.str(goods, "id").equals(StandIn.str(o, "goodsId")))) {
                out.add(o);
            }
        }
        return out;
    }

    /** The record of the collection with the field's value, when it is the user's; else fails with msg. */
    private static JsonObject owned(StandIn s, String coll, String field, String value, JsonObject user, String msg) {
        JsonObject o = s.find(coll, field, value);
        if (o == null || !StandIn.str(user, "userId").equals(StandIn.str(o, "userId"))) {
            throw StandIn.fail(msg);
        }
        return o;
    }

    private static JsonObject record(JsonObject user, JsonObject goods) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", StandIn.str(user, "userId"));
        o.addProperty("goodsId", StandIn.str(goods, "id"));
        o.addProperty("time", now("yyyy-MM-dd HH:mm"));
        return o;
    }

    /** The goods of the user's favourites or footprints, the latest first, each with the time of its record. */
    private static JsonArray visited(StandIn s, String coll, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : mine(s, coll, user, null)) {
            JsonObject g = s.find("goods", "id", StandIn.str(o, "goodsId"));
            if (g != null) {
                JsonObject copy = StandIn.without(g, "option", "multiple", "detail");
                copy.addProperty("time", StandIn.str(o, "time"));
                out.add(0, copy);
            }
        }
        return array(out);
    }

    /** The review block of a product: the counts good/middling/bad/five stars/four stars, the good rate, the reviews. */
    private static JsonObject comments(StandIn s, String goodsId) {
        JsonArray items = new JsonArray();
        int[] counts = new int[5];
        for (JsonElement e : s.list("goodsComments")) {
            if (goodsId.equals(StandIn.str(e.getAsJsonObject(), "goodsId"))) {
                int grade = count(StandIn.str(e.getAsJsonObject(), "grade"));
                counts[grade >= 4 ? 0 : grade == 3 ? 1 : 2]++;
                if (grade >= 4) {
                    counts[grade == 5 ? 3 : 4]++;
                }
                items.add(e);
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("radio", items.size() == 0 ? "暂无评价" : "好评率" + counts[0] * 100 / items.size() + "%");
        for (int i = 0; i < 5; i++) {
            c.addProperty("type" + (i + 1), String.valueOf(counts[i]));
        }
        c.add("item", items);
        return c;
    }

    /** Moves the order to a status and puts the step on top of its flow. */
    private static void step(JsonObject order, String status, String title) {
        order.addProperty("status", status);
        JsonObject p = new JsonObject();
        p.addProperty("title", title);
        p.addProperty("time", now("yyyy-MM-dd HH:mm"));
        JsonArray process = new JsonArray();
        process.add(p);
        process.addAll(order.getAsJsonArray("process"));
        order.add("process", process);
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        list.forEach(out::add);
        return out;
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** A count of at least 1. */
    private static int count(String s) {
        try {
            int n = Integer.parseInt(s);
            if (n > 0) {
                return n;
            }
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw StandIn.fail("数量有误");
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
