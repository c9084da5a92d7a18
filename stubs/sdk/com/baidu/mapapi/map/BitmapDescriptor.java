// Stand-in for the Baidu map SDK's BitmapDescriptor: an image for the map, which draws nothing; see README.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
