/*
 * Turns a list of strings into JSON text and back with Gson; the TypeToken tells Gson to parse a
 * JSON array as a List of String.
 */
package com.welnovel.drtania.mvvm.data.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public final class Converter {
    // room database type converters
    public final List<String> jsonToStringList(String value) {
        Type type = new TypeToken<List<? extends String>>() {
        }.getType();
        // Null input gives null.
        Object from = new Gson().fromJson(value, type);

        return (List<String>) from;
    }

    public final String stringListToJson(List<String> value) {
        String json = new Gson().toJson(value);

        return json;
    }

}
