// Stand-in for the Baidu location SDK: a location fix. The stand-in's fix is the place that the
// system properties standin.location.* name (see LocationClient).
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String street;
    private final String addrStr;
    private final String time;

    BDLocation(double latitude, double longitude, String province, String city, String district,
               String street, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.addrStr = addrStr;
        this.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The place the system properties name; a city centre when they are not set. */
    public static BDLocation fromSystemProperties() {
        String province = System.getProperty("standin.location.province", "北京市");
        String city = System.getProperty("standin.location.city", "北京市");
        String district = System.getProperty("standin.location.district", "东城区");
        String street = System.getProperty("standin.location.street", "东长安街");
        String address = System.getProperty("standin.location.address",
                "中国" + province + (province.equals(city) ? "" : city) + district + street);
        return new BDLocation(
                Double.parseDouble(System.getProperty("standin.location.lat", "39.915119")),
                Double.parseDouble(System.getProperty("standin.location.lng", "116.403963")),
                province, city, district, street, address);
    }

    /**
     * Always a network fix (161) in this stub, whereas the Baidu SDK reports how each fix was got,
     * or an error code such as 62 or 167.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getLocTypeDescription() {
        return "NetWork location successful!";
    }

    public String getTime() {
        return time;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Fixed at 40 metres here; the Baidu SDK gives each fix's own accuracy radius.
     */
    public float getRadius() {
        return 40f;
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public boolean hasAltitude() {
        return false;
    }

    public double getAltitude() {
        return 0d;
    }

    public float getDirection() {
        return 0f;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }

    public String getCountry() {
        return "中国";
    }

    public String getCountryCode() {
        return "0";
    }

    /**
     * Always empty here, while the Baidu SDK gives the city's code.
     */
    public String getCityCode() {
        return "";
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getLocationDescribe() {
        return "在" + addrStr + "附近";
    }

    public int getUserIndoorState() {
        return 0;
    }

    /**
     * A single entry named after the address with rank 0.9, not the nearby points of interest the
     * Baidu SDK lists.
     */
    public List<Poi> getPoiList() {
        List<Poi> list = new ArrayList<>();
        list.add(new Poi("0", addrStr, 0.9));
        return list;
    }
}
