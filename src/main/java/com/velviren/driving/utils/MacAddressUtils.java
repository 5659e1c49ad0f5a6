/*
 * Reads the hardware address of the network interface named wlan0, compared ignoring case, and
 * formats it as uppercase hex bytes joined by colons. It returns null when no such interface
 * exists, when the interface reports no hardware address, or when any step throws.
 */
package com.velviren.driving.utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class MacAddressUtils {

    public static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            String interfaceName = null;
            for (NetworkInterface intf : interfaces) {
                if (intf.getName().equalsIgnoreCase("wlan0")) {
                    interfaceName = intf.getName();
                    break;
                }
            }
            if (interfaceName == null) {
                return null;
            }
            NetworkInterface networkInterface = NetworkInterface.getByName(interfaceName);
            byte[] macBytes = networkInterface.getHardwareAddress();
            if (macBytes == null) {
                return null;
            }

            StringBuilder result = new StringBuilder();
            for (byte b : macBytes) {
                // %02X prints each byte as two unsigned hex digits, so the bytes 0x02 and 0xAB
                // build "02:AB:", and the trailing colon is removed afterwards.
                result.append(String.format("%02X:", b));
            }
            if (result.length() > 0) {
                result.deleteCharAt(result.length() - 1);
            }
            return result.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
