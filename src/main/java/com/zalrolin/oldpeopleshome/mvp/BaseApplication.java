package com.zalrolin.oldpeopleshome.mvp;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalrolin.oldpeopleshome.BuildConfig;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.service.LocationService;
import com.zalrolin.oldpeopleshome.utils.ShareUtils;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * The application object. onCreate sets up what every screen uses (xUtils for requests and
 * images, the image loader, the location service). initialization() starts the SDKs that may
 * only run once the user has agreed to the user agreement and privacy policy (the map SDK);
 * SplashActivity calls it after the agreement, and onCreate calls it when the agreement was
 * given in an earlier run. It also keeps the last located position for the screens that send
 * it with their requests.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    // 头像等网络图片的加载参数
    public static ImageOptions xOptions = new ImageOptions.Builder()
            .setFailureDrawableId(R.drawable.icon_default_avatar)
            .setUseMemCache(true)
            .setIgnoreGif(false)
            .build();

    public LocationService locationService;

    private boolean isInitialized = false;

    // 定位信息, empty (0 for coordinates) until the first fix arrives.
    private double latitude;
    private double lontitude;
    private String province = "";
    private String cityName = "";
    private String district = "";
    private String street = "";

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        x.Ext.setDebug(BuildConfig.DEBUG);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        locationService = new LocationService(getApplicationContext());
        // The agreement was accepted in an earlier run, so the SDKs can start right away.
        if (!ShareUtils.isFirst(this)) {
            initialization();
        }
    }

    /**
     * 同意隐私政策后初始化第三方SDK. Runs once; later calls do nothing.
     */
    public synchronized void initialization() {
        if (isInitialized) {
            return;
        }
        isInitialized = true;
        SDKInitializer.initialize(getApplicationContext());
    }

    public Context getContext() {
        return getApplicationContext();
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLontitude() {
        return lontitude;
    }

    public void setLontitude(double lontitude) {
        this.lontitude = lontitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
