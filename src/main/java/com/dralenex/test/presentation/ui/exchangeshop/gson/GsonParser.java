/*
 * Wraps one shared Gson instance to turn JSON from files or strings into typed objects and back,
 * with null or blank input yielding null instead of a parse. It also converts any object into
 * plain Java collections by serialising it to JSON, reparsing the text as a JsonObject and walking
 * that tree recursively: objects become HashMaps, arrays become ArrayLists, and leaf values stay
 * as Gson elements. Serialisation and deserialisation go through the NBSGsonInstrumentation
 * wrapper rather than calling Gson directly.
 */
package com.dralenex.test.presentation.ui.exchangeshop.gson;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class GsonParser {

    private static Gson gson = new Gson();

    public static <T> T parserFromFile(String fileName, Class<T> classOfT)
            throws Exception {
        // Null, empty or whitespace-only names return null without touching the file system.
        if (fileName == null || fileName.length() == 0
                || fileName.trim().equals("")) {
            return null;
        }
        return parserFromFile(new File(fileName), classOfT);
    }

    public static <T> T parserFromFile(File file, Class<T> classOfT)
            throws Exception {

        if (file == null || (!file.exists())) {
            return null;
        }
        T t = null;
        // The reader is closed in the finally block, so it is released even when parsing throws.
        FileReader fileReader = new FileReader(file);
        try {
            t = NBSGsonInstrumentation.fromJson(gson, fileReader, classOfT);
        } finally {
            fileReader.close();
        }
        return t;
    }

    public static <T> T parserFromString(String jsonString, Class<T> classOfT) {
        if (jsonString == null || jsonString.length() == 0
                || jsonString.trim().equals("")) {
            return null;
        }
        return NBSGsonInstrumentation.fromJson(gson, jsonString, classOfT);
    }

    public static String toJsonString(Object obj) {
        if (obj == null) {
            return null;
        }
        return NBSGsonInstrumentation.toJson(gson, obj);
    }

    /**
     * String to JsonObject.
     */
    public static JsonObject parseJson(String json) {
        if (null == json)
            return null;
        JsonParser parser = new JsonParser();
        // getAsJsonObject throws if the text parses to an array or a primitive, so this overload
        // accepts only JSON objects.
        JsonObject object = parser.parse(json).getAsJsonObject();
        return object;
    }

    /**
     * Object to JsonObject.
     */
    public static JsonObject parseJson(Object object) {
        if (null == object)
            return null;

        JsonObject data = null;
        String json = toJsonString(object);
        if (null != json) {
            // json is declared as a String, so overload resolution calls the string parser, not
            // this method again.
            data = parseJson(json);
        }

        return data;
    }

    public static Map<String, Object> toMap(Object object) {
        Map<String, Object> data = null;
        if (object != null) {
            JsonObject object2 = parseJson(object);
            if (object2 != null)
                data = toMap(object2);
        }

        return data;
    }

    public static Map<String, Object> toMap(JsonObject json) {
        Map<String, Object> map = new HashMap<String, Object>();
        Set<Entry<String, JsonElement>> entrySet = json.entrySet();

        for (Iterator<Entry<String, JsonElement>> iter = entrySet.iterator(); iter
                .hasNext(); ) {

            Entry<String, JsonElement> entry = iter.next();
            String key = entry.getKey();
            // Example: for {"a":[1,{"b":2}]} the key a maps to a list holding the JsonPrimitive 1
            // and a map whose b is the JsonPrimitive 2; primitives and JSON null are stored as
            // elements, not unwrapped.
            Object value = entry.getValue();
            if (value instanceof JsonArray)//value instanceof JsonArray匹配当前类或者当前类的子类
                map.put(key, toList((JsonArray) value));

            else if (value instanceof JsonObject)
                map.put(key, toMap((JsonObject) value));

            else
                map.put(key, value);

        }

        return map;

    }

    public static List<Object> toList(JsonArray json) {
        List<Object> list = new ArrayList<Object>();

        for (int i = 0; i < json.size(); i++) {
            JsonElement value = json.get(i);

            if (value instanceof JsonArray)
                list.add(toList((JsonArray) value));

            else if (value instanceof JsonObject)
                list.add(toMap((JsonObject) value));

            else
                list.add(value);

        }
        return list;
    }
}
