// Stand-in for the Baidu map SDK: a point of interest found by a search (parcelable, as the app
// passes it between screens).
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo implements Parcelable {
    public String name;
    public String address;
    public LatLng location;

    public PoiInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcels only name, address and location; the Baidu PoiInfo also carries fields such as uid
     * and city.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeInt(location != null ? 1 : 0);
        if (location != null) {
            dest.writeDouble(location.latitude);
            dest.writeDouble(location.longitude);
        }
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            PoiInfo info = new PoiInfo();
            info.name = in.readString();
            info.address = in.readString();
            if (in.readInt() == 1) {
                info.location = new LatLng(in.readDouble(), in.readDouble());
            }
            return info;
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
