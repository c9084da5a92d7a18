// Stand-in for the Baidu location SDK's BDLocation: one fix, made by the stand-in LocationClient; see README.
package com.baidu.location;

public class BDLocation {
    /** A fix from the network, the type the SDK gives a good fix indoors. */
    public static final int TypeNetWorkLocation = 161;
    /** No fix could be had (no usable signal). */
    public static final int TypeCriteriaException = 62;

    int locType = TypeCriteriaException;
    double latitude;
    double longitude;
    float radius;

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    /** The heading, clockwise 0-360; there is no compass here, so it is always north. */
    public float getDirection() {
        return 0;
    }
}
