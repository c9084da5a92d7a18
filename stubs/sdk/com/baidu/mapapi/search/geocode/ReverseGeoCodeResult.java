// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the address of a point, made by the stand-in GeoCoder; see README.
package com.baidu.mapapi.search.geocode;

public class ReverseGeoCodeResult {
    AddressComponent addressDetail;
    String address;

    /** Null when no address was found. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public String getAddress() {
        return address;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }
}
