/*
 * Backend stand-in: passport login/registration, SMS codes (printed, never sent), passwords,
 * school (merchant) binding and the app version. Not the real backend.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import static stubserver.Store.array;
import static stubserver.Store.obj;
import static stubserver.Store.s;

class AccountHandlers {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(Router r, final Store store) {
        r.on("studentPassport/studentPassportLogin", req -> {
            JsonObject p = byMobile(store, req.str("loginName"));
            if (p == null || !s(p, "password").equals(req.str("password"))) {
                throw new Router.Fail("2", "用户名或密码错误");
            }
            String id = s(p, "studentPassportId");
            store.currentPassportId = id;
            return obj("studentPassportId", id, "studentName", s(p, "name"),
                    "tlsIdentifier", "stu" + id, "tlsToken", MessageHandlers.imToken(store, id, Long.toHexString(RANDOM.nextLong())));
        });
        r.on("studentPassport/validateMobile", req -> {
            String mobile = checkMobile(req.str("mobile"));
            if (byMobile(store, mobile) != null) {
                throw new Router.Fail("3", "该手机号已注册");
            }
            return "该手机号可以注册";
        });
        r.on("studentPassport/validateMobileIsRegist", req -> {
            String mobile = checkMobile(req.str("mobile"));
            if (byMobile(store, mobile) == null) {
                throw new Router.Fail("3", "该手机号未注册");
            }
            return "该手机号已注册";
        });
        r.on("sms/sendSms4VerificationCodeRegist", req -> sendSms(store, req, "regist"));
        r.on("sms/sendSms4VerificationRetrievePassword", req -> sendSms(store, req, "retrieve"));
        r.on("sms/checkVerificationCodeForRegist", req -> checkSms(store, req, "regist"));
        r.on("sms/checkVerificationCodeForRetrievePassword", req -> checkSms(store, req, "retrieve"));
        r.on("studentPassport/registStudentPassport", req -> {
            String mobile = checkMobile(req.str("mobile"));
            if (byMobile(store, mobile) != null) {
                throw new Router.Fail("3", "该手机号已注册");
            }
            verifiedSms(store, mobile, "regist");
            checkPassword(req.str("password"), req.str("password"));
            String id = "" + (10000 + store.passports.size() + 1);
            JsonObject p = obj("studentPassportId", id, "mobile", mobile, "password", req.str("password"),
                    "name", "", "vcoin", store.seed.get("newPassportVcoin").getAsInt(), "exp", 0);
            store.passports.put(id, p);
            return obj("studentPassportId", id);
        });
        r.on("studentPassport/modifyStudentPassportPassword", req -> {
            JsonObject p = store.passport(req.str("studentPassportId"));
            if (!s(p, "password").equals(req.str("oldPassword"))) {
                throw new Router.Fail("4", "原密码错误");
            }
            checkPassword(req.str("newPassword"), req.str("newPasswordAgain"));
            p.addProperty("password", req.str("newPassword"));
            return "密码修改成功";
        });
        r.on("studentPassport/modifyStudentPassportPasswordForRetrieve", req -> {
            JsonObject p = byMobile(store, req.str("phoneNumber"));
            if (p == null) {
                throw new Router.Fail("3", "该手机号未注册");
            }
            verifiedSms(store, req.str("phoneNumber"), "retrieve");
            checkPassword(req.str("newPassword"), req.str("newPasswordAgain"));
            p.addProperty("password", req.str("newPassword"));
            return "密码重置成功";
        });
        r.on("studentPassport/queryStudentMerchantInfo", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : store.accountsOf(req.str("passportId"))) {
                list.add(inMerchant(store, a));
            }
            JsonObject o = new JsonObject();
            o.add("studentMerchantBeanList", array(list));
            return o;
        });
        r.on("studentPassport/queryAllMerchant", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : store.merchants.values()) {
                list.add(obj("id", s(m, "id"), "name", s(m, "name")));
            }
            return array(list);
        });
        r.on("studentPassport/bindMerchantToPassport", req -> {
            JsonObject p = store.passport(req.str("studentPassportId"));
            JsonObject merchant = null;
            for (JsonObject m : store.merchants.values()) {
                if (s(m, "tag").equalsIgnoreCase(req.str("tag"))) {
                    merchant = m;
                }
            }
            if (merchant == null) {
                throw new Router.Fail("5", "学校代码不存在");
            }
            JsonObject a = store.account(req.str("studentIdinMerchant"));
            if (a == null || !s(a, "merchantId").equals(s(merchant, "id"))
                    || !s(a, "password").equals(req.str("studentPasswordinMerchant"))) {
                throw new Router.Fail("2", "账号或密码错误");
            }
            String owner = s(a, "passportId");
            if (!owner.isEmpty() && !owner.equals(s(p, "studentPassportId"))) {
                throw new Router.Fail("6", "该账号已被其他用户绑定");
            }
            a.addProperty("passportId", s(p, "studentPassportId"));
            if (s(p, "name").isEmpty()) {
                p.addProperty("name", s(a, "name"));
            }
            return inMerchant(store, a);
        });
        r.on("studentPassport/modifyMerchantPassword", req -> {
            JsonObject a = store.account(req.str("studentIdinMerchant"));
            if (a == null || !s(a, "passportId").equals(req.str("studentPassportId"))) {
                throw new Router.Fail("2", "该账号未绑定");
            }
            if (!s(a, "password").equals(req.str("oldPassword"))) {
                throw new Router.Fail("4", "原密码错误");
            }
            checkPassword(req.str("newPassword"), req.str("newPasswordAgain"));
            a.addProperty("password", req.str("newPassword"));
            return "密码修改成功";
        });
        // 旧版: 学号登录与改密
        r.on("student/login", req -> {
            JsonObject a = store.account(req.str("studentCode"));
            if (a == null || !s(a, "password").equals(req.str("password"))) {
                throw new Router.Fail("2", "学号或密码错误");
            }
            return obj("studentCode", s(a, "studentIdinMerchant"), "studentName", s(a, "name"),
                    "merchantId", s(a, "merchantId"));
        });
        r.on("student/modifyPassword", req -> {
            JsonObject a = store.account(req.str("studentId"));
            if (a == null || !s(a, "password").equals(req.str("oldPassword"))) {
                throw new Router.Fail("4", "原密码错误");
            }
            checkPassword(req.str("newPassword"), req.str("newPasswordAgain"));
            a.addProperty("password", req.str("newPassword"));
            return "密码修改成功";
        });
        r.on("appversion/appRiseLevelVersion", req -> {
            JsonObject v = store.seed.getAsJsonObject("version");
            return obj("versionCode", s(v, "versionCode"), "updateMessage", s(v, "updateMessage"),
                    "channelUrl", req.base() + s(v, "apkPath"), "channel", req.str("channel"));
        });
        r.on(s(store.seed.getAsJsonObject("version"), "apkPath").substring(1), req -> {
            // 更新包: 替身给出标着所存版本号的 64KB 文件, 够客户端显示下载进度
            byte[] apk = new byte[64 * 1024];
            byte[] mark = ("version " + s(store.seed.getAsJsonObject("version"), "versionCode") + "\n").getBytes("UTF-8");
            for (int k = 0; k < apk.length; k++) {
                apk[k] = mark[k % mark.length];
            }
            return new Router.Raw(apk, "application/vnd.android.package-archive");
        });
    }

    static JsonObject byMobile(Store store, String mobile) {
        for (JsonObject p : store.passports.values()) {
            if (!mobile.isEmpty() && mobile.equals(s(p, "mobile"))) {
                return p;
            }
        }
        return null;
    }

    static JsonObject inMerchant(Store store, JsonObject a) {
        JsonObject m = store.merchants.get(s(a, "merchantId"));
        return obj("studentIdinMerchant", s(a, "studentIdinMerchant"), "gradeIdinMerchant", s(a, "gradeId"),
                "gradeNameinMerchant", s(a, "gradeName"), "merchantId", s(a, "merchantId"),
                "merchantName", s(m, "name"), "studentNameinMerchant", s(a, "name"));
    }

    private static String checkMobile(String mobile) {
        if (!mobile.matches("1\\d{10}")) {
            throw new Router.Fail("3", "手机号格式不正确");
        }
        return mobile;
    }

    private static void checkPassword(String password, String again) {
        if (password.length() < 6) {
            throw new Router.Fail("4", "密码不能少于6位");
        }
        if (!password.equals(again)) {
            throw new Router.Fail("4", "两次输入的密码不一致");
        }
    }

    private static Object sendSms(Store store, Router.Req req, String purpose) {
        String phone = checkMobile(req.str("phoneNumber"));
        boolean registered = byMobile(store, phone) != null;
        if ("regist".equals(purpose) && registered) {
            throw new Router.Fail("3", "该手机号已注册");
        }
        if ("retrieve".equals(purpose) && !registered) {
            throw new Router.Fail("3", "该手机号未注册");
        }
        if (req.str("smsToken").isEmpty()) {
            throw new Router.Fail("7", "短信令牌为空");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        store.sms.values().removeIf(x -> phone.equals(s(x, "phone"))); // 重发后只有最新的验证码有效
        store.sms.put(req.str("smsToken"), obj("phone", phone, "code", code, "purpose", purpose, "verified", false));
        System.out.println("[stub-server] SMS " + purpose + " code for " + phone + ": " + code);
        return "验证码已发送";
    }

    private static Object checkSms(Store store, Router.Req req, String purpose) {
        JsonObject sms = store.sms.get(req.str("smsToken"));
        if (sms == null || !purpose.equals(s(sms, "purpose")) || !s(sms, "code").equals(req.str("verificationCode"))) {
            throw new Router.Fail("8", "验证码错误");
        }
        sms.addProperty("verified", true);
        return "验证成功";
    }

    /** Registration and password retrieval need a code checked for that phone beforehand. */
    private static void verifiedSms(Store store, String phone, String purpose) {
        for (JsonObject sms : store.sms.values()) {
            if (phone.equals(s(sms, "phone")) && purpose.equals(s(sms, "purpose")) && Store.b(sms, "verified")) {
                sms.addProperty("verified", false); // 一个验证码只用一次
                return;
            }
        }
        throw new Router.Fail("8", "请先验证手机验证码");
    }
}
