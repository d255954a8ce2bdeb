/*
 * Keeps key-value settings in a private properties file. Every read loads the whole file anew, and
 * every set or remove loads it, changes that copy and writes the whole set back. getAppConfig
 * hands out one shared instance and points it at the application context on each call, so the
 * context of a short-lived screen is not held. I/O errors are printed and swallowed, so a failed
 * read returns whatever was loaded, possibly nothing.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 应用程序配置: properties kept in the file "config" of the app's private "config" folder.
 * Keys starting with "temp" hold drafts that clearing the cache removes.
 */
public class AppConfig {

    private static final String APP_CONFIG = "config";

    private static AppConfig appConfig;

    private Context mContext;

    public static AppConfig getAppConfig(Context context) {
        if (appConfig == null) {
            appConfig = new AppConfig();
        }
        appConfig.mContext = context.getApplicationContext();
        return appConfig;
    }

    private File getConfigFile() {
        // getDir creates the folder when it is missing, so only the file itself may be absent.
        File dirConf = mContext.getDir(APP_CONFIG, Context.MODE_PRIVATE);
        return new File(dirConf, APP_CONFIG);
    }

    /**
     * All stored properties; empty when nothing was saved yet.
     */
    public Properties get() {
        Properties props = new Properties();
        File file = getConfigFile();
        if (!file.exists()) {
            return props;
        }
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            props.load(fis);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return props;
    }

    public String get(String key) {
        return get().getProperty(key);
    }

    private void setProps(Properties p) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(getConfigFile());
            // A null comment still writes the timestamp line that Properties.store always puts
            // first.
            p.store(fos, null);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void set(String key, String value) {
        Properties props = get();
        props.setProperty(key, value);
        setProps(props);
    }

    /**
     * Keys absent from the file are ignored, but the file is still rewritten, also when no key is
     * given.
     */
    public void remove(String... key) {
        Properties props = get();
        for (String k : key) {
            props.remove(k);
        }
        setProps(props);
    }
}
