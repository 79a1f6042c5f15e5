/*
 * Static helpers that shape request data for HTTP calls: judgeURL adds a missing scheme,
 * replaceChinese and replaceSpace percent-encode CJK characters and whitespace by repeated
 * match-and-replace, parseToMap reads an object's public fields into a string map, and
 * transGetParams joins such a map into a query string. The methods share no state, and the map
 * parseToMap returns is the input shape transGetParams takes.
 */
package com.dralenex.test.presentation.ui.exchangeshop.volley.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 请求工具类
 */
public class RequestUtil {

    /**
     * 将String 转换为URL 字符串，如果未使用http:// 或 https:// 开头的加上http://
     *
     * @param urlStr 要转换的字符串
     * @return 转换过的字符串
     */
    public static String judgeURL(String urlStr) {
        if (!urlStr.toLowerCase().startsWith("http://") && !urlStr.toLowerCase().startsWith("https://")) {
            urlStr = "http://" + urlStr;
        }
        return urlStr;
    }

    /**
     * 将url中含有的中文编码
     *
     * @param urlStr 要转换的字符串
     * @return 返回转换后的字符串
     */
    public static String replaceChinese(String urlStr) {
        String result = null;

        // Null or empty input yields null rather than an empty string.
        if (TextUtils.isEmpty(urlStr)) {
            result = null;
        } else {
            // Matches one character in the CJK Unified Ideographs range. Each call encodes the
            // first match, replaces every copy of that character with its UTF-8 percent-encoding,
            // then recurses. The encoded form is ASCII, so each pass removes at least one distinct
            // character and the recursion ends once none are left.
            String regEx = "[\u4e00-\u9fa5]";
            Pattern pat = Pattern.compile(regEx);
            Matcher matcher = pat.matcher(urlStr);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                String b = urlStr.substring(start, end);
                try {
                    String temp = urlStr.replace(b, URLEncoder.encode(b, "utf-8"));
                    result = replaceChinese(temp);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    // An encoding failure makes the whole result null, not a partly encoded
                    // string.
                    result = null;
                }
            } else {
                result = urlStr;
            }
        }

        return result;
    }

    /**
     * 将url中的空格替换为%20
     *
     * @param urlStr 要转换的字符串
     * @return 返回转换后的字符串
     */
    public static String replaceSpace(String urlStr) {
        String result = null;

        if (TextUtils.isEmpty(urlStr)) {
            result = null;
        } else {
            // \s matches any whitespace, not only spaces, so tabs and newlines also become %20.
            // For example, "a b\tc" becomes "a%20b%20c" after two recursive passes, one for each
            // distinct whitespace character.
            String regEx = "[\\s]";
            Pattern pat = Pattern.compile(regEx);
            Matcher matcher = pat.matcher(urlStr);
            if (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                String b = urlStr.substring(start, end);
                String temp = urlStr.replace(b, "%20");
                result = replaceSpace(temp);
            } else {
                result = urlStr;
            }
        }

        return result;
    }

    /**
     * 将对象序列化成Map集合
     *
     * @param object 对象
     * @return 含有对象参数数据的Map集合
     * @throws Exception 异常
     */
    public static Map<String, String> parseToMap(Object object) throws Exception {

        Map<String, String> params = new HashMap<String, String>();

        Class<?> objClass = Class.forName(object.getClass().getName());

        // getFields returns only public fields, inherited ones included, so private fields are
        // never mapped. Fields whose value is null are left out, and the rest are stored through
        // toString.
        Field[] fields = objClass.getFields();
        String name;
        String value;
        Object valObj;
        for (Field f : fields) {
            f.setAccessible(true);
            name = f.getName();
            valObj = f.get(object);
            if (valObj != null) {
                value = valObj.toString();
                params.put(name, value);
            }
        }
        return params;
    }

    /**
     * 将Map集合转化为String字符串
     *
     * @param params 要转化的集合
     * @return 转化为String类型的字符串
     */
    public static String transGetParams(Map<String, String> params) {
        String result;

        //拼接参数
        if (null == params) {
            // Null gives an empty string, but an empty map gives "?" alone.
            result = "";
        } else {
            StringBuilder sBuilder = new StringBuilder();
            sBuilder.append("?");

            String name;
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                name = iterator.next();
                // Names and values are appended as they are, with no URL encoding, in the map's
                // iteration order; {a=1, b=2} can yield "?a=1&b=2".
                sBuilder.append(name).append("=").append(params.get(name));
                // The ampersand goes only between pairs, so there is never a trailing separator.
                if (iterator.hasNext()) {
                    sBuilder.append("&");
                }
            }

            result = sBuilder.toString();
        }

        return result;
    }

    /**
     * The private constructor keeps the class static-only.
     */
    private RequestUtil() {
    }

}
