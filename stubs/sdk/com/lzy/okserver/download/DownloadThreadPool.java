// Stand-in for OkServer (lzy): holds the download executor and its size.
package com.lzy.okserver.download;

import com.lzy.okserver.task.XExecutor;

public class DownloadThreadPool {
    private final XExecutor executor = new XExecutor(3);

    public XExecutor getExecutor() {
        return executor;
    }

    public void setCorePoolSize(int size) {
        if (size > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(size);
            executor.setCorePoolSize(size);
        } else {
            executor.setCorePoolSize(size);
            executor.setMaximumPoolSize(size);
        }
    }
}
