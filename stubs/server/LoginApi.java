/*
 * Part of the stand-in of the app's backend (see StandIn): login, registration, SMS codes, password reset
 * and logout (LoginService). A user record holds the fields of the app's User, its "password" as the app
 * sends it (the MD5 hex of the typed password) and, while logged in, its "token".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

class LoginApi {

    private static final Random RANDOM = new Random();

    static void add(StandIn s) {
        s.on("POST", "/service/login", r -> {
            String name = r.need("username");
            JsonObject u = s.find("users", "mobileNum", name);
            if (u == null) {
                u = s.find("users", "loginName", name);
            }
            if (u == null || !r.need("password").equals(StandIn.str(u, "password"))) {
                throw StandIn.fail("账号或密码错误");
            }
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            return StandIn.without(u, "password");
        });

        s.on("GET", "/service/v10/login/community", r -> {
            List<JsonElement> sorted = new ArrayList<>();
            for (JsonElement e : s.list("communities")) {
                sorted.add(e);
            }
            sorted.sort((a, b) -> Integer.compare(a.getAsJsonObject().get("groupNo").getAsInt(),
                    b.getAsJsonObject().get("groupNo").getAsInt()));
            JsonArray out = new JsonArray();
            sorted.forEach(out::add);
            return out;
        });

        // type "4": a code to register, "1": a code to reset the password
        s.on("GET", "/service/v10/sms", r -> {
            String phone = r.need("phone");
            boolean known = s.find("users", "mobileNum", phone) != null;
            if ("4".equals(r.param("type")) && known) {
                throw StandIn.fail("该手机号已注册");
            }
            if ("1".equals(r.param("type")) && !known) {
                throw StandIn.fail("该手机号未注册");
            }
            s.putCode(phone, newCode());
            return null;
        });

        // The code goes to the company account's phone; the answer is that phone.
        s.on("GET", "/service/v10/sms/account", r -> {
            String account = r.need("loginName");
            JsonObject u = s.find("users", "loginName", account);
            if (u == null) {
                throw StandIn.fail("企业账号不存在");
            }
            s.putCode(account, newCode());
            return StandIn.str(u, "mobileNum");
        });

        s.on("GET", "/service/v10/register/{phone}/{verCode}", r -> {
            checkCode(s, r.need("phone"), r.need("verCode"));
            return null;
        });

        s.on("POST", "/service/v10/register", r -> {
            String phone = r.need("phone");
            if (s.find("users", "mobileNum", phone) != null) {
                throw StandIn.fail("该手机号已注册");
            }
            checkCode(s, phone, r.need("code"));
            JsonObject u = new JsonObject();
            String id = s.newId("users", "userId");
            u.addProperty("userId", id);
            u.addProperty("userName", r.need("name"));
            u.addProperty("mobileNum", phone);
            u.addProperty("password", r.need("password"));
            u.addProperty("sex", r.need("sex"));
            u.addProperty("userType", "103");
            u.addProperty("alias", id);
            if (r.param("communityId") != null) {
                JsonObject c = s.find("communities", "communityId", r.param("communityId"));
                if (c == null) {
                    throw StandIn.fail("小区不存在");
                }
                u.addProperty("communityId", StandIn.str(c, "communityId"));
                u.addProperty("communityName", StandIn.str(c, "communityName"));
            }
            if (r.param("enterpriseId") != null) {
                JsonObject c = s.find("companies", "companyId", r.param("enterpriseId"));
                if (c == null) {
                    throw StandIn.fail("企业不存在");
                }
                u.addProperty("enterpriseId", StandIn.str(c, "companyId"));
                u.addProperty("enterpriseName", StandIn.str(c, "companyName"));
            }
            u.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
            s.list("users").add(u);
            s.removeCode(phone);
            JsonObject data = new JsonObject();
            data.addProperty("userId", id);
            data.addProperty("token", StandIn.str(u, "token"));
            data.addProperty("alias", id);
            return data;
        });

        // phone (a person) or loginName (a company account), the code and the new password
        s.on("PUT", "/service/v10/userSetting/pwd", r -> {
            String account = r.param("phone") != null ? r.param("phone") : r.need("loginName");
            JsonObject u = s.find("users", r.param("phone") != null ? "mobileNum" : "loginName", account);
            if (u == null) {
                throw StandIn.fail("账号不存在");
            }
            checkCode(s, account, r.need("code"));
            u.addProperty("password", r.need("password"));
            s.removeCode(account);
            return null;
        });

        s.on("PUT", "/service/v10/logout", r -> {
            JsonObject u = s.find("users", "token", r.token());
            if (u != null) {
                u.remove("token");
            }
            return null;
        });
    }

    private static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    private static void checkCode(StandIn s, String account, String code) {
        if (!code.equals(s.lastCode(account))) {
            throw StandIn.fail("验证码错误");
        }
    }
}
