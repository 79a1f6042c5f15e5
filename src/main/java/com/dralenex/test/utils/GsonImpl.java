/*
 * Converts objects to and from JSON text with Gson, sending every conversion through
 * NBSGsonInstrumentation. GsonString and GsonToBean share one Gson instance, which is created once
 * when the class loads. GsonToList instead parses the text as a JSON array and converts each
 * element to the requested class in turn.
 */
package com.dralenex.test.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class GsonImpl {
    /**
     * Shared by GsonString and GsonToBean and assigned once in the static initializer below;
     * GsonToList does not use it.
     */
    private static Gson gson = null;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * The private constructor leaves the static methods as the only way in.
     */
    private GsonImpl() {
    }

    public static String GsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            if (gson instanceof Gson) {
                gsonString = NBSGsonInstrumentation.toJson((Gson) gson, object);
            } else {
                gsonString = gson.toJson(object);
            }
        }
        return gsonString;
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            if (gson instanceof Gson) {
                t = NBSGsonInstrumentation.fromJson((Gson) gson, gsonString, cls);
            } else {
                t = gson.fromJson(gsonString, cls);
            }
        }
        return t;
    }


    /**
     * The text must hold a JSON array at the top level, because getAsJsonArray throws for any
     * other value. An empty array gives an empty list, and elements keep their array order in the
     * result.
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T> cls) {
        List<T> lst = new ArrayList<>();
        JsonArray array = new JsonParser().parse(gsonString).getAsJsonArray();
        for (JsonElement elem : array) {
            // Each element is converted with its own new Gson, not with the shared field.
            Gson gson = new Gson();
            if (gson instanceof Gson) {
                lst.add(NBSGsonInstrumentation.fromJson((Gson) gson, elem, cls));
            } else {
                lst.add(gson.fromJson(elem, cls));
            }
        }
        return lst;
    }

}
