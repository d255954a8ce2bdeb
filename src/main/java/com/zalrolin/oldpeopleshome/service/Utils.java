/*
 * Holds shared constants: three coordinate-type strings and a public, non-final array of five
 * ascending float weights.
 */
package com.zalrolin.oldpeopleshome.service;

public class Utils {

    /**
     * 百度经纬度坐标系 (BD-09)
     */
    public static final String CoorType_BD09LL = "bd09ll";
    /**
     * BD09-墨卡托
     */
    public static final String CoorType_BD09MC = "bd09";
    /**
     * 国测局经纬度坐标系
     */
    public static final String CoorType_GCJ02 = "gcj02";

    public static float[] EARTH_WEIGHT = {0.1f, 0.2f, 0.4f, 0.6f, 0.8f};
}
