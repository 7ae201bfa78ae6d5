/*
 * Lazily creates one shared Gson and checks whether a string parses as JSON.
 */
package com.misaza.supercleaner.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class GsonHelper {
    private static Gson gson;
    public static Gson getGson(){
        if (gson==null){
            gson = new Gson();
        }
        return gson;
    }

    /**
     * True when the text parses as JSON.
     */
    public static boolean isValidateJson(String json) {
        try {
            // Any JsonParseException, including syntax errors, is caught and turned into false.
            JsonParser.parseString(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }
}
