// Stand-in for the Baidu map SDK's MapStatusUpdate: a centre and zoom the stand-in map ignores; see README.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
