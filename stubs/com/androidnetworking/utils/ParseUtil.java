/*
 * Stand-in for Fast Android Networking's ParseUtil (not served here): hands parsing on to Gson.
 * Empty input gives null; malformed JSON throws Gson's JsonSyntaxException.
 */
package com.androidnetworking.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class ParseUtil {
    private static final ParserFactory FACTORY = new ParserFactory();

    public static ParserFactory getParserFactory() {
        return FACTORY;
    }

    public static class ParserFactory {
        private final Gson gson = new Gson();

        public Object getObject(String string, Type type) {
            return gson.fromJson(string, type);
        }
    }
}
