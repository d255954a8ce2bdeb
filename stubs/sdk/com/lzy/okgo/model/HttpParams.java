// Stand-in for OkGo (lzy): request parameters, text fields and files.
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /**
     * A repeated key gains another value here, and files accumulate the same way; OkGo's put
     * replaces the earlier values unless asked not to.
     */
    public void put(String key, String value) {
        List<String> values = urlParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void put(String key, File file) {
        List<File> files = new ArrayList<>();
        files.add(file);
        putFileParams(key, files);
    }

    public void putFileParams(String key, List<File> files) {
        List<File> values = fileParamsMap.get(key);
        if (values == null) {
            values = new ArrayList<>();
            fileParamsMap.put(key, values);
        }
        values.addAll(files);
    }

    public void put(HttpParams other) {
        for (String key : other.urlParamsMap.keySet()) {
            for (String v : other.urlParamsMap.get(key)) {
                put(key, v);
            }
        }
        for (String key : other.fileParamsMap.keySet()) {
            putFileParams(key, other.fileParamsMap.get(key));
        }
    }
}
