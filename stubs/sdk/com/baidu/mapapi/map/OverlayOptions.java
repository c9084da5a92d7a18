// Stand-in for the Baidu map SDK's OverlayOptions: the base of the overlays handed to BaiduMap; see README.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
