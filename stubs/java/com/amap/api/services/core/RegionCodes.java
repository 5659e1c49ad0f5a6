// Part of the AMap stand-ins (com.amap.api): the area codes (adcode) AMap answers with, taken from
// the region data the app ships (assets/city.json: provinces with their cities, "city", and those
// with their districts, "area") by the names Android's Geocoder gives.
package com.amap.api.services.core;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class RegionCodes {
    /** The region data, read once from the app's assets. */
    private static JSONArray regions;

    private RegionCodes() {
    }

    /**
     * The city of that name (in the province of that name, when given) and its district, as the
     * region data names them: city name, city code, district name, district code; null where the
     * region data has none.
     */
    public static String[] find(Context context, String province, String city, String district) {
        JSONArray provinces = regions(context);
        for (int p = 0; city != null && p < provinces.length(); p++) {
            JSONObject inProvince = provinces.optJSONObject(p);
            if (inProvince == null || (province != null && !sameName(inProvince.optString("name"), province))) {
                continue;
            }
            JSONArray cities = inProvince.optJSONArray("city");
            for (int c = 0; cities != null && c < cities.length(); c++) {
                JSONObject inCity = cities.optJSONObject(c);
                if (inCity == null || !sameName(inCity.optString("name"), city)) {
                    continue;
                }
                JSONObject inDistrict = null;
                JSONArray areas = inCity.optJSONArray("area");
                for (int d = 0; district != null && areas != null && d < areas.length(); d++) {
                    JSONObject area = areas.optJSONObject(d);
                    if (area != null && sameName(area.optString("name"), district)) {
                        inDistrict = area;
                    }
                }
                return new String[]{inCity.optString("name"), inCity.optString("code"),
                        inDistrict == null ? null : inDistrict.optString("name"),
                        inDistrict == null ? null : inDistrict.optString("code")};
            }
        }
        return new String[]{null, null, null, null};
    }

    /** Names are the same with or without their administrative suffix (广州市 and 广州). */
    private static boolean sameName(String a, String b) {
        return a.replaceAll("[省市区县]$", "").equals(b.replaceAll("[省市区县]$", ""));
    }

    private static synchronized JSONArray regions(Context context) {
        if (regions == null) {
            try (InputStream in = context.getAssets().open("city.json")) {
                regions = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                return new JSONArray();
            }
        }
        return regions;
    }
}
