/*
 * Reports the device's connectivity state through static helpers built on Android's
 * ConnectivityManager, WifiManager and TelephonyManager constants. Most methods read the active
 * NetworkInfo and split on its type (Wi-Fi or WiMAX, mobile, anything else), then map the mobile
 * subtype to a name, a generation code, a raw subtype code, a speed class or a yes or no answer. A
 * single ConnectivityManager is cached in a static field on first use and shared, though some
 * methods fetch their own. Where a lookup fails or returns nothing, each method falls back to its
 * own sentinel: null, a fixed string, 0, -1 or false.
 */
package com.velviren.stepcounter.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

public class NetWorkUtils {
    public static final String TAG = "NetworkUtil";

    /**
     * Filled lazily by getConnectivityManager from whichever context arrives first, then reused by
     * every caller; getNetworkTypeName, getNetworkTransportName and isMobileNetworkMatching fetch
     * a fresh one instead.
     */
    public static ConnectivityManager connectivityManager;

    public static final String WIFI_LABEL = "WIFI";
    public static final String NO_NETWORK = "no_network";

    /**
     * getNetworkGeneration returns this both when there is no manager and when there is no active
     * network.
     */
    public static final int INVALID_TYPE = -1;
    public static final int INVALID_SUBTYPE = -1;
    /**
     * getNetworkSubtypeCode returns 0 for no network, non-mobile types and unrecognised subtypes,
     * and -1 (INVALID_SUBTYPE) only for Wi-Fi or WiMAX.
     */
    public static final int SUBTYPE_UNKNOWN= 0;


    public static final int SUBTYPE_GPRS = 1;
    public static final int SUBTYPE_EDGE = 2;
    public static final int SUBTYPE_UMTS = 3;
    public static final int SUBTYPE_CDMA = 4;
    public static final int SUBTYPE_TD_SCDMA = 17;

    /**
     * getNetworkType produces the last four values; TYPE_UNKNOWN is never returned by it.
     */
    public enum NetworkType {
        TYPE_UNKNOWN,
        TYPE_NO_CONNECTION,
        TYPE_WIFI,
        TYPE_CELLULAR_LOW_SPEED,
        TYPE_CELLULAR_HIGH_SPEED;

        public static NetworkType[] getAllTypes() {
            return new NetworkType[]{
                    TYPE_UNKNOWN,
                    TYPE_NO_CONNECTION,
                    TYPE_WIFI,
                    TYPE_CELLULAR_LOW_SPEED,
                    TYPE_CELLULAR_HIGH_SPEED,
            };
        }
    }

    /**
     * getNetworkGeneration also returns the bare literals 3 for LTE and 4 for Wi-Fi, which have no
     * constants here.
     */
    public static final int GENERATION_NONE = 0;
    public static final int GENERATION_2G = 1;
    public static final int GENERATION_3G = 2;

    /**
     * Returns the active network only when it reports available; a RuntimeException from the
     * manager is swallowed, and the caller gets null just as it would for no network.
     */
    public static NetworkInfo getAvailableNetworkInfo(Context context) {
        NetworkInfo ret = null;
        try {
            ret = getConnectivityManager(context).getActiveNetworkInfo();
            if (ret != null && ret.isAvailable()) {
                return ret;
            }
        } catch (RuntimeException e) {
            // 忽略异常
        }
        return null;
    }

    /**
     * The platform quotes the SSID when it decodes as UTF-8, so "\"Home\"" becomes "Home"; every
     * quote character is removed, not just the outer pair.
     */
    public static String getWifiSsid(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo winfo = wifiManager.getConnectionInfo();
        return winfo.getSSID().replace("\"", "");
    }

    /**
     * Only the first call's context is used; later contexts are ignored once the field is set.
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) context.getSystemService
                    (Context.CONNECTIVITY_SERVICE);
        }

        return connectivityManager;
    }

    /**
     * For a mobile connection the extra info is the APN name, which isChinaMobileApn also relies
     * on; any exception or an unavailable network yields null.
     */
    public static String getActiveNetworkExtraInfo(Context context) {
        NetworkInfo networkInfo = null;
        try {
            networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        } catch (Exception e) {
            // 忽略异常
        }
        if (networkInfo != null && networkInfo.isAvailable()) {
            return networkInfo.getExtraInfo();
        }

        return null;
    }

