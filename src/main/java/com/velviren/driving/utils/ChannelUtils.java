/*
 * Resolves the app's channel code from up to three sources in order: the value from
 * ChannelReader.readChannel, then the value cached in a static field by an earlier call, then the
 * UMENG_CHANNEL entry of the application's manifest meta-data. If none of these gives a value, it
 * falls back to channelCodeB. isValidChannel runs that same lookup and accepts the result only if,
 * lowercased, it is "012" followed by exactly three lowercase letters or digits.
 */
package com.velviren.driving.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Locale;

import analytics.LogUtils;
import channel.ChannelReader;

/**
 * 渠道工具类
 */
public class ChannelUtils {
    // 正则表达式，用于验证渠道码
    public static final String channelPattern = "^(012[0-9a-z]{3})$";

    /**
     * Static and shared by all callers; it holds the untrimmed value from the reader or the
     * manifest and is never set to the channelCodeB fallback, so a missing channel is looked up
     * again on every call.
     */
    public static String cachedChannel = "";

    // 定义渠道码常量
    public static final String channelCodeA = "010000";
    public static final String channelCodeB = "010001";
    public static final String channelCodeC = "010004";
    public static final String channelCodeD = "010007";
    public static final String channelCodeE = "01000X";
    public static final String channelCodeF = "017006";
    public static final String channelCodeG = "010002";
    public static final String channelCodeH = "010009";
    public static final String channelCodeI = "fc8001f8";
    public static final String channelCodeJ = "010008";
    public static final String channelCodeL = "01000R";
    public static final String channelCodeM = "01000L";
    public static final String channelCodeN = "010018";
    public static final String channelCodeO = "01000F";
    public static final String channelCodeP = "01000P";
    public static final String channelCodeQ = "016101";
    public static final String channelCodeR = "010017";

    // 定义渠道码数组
    public static final String[] channelGroupK = {"017006", "01000G"};
    public static final String[] emptyArrayT = {};
    public static final String[] emptyArrayU = {};
    public static final String[] emptyArrayV = {};
    public static final String[] emptyArrayW = {};
    public static final String[] defaultChannels = {channelCodeB, channelCodeJ};

    /**
     * 获取渠道码
     *
     * @param context 上下文
     * @return 渠道码
     */
    public static String getChannel(Context context) {
        // A non-null reader result always wins and overwrites the cache, so the cache and the
        // manifest are consulted only when the reader returns null.
        String channel = ChannelReader.readChannel(context);
        if (channel != null) {
            cachedChannel = channel;
            return channel.trim();
        }

        if (!TextUtils.isEmpty(cachedChannel)) {
            return cachedChannel.trim();
        }

        try {
            // GET_META_DATA fills metaData, but when the manifest declares no meta-data that field
            // is null and the chained getString throws the NullPointerException caught below.
            cachedChannel = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        } catch (NullPointerException e) {
            LogUtils.error("ChannelCodeUtils", "err: nullpoint");
        } catch (Exception e) {
            // ignore
        }

        if (TextUtils.isEmpty(cachedChannel)) {
            return channelCodeB;
        }
        return cachedChannel.trim();
    }

    /**
     * 检查渠道码是否有效
     *
     * @param context 上下文
     * @return 是否有效
     */
    public static boolean isValidChannel(Context context) {
        String channel = getChannel(context);
        if (TextUtils.isEmpty(channel)) {
            return false;
        }
        String lowercaseChannel = channel.toLowerCase(Locale.ENGLISH);
        // Example: "012AB9" lowercases to "012ab9" and matches; the fallback "010001" does not,
        // nor does any string that is not exactly six characters long.
        return lowercaseChannel.matches(channelPattern);
    }
}
