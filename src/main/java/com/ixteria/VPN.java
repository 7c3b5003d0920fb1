/*
 * Reports whether a tunnel interface is active by looking for an up interface with at least one
 * address, named exactly tun0 or ppp0.
 */
package com.ixteria;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class VPN {
    /**
     * 检测VPN是否打开
     */
    public static boolean isVpnUsed() {
        try {
            Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces();
            if (niList != null) {
                for (NetworkInterface ni : Collections.list(niList)) {
                    if (!ni.isUp()) {
                        continue;
                    }
                    if (ni.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    // An up tun0 with no addresses, or one named tun1, gives false.
                    if ("tun0".equals(ni.getName()) || "ppp0".equals(ni.getName())) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            // Any Throwable is printed and the method falls through to false, as it does for a
            // null list.
            e.printStackTrace();
        }
        return false;
    }
}