    /**
     * Return name of current network type
     *
     * @return "WIFI"; cellular subtype name; "unknown"; "null" when no network
     */
    public static final String getNetworkName(Context context) {
        NetworkInfo networkInfo = NetWorkUtils.getAvailableNetworkInfo(context);
        if (networkInfo != null) {
            int type = networkInfo.getType();
            String cellName = networkInfo.getSubtypeName();
            if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX) {
                return WIFI_LABEL;
            } else if (type == ConnectivityManager.TYPE_MOBILE) {
                return cellName;
            } else {
                return "unknown";
            }
        } else {
            return "null";
        }
    }

    /**
     * @return -1: 无法获取, 0: 未知, 1: 2G, 2: 3G, 3: 4G, 4: WiFi
     */
    public static int getNetworkGeneration(Context context) {
        if (getConnectivityManager(context) != null) {
            NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();

            if (networkInfo != null) {
                int type = networkInfo.getType();
                int subtype = networkInfo.getSubtype();
                if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX) {
                    return 4;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    // Subtypes not listed here, including any newer than LTE, fall to
                    // GENERATION_NONE.
                    switch (subtype) {
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                            return GENERATION_2G;
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:

                            return GENERATION_3G;
                        case TelephonyManager.NETWORK_TYPE_LTE:
                            return 3;
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            return GENERATION_NONE;
                    }
                } else {
                    return GENERATION_NONE;
                }
            }
        }
        return INVALID_TYPE;
    }

    /**
     * Bypasses the cached manager; returns the platform's type name such as "WIFI" or "MOBILE", or
     * "no_network" when there is no active network, with no availability check.
     */
    public static String getNetworkTypeName(Context context) {

        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        if (activeNetwork == null) {
            return NO_NETWORK;
        }

        return activeNetwork.getTypeName();
    }


    /**
     * Returns the raw TelephonyManager subtype for the sixteen listed mobile subtypes, so LTE
     * comes back as NETWORK_TYPE_LTE itself; these are the same sixteen isCellularSubtype accepts.
     */
    public static int getNetworkSubtypeCode(Context context) {
        if (getConnectivityManager(context) != null) {
            NetworkInfo networkInfo = null;
            try {
                networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
            } catch (Exception e) {
                // 忽略异常
            }
            if (networkInfo != null) {
                int type = networkInfo.getType();
                int subtype = networkInfo.getSubtype();
                if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX) {
                    return INVALID_SUBTYPE;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    switch (subtype) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:
                        case TelephonyManager.NETWORK_TYPE_CDMA:
                        case TelephonyManager.NETWORK_TYPE_EDGE:
                        case TelephonyManager.NETWORK_TYPE_EHRPD:
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:
                        case TelephonyManager.NETWORK_TYPE_GPRS:
                        case TelephonyManager.NETWORK_TYPE_HSDPA:
                        case TelephonyManager.NETWORK_TYPE_HSPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_IDEN:
                        case TelephonyManager.NETWORK_TYPE_LTE:
                        case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        case TelephonyManager.NETWORK_TYPE_UMTS:
                            return subtype;
                        case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        default:
                            return SUBTYPE_UNKNOWN;
                    }
                } else {
                    return SUBTYPE_UNKNOWN;
                }
            }
        }
        return SUBTYPE_UNKNOWN;
    }

    public static final int NONE_CODE = 0;


    /**
     * @return 返回网络类型
     */
    public static NetworkType getNetworkType(Context context) {
        if (getConnectivityManager(context) != null) {
            NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
            if (networkInfo != null) {
                int type = networkInfo.getType();
                int subtype = networkInfo.getSubtype();
                if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX) {
                    return NetworkType.TYPE_WIFI;
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    return isHighSpeedSubtype(subtype)
                            ? NetworkType.TYPE_CELLULAR_HIGH_SPEED
                            : NetworkType.TYPE_CELLULAR_LOW_SPEED;
                } else {
                    return NetworkType.TYPE_CELLULAR_LOW_SPEED;
                }
            }
            return NetworkType.TYPE_NO_CONNECTION;
        }
        return NetworkType.TYPE_NO_CONNECTION;
    }


    /**
     * Uses the capabilities API rather than NetworkInfo; Wi-Fi is tested first, so a network with
     * both transports reports "WIFI", and any other transport such as Ethernet reports "No
     * Network".
     */
    public static String getNetworkTransportName(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return "No Network";
        }

        Network network = connectivityManager.getActiveNetwork();

        if (network == null) {
            return "No Network";
        }

        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);

        if (capabilities == null) {
            return "No Network";
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return WIFI_LABEL;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return "Mobile";
        }



        return "No Network";
    }





    /**
     * check whether the current network is high-speed
     *
     * @return 0 : no network, 1: GPRS/EDGE or other slow network, 2: WIFI or faster cellular
     */
    public static final int getNetworkCategory(Context context) {
        NetworkInfo networkInfo = NetWorkUtils.getAvailableNetworkInfo(context);

        if (networkInfo != null) {
            int type = networkInfo.getType();
            String cellName = networkInfo.getSubtypeName();
            if (type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_WIMAX) {
                return 2;
            } else if (type == ConnectivityManager.TYPE_MOBILE
                    && ((!cellName.equalsIgnoreCase("GPRS") && !cellName.equalsIgnoreCase("EDGE")))) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    /**
     * Strict form: only the 1xRTT, CDMA, EDGE and GPRS subtypes match.
     */
    public static boolean isMobileDataConnected(Context context) {
        return isMobileNetworkMatching(context, false);
    }
    /**
     * Lenient form: an unrecognised mobile subtype also matches.
     */
    public static boolean isMobileDataConnectedLenient(Context context) {
        return isMobileNetworkMatching(context, true /* lenient check */);
    }

    /**
     * 判断当前 APN 是否为 cmnet 或 cmwap
     *
     * @param context
     */
    public static boolean isChinaMobileApn(Context context) {
        NetworkInfo networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
        String apn = null;
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return false;
        }
        if (networkInfo.getTypeName().equals(WIFI_LABEL)) {
            apn = networkInfo.getTypeName();
        } else {
            apn = networkInfo.getExtraInfo();
        }

        boolean isCmApn = false;
        if (apn != null) {
            isCmApn = apn.equals("cmnet") || apn.equals("cmwap");
        }

        return isCmApn;
    }

    /**
     * Check whether we are using a high-speed cellular connection.
     * @param context the application context     */
    public static boolean isCellularHighSpeed(Context context) {
        return NetWorkUtils.getNetworkType(context) == NetWorkUtils.NetworkType.TYPE_CELLULAR_HIGH_SPEED;
    }

    /**
     * Check whether we are using a low-speed cellular connection.
     * @param context the application context     */
    public static boolean isCellularLowSpeed(Context context) {
        return NetWorkUtils.getNetworkType(context) == NetWorkUtils.NetworkType.TYPE_CELLULAR_LOW_SPEED;
    }

    /**
     * True for any active mobile network, whether or not it reports available or connected.
     */
    public static boolean isMobileConnected(Context context) {
        if (getConnectivityManager(context) != null) {
            NetworkInfo networkInfo = null;
            try {
                networkInfo = getConnectivityManager(context).getActiveNetworkInfo();
            } catch (Exception e) {
                // 忽略异常
            }
            if (networkInfo != null) {
                int type = networkInfo.getType();
                if (type == ConnectivityManager.TYPE_MOBILE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Looks up the Wi-Fi network by type rather than the active one, so it reflects Wi-Fi's own
     * connected state; a failed lookup gives false.
     */
    public static final boolean isWifiConnected(Context context) {
        if (ConnectivityManager.isNetworkTypeValid(ConnectivityManager.TYPE_WIFI)) {
            NetworkInfo networkInfo = null;
            try {
                networkInfo = getConnectivityManager(context).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            } catch (Exception e) {

            }
            if (networkInfo != null)
                return networkInfo.isConnected();
        }
        return false;
    }

    /**
     * Any exception from the lookup is swallowed and the caller gets null.
     */
    public static WifiInfo getWifiInfo(Context context) {
        WifiInfo wifiInfo = null;
        WifiManager wifiManager = null;
        try {
            wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {

        }

        return wifiInfo;
    }

    /**
     * 2G subtypes and unknown or unlisted ones count as slow; the 3G families and LTE count as
     * fast, matching the 2G and 3G split in getNetworkGeneration.
     */
    public static boolean isHighSpeedSubtype(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
                return false;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return false;
        }
    }

    /**
     * Recognises the same sixteen subtypes getNetworkSubtypeCode passes through; the lenient check
     * in isMobileNetworkMatching uses a false result to detect an unknown subtype.
     */
    public static boolean isCellularSubtype(int subtype) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
            case TelephonyManager.NETWORK_TYPE_UMTS:
                return true;
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            default:
                return false;
        }
    }

    /**
     * 判断当前移动网络是否为 1xRTT/CDMA/EDGE/GPRS
     * @param context
     * @param isLenientCheck 如果为 {@code true}，未知的子类型也算匹配
     */
    public static boolean isMobileNetworkMatching(Context context, boolean isLenientCheck) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connManager != null) {
            NetworkInfo networkInfo = null;
            try {
                networkInfo = connManager.getActiveNetworkInfo();
            } catch (Exception e) {

            }
            if (networkInfo != null) {
                int networkType     = networkInfo.getType();
                int networkSubtype  = networkInfo.getSubtype();
                if (networkType   == ConnectivityManager.TYPE_MOBILE &&
                        (networkSubtype == TelephonyManager.NETWORK_TYPE_1xRTT ||
                                networkSubtype == TelephonyManager.NETWORK_TYPE_CDMA  ||
                                networkSubtype == TelephonyManager.NETWORK_TYPE_EDGE  ||
                                networkSubtype == TelephonyManager.NETWORK_TYPE_GPRS  ||
                                isLenientCheck && !isCellularSubtype(networkSubtype))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断是否有网络可用。
     *
     */
    public static boolean isNetworkAvailable(Context context) {
        return getAvailableNetworkInfo(context) != null;
    }

    /** The same, for the application's context. */
    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(com.velviren.core.CoreApp.getCONTEXT());
    }

    /**
     * True only when both hold; an LTE connection has generation 3, not GENERATION_3G, so it gives
     * false.
     */
    public static boolean isCmnetThirdGen(Context context) {
        return isChinaMobileApn(context) && (getNetworkGeneration(context) == GENERATION_3G);
    }

    /**
     * 判断手机设置是否允许后台来做流量事务
     *
     *
     */
    public static final boolean isBackgroundDataEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getConnectivityManager(context).getRestrictBackgroundStatus()
                    != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED;
        }
        return getConnectivityManager(context).getBackgroundDataSetting();
    }
}
