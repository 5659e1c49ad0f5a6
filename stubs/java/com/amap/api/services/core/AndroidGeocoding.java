// Part of the AMap stand-ins (com.amap.api): address look-ups, which AMap answers from the
// vendor's servers, are handed on to Android's Geocoder (none when the device has no geocoder).
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AndroidGeocoding {
    /** AMap's result code for a search that worked. */
    public static final int CODE_SUCCESS = 1000;
    /** Result code for a search that could not be made (no geocoder, I/O error). */
    public static final int CODE_FAILED = 1900;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AndroidGeocoding() {
    }

    /** Addresses at a point; null when no geocoder could be asked. */
    public static List<Address> at(Context context, double latitude, double longitude, int max) {
        if (context == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, max);
            return found == null ? Collections.emptyList() : found;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Addresses that match a name; null when no geocoder could be asked. */
    public static List<Address> named(Context context, String name, int max) {
        if (context == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(name, max);
            return found == null ? Collections.emptyList() : found;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The first address line, or the parts that are there. */
    public static String line(Address address) {
        if (address.getMaxAddressLineIndex() >= 0 && address.getAddressLine(0) != null) {
            return address.getAddressLine(0);
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality(),
                address.getThoroughfare(), address.getFeatureName()}) {
            if (part != null && text.indexOf(part) < 0) {
                text.append(part);
            }
        }
        return text.toString();
    }

    /** Runs work off the main thread; the SDK calls back on the main thread. */
    public static void background(Runnable work) {
        WORKER.execute(work);
    }

    public static void main(Runnable work) {
        MAIN.post(work);
    }
}
