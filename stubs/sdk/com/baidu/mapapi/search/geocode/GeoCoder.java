// Stand-in for the Baidu map SDK geocoder. There is no geocoding service here: a reverse geocode
// answers (on the main thread) with the place that the system properties standin.location.*
// name (see com.baidu.location.LocationClient): its address, and that place as the one point of
// interest, at the asked coordinate.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(final ReverseGeoCodeOption option) {
        if (listener == null || option.location == null) {
            return false;
        }
        BDLocation place = BDLocation.fromSystemProperties();
        PoiInfo poi = new PoiInfo();
        poi.name = place.getStreet();
        poi.address = place.getAddrStr();
        poi.location = option.location;
        List<PoiInfo> pois = new ArrayList<>();
        pois.add(poi);
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(place.getAddrStr(), pois);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
