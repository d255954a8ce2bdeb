// Stand-in for OkGo (lzy): the store of downloads. It lives in memory for the life of the process.
package com.lzy.okgo.db;

import com.lzy.okgo.model.Progress;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();
    private final Map<String, Progress> store = new LinkedHashMap<>();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public synchronized List<Progress> getAll() {
        return new ArrayList<>(store.values());
    }

    public synchronized void replace(Progress progress) {
        store.put(progress.tag, progress);
    }

    public synchronized void delete(String tag) {
        store.remove(tag);
    }
}
