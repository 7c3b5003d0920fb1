/*
 * Stand-in for Armadillo's VpnUtils (not served by any registry): only the members this app calls,
 * written from its calls. isVpnConnected() looks at this device's network interfaces: a VPN counts as
 * connected when an interface named tun*, ppp* or wg* is up and has an address.
 */
package Armadillo.Utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class VpnUtils {

    public VpnUtils() {
    }

    public boolean isVpnConnected() {
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            if (all == null) {
                return false;
            }
            for (NetworkInterface ni : Collections.list(all)) {
                String name = ni.getName();
                if ((name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("wg"))
                        && ni.isUp() && ni.getInetAddresses().hasMoreElements()) {
                    return true;
                }
            }
        } catch (Exception e) {
            // interfaces cannot be read: no VPN seen
        }
        return false;
    }
}
