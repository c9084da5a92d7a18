// Stand-in for the BLE door SDK's BleDevContext: a door found in reach, known by its 9-byte address; see README.
package cn.com.reformer.belmeNix;

public class BleDevContext {
    public byte[] mac;

    BleDevContext(byte[] mac) {
        this.mac = mac;
    }
}
