/*
 * Fills model objects from JSON by reflection, matching each public field name to a key and
 * recursing into nested objects and lists. Currently the only entry point is the network-detail
 * envelope.
 */
package com.pelvavo.khadamatal.utils;

import com.pelvavo.khadamatal.models.InternetNetworkDetailResponse;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/** Parses API responses into the app's models, whose public field names are the JSON keys. */
public final class ApiHelper {

    private ApiHelper() {
    }

    public static InternetNetworkDetailResponse parseNetworkDetailResponse(String json) throws Exception {
        return fill(new JSONObject(json), InternetNetworkDetailResponse.class);
    }

    private static <T> T fill(JSONObject json, Class<T> type) throws Exception {
        T target = type.getDeclaredConstructor().newInstance();
        // getFields returns only public fields, including inherited ones, so private fields are
        // never filled.
        for (Field field : type.getFields()) {
            // Static fields, absent keys and JSON null values are skipped, so those fields keep
            // their default values.
            if (Modifier.isStatic(field.getModifiers()) || !json.has(field.getName()) || json.isNull(field.getName())) {
                continue;
            }
            field.set(target, value(json.get(field.getName()), field.getType(), field));
        }
        return target;
    }

    private static Object value(Object raw, Class<?> type, Field field) throws Exception {
        // A numeric value is truncated (4.7 becomes 4); a string is trimmed and parsed, so " 12"
        // gives 12, and non-numeric text throws.
        if (type == int.class) return raw instanceof Number ? ((Number) raw).intValue() : Integer.parseInt(raw.toString().trim());
        // A non-boolean value is true only if its text is "true", ignoring case.
        if (type == boolean.class) return raw instanceof Boolean ? raw : Boolean.parseBoolean(raw.toString());
        if (type == String.class) return raw.toString();
        if (List.class.isAssignableFrom(type)) {
            // The element type comes from the field's generic declaration; String elements are
            // read directly and any other type is filled as an object.
            Class<?> element = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) raw;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(element == String.class ? array.getString(i) : fill(array.getJSONObject(i), element));
            }
            return list;
        }
        // Any remaining field type is treated as a nested object, so a non-object value here
        // throws a ClassCastException.
        return fill((JSONObject) raw, type);
    }
}
