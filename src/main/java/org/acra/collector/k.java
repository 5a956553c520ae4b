/*
 * Copies public field values of a class, read without an instance, into a JSON object under their
 * field names. Ignored names and null values are skipped, and arrays become JSON arrays.
 */
package org.acra.collector;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;

import kotlin.collections.e0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class k {

    public static void a(Class<?> clazz, JSONObject json, Collection<String> ignoredFields) throws JSONException {
        // getFields includes inherited public fields.
        for (Field field : clazz.getFields()) {
            // An IllegalArgumentException or IllegalAccessException silently skips that field; a
            // JSONException from put propagates.
            try {
                if (ignoredFields.contains(field.getName()))
                    continue;
                Object value = field.get(null);
                if (value == null)
                    continue;
                // Array values are cast to Object[] and stored as a JSONArray; all other values
                // are stored as they are.
                if (field.getType().isArray()) {
                    Object[] array = (Object[]) value;
                    json.put(field.getName(), new JSONArray(e0_2.n(Arrays.copyOf(array, array.length))));
                } else {
                    json.put(field.getName(), value);
                }
            } catch (IllegalArgumentException | IllegalAccessException ignore) {
            }
        }
    }
}
