/*
 * Keeps three start-up settings in one shared instance: the start page switch, its image and the
 * start authorization page switch. They are plain fields, set and read through accessors with no
 * checks. Until they are set, both switches are 0 and the image is an empty string.
 */
package com.zalrolin.oldpeopleshome.utils.SingletonAll;

public class StartSwitchSingleton {

    private static volatile StartSwitchSingleton singleton;

    private int start_page_switch = 0;//启动页开关
    private String startup_diagram = "";//启动页图片
    private int start_authorization_page = 0;//启动授权页开关

    private StartSwitchSingleton() {

    }

    /**
     * Double-checked locking, as in the other singletons: only the first call that finds the field
     * null builds the instance, under the class lock.
     */
    public static StartSwitchSingleton getInstance() {
        if (singleton == null) {
            synchronized (StartSwitchSingleton.class) {
                if (singleton == null) {
                    singleton = new StartSwitchSingleton();
                }
            }
        }
        return singleton;
    }

    public int getStart_page_switch() {
        return start_page_switch;
    }

    public void setStart_page_switch(int start_page_switch) {
        this.start_page_switch = start_page_switch;
    }

    public String getStartup_diagram() {
        return startup_diagram;
    }

    public void setStartup_diagram(String startup_diagram) {
        this.startup_diagram = startup_diagram;
    }

    public int getStart_authorization_page() {
        return start_authorization_page;
    }

    public void setStart_authorization_page(int start_authorization_page) {
        this.start_authorization_page = start_authorization_page;
    }
}
