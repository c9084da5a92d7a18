/*
 * Answers network questions for the app: whether the active connection is up, whether it is Wi-Fi,
 * and the device's first non-loopback IPv4 address. The first two ask the system connectivity
 * service through one private lookup, so a missing service or no active network reads as not
 * connected. The address lookup walks the network interfaces instead and does not use the context
 * it is given.
 */
package com.utils.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 网络状态
 */
public class NetUtil {

    private NetUtil() {
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        // Looks the service up through the application context; a null manager yields null instead
        // of an exception, which both callers treat as no connection.
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isConnectInternet(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /**
     * 当前连接是否为 wifi
     */
    public static boolean isWifiEnabled(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 本机的第一个非回环 IPv4 地址，没有时返回 ""
     */
    public static String getHostIp(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // The order of the interfaces decides the result: the first IPv4 non-loopback address
            // met is returned, so on a device with several interfaces it may come from any of
            // them.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            LogUtils.e("getHostIp: " + e);
        }
        return "";
    }
}
