/*
 * Id-and-name pair parcelled by hand as two strings, unlike the SerialParcelable beans; getId and
 * getProvinceId return regionId, and getName and getProvinceName return regionName.
 */
package com.peltetor.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 地区或分类：regionId、regionName
 */
public class AreaData implements Parcelable {

    private String regionId;
    private String regionName;

    public String getRegionId() { return regionId; }
    public String getId() { return regionId; }
    public String getProvinceId() { return regionId; }
    public void setRegionId(String regionId) { this.regionId = regionId; }
    public void setId(String id) { this.regionId = id; }

    public String getRegionName() { return regionName; }
    public String getName() { return regionName; }
    public String getProvinceName() { return regionName; }
    public void setRegionName(String regionName) { this.regionName = regionName; }
    public void setName(String name) { this.regionName = name; }

    /**
     * 0: the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match createFromParcel, which reads regionId and then regionName;
        // changing one side alone swaps the two values.
        dest.writeString(regionId);
        dest.writeString(regionName);
    }

    public static final Creator<AreaData> CREATOR = new Creator<AreaData>() {
        @Override
        public AreaData createFromParcel(Parcel source) {
            AreaData area = new AreaData();
            area.regionId = source.readString();
            area.regionName = source.readString();
            return area;
        }

        @Override
        public AreaData[] newArray(int size) {
            // Returns an array of nulls of the requested size.
            return new AreaData[size];
        }
    };
}
