// Stand-in for the Baidu map SDK: converts between coordinates and screen pixels, here with a
// plain Web-Mercator projection around the map's centre and zoom level.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    private double scale() {
        return 256 * Math.pow(2, map.getMapStatus().zoom);
    }

    private static double x(double lng) {
        return (lng + 180) / 360;
    }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private LatLng centre() {
        LatLng c = map.getMapStatus().target;
        return c != null ? c : new LatLng(0, 0);
    }

    /**
     * Gives pixel offsets from the map centre, not from the view's top-left corner as the Baidu
     * projection does; MapView shifts taps to match.
     */
    public Point toScreenLocation(LatLng latLng) {
        LatLng c = centre();
        return new Point(
                (int) Math.round((x(latLng.longitude) - x(c.longitude)) * scale()),
                (int) Math.round((y(latLng.latitude) - y(c.latitude)) * scale()));
    }

    public LatLng fromScreenLocation(Point point) {
        LatLng c = centre();
        double px = x(c.longitude) + point.x / scale();
        double py = y(c.latitude) + point.y / scale();
        double lng = px * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py))));
        return new LatLng(lat, lng);
    }
}
