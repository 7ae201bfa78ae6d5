package com.misaza.supercleaner.util;

import com.google.gson.Gson;

public class GsonHelper {
    private static Gson gson;
    /**
     * Created lazily without synchronization. Concurrent first calls can each build a separate
     * instance.
     */
    public static Gson getGson(){
        if (gson==null){
            gson = new Gson();
        }
        return gson;
    }
}
