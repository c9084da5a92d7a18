// Stand-in for the BLE door SDK's OnCompletedListener: gets the result code of an opening (see BleService.RfBleKey); see README.
package cn.com.reformer.belmeNix;

public interface OnCompletedListener {

    void OnCompleted(byte[] cmdaddr, int resultflag);
}
