/*
 * Holds one watch location fix: double latitude and longitude, an address string and a
 * created-time string.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager;

import java.io.Serializable;

public class WatchLocationInfo implements Serializable {
    /**
     * Both coordinates default to 0.0, so an unset fix reads as the point (0, 0) rather than as
     * missing.
     */
    private double lat;
    private double lon;
    /**
     * The address is independent text; nothing here ties it to the coordinates.
     */
    private String address;
    private String created_time;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }
}
