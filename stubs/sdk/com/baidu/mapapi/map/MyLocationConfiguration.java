// Stand-in for the Baidu map SDK's MyLocationConfiguration: only the location modes; see README.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }
}
