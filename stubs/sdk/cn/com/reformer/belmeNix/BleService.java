// Stand-in for the BLE door SDK's BleService: there is no Bluetooth door here; the doors in reach
// are read from a system property, and opening one checks the key given against that door's and
// reports the result code to the listener on the main thread; see README.
//   stub.doors = "mac1=key1;mac2=key2", each mac 18 hex digits (the 9-byte door address, as the
//   app's keys carry it), each key the door's opening key, e.g.
//   "0A1B2C3D4E5F607182=31313131313131313131313131313131"; read at each scan and each opening.
package cn.com.reformer.belmeNix;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;

public class BleService extends Service {
    private final LocalBinder binder = new LocalBinder();
    private final RfBleKey rfBleKey = new RfBleKey();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public RfBleKey getRfBleKey() {
        return rfBleKey;
    }

    public class LocalBinder extends Binder {

        public BleService getService() {
            return BleService.this;
        }
    }

    public static class RfBleKey {
        /** Result codes given to OnCompletedListener. */
        public static final int RESULT_OPENED = 0;
        public static final int RESULT_WRONG_KEY = 1;
        public static final int RESULT_COMM_ERROR = 2;
        public static final int RESULT_TIMEOUT = 3;

        private OnCompletedListener listener;

        RfBleKey() {
        }

        public void init(byte[] key) {
        }

        public void free() {
        }

        public void resetBluetoothState() {
        }

        public void setOnCompletedListener(OnCompletedListener listener) {
            this.listener = listener;
        }

        public ArrayList<BleDevContext> getDiscoveredDevices() {
            ArrayList<BleDevContext> devices = new ArrayList<>();
            for (String[] door : doorsInReach()) {
                devices.add(new BleDevContext(toBytes(door[0])));
            }
            return devices;
        }

        /**
         * A bad address gives a communication error, a door out of reach a time-out, a key that
         * is not the door's RESULT_WRONG_KEY.
         */
        public void openDoor(final byte[] mac, int timeout, String key) {
            int result = mac == null ? RESULT_COMM_ERROR : RESULT_TIMEOUT;
            for (String[] door : doorsInReach()) {
                if (mac != null && Arrays.equals(mac, toBytes(door[0]))) {
                    result = door[1].equalsIgnoreCase(key) ? RESULT_OPENED : RESULT_WRONG_KEY;
                }
            }
            final int resultflag = result;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.OnCompleted(mac, resultflag);
                    }
                }
            });
        }

        /** Each entry {mac, key}; entries without an 18-digit hex address are left out. */
        private static ArrayList<String[]> doorsInReach() {
            ArrayList<String[]> doors = new ArrayList<>();
            String setting = System.getProperty("stub.doors");
            if (setting != null) {
                for (String entry : setting.split(";")) {
                    String[] door = entry.split("=", 2);
                    String mac = door[0].trim();
                    if (mac.matches("[0-9A-Fa-f]{18}")) {
                        doors.add(new String[]{mac, door.length > 1 ? door[1].trim() : ""});
                    }
                }
            }
            return doors;
        }

        private static byte[] toBytes(String hex) {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
            return bytes;
        }
    }
}
