// Stand-in for the Baidu search SDK's GeoCodeResult: the stand-in GeoCoder never looks up addresses, so none is made; see README.
package com.baidu.mapapi.search.geocode;

public class GeoCodeResult {
}
