// Part of the AMap stand-ins (com.amap.api): address look-ups, which AMap answers from the
// vendor's servers, are handed on to Android's Geocoder (none when the device has no geocoder).
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import android.os.Build;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class AndroidGeocoding {
    /** AMap's result code for a search that worked. */
    public static final int CODE_SUCCESS = 1000;
    /** Result code for a search that could not be made (no geocoder, I/O error). */
    public static final int CODE_FAILED = 1900;

    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** How long one look-up may take before it counts as failed. */
    private static final long TIMEOUT_S = 20;

    private static Geocoder geocoder;

    private interface Ask {
        void ask(Geocoder geocoder, Geocoder.GeocodeListener listener) throws IOException;
    }

    private interface AskOld {
        List<Address> ask(Geocoder geocoder) throws IOException;
    }

    private AndroidGeocoding() {
    }

    /** The one Geocoder the AMap stand-ins ask (one per process, in the device's language). */
    public static synchronized Geocoder geocoder(Context context) {
        if (geocoder == null) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            geocoder = new Geocoder(app, Locale.getDefault());
        }
        return geocoder;
    }

    /** Addresses at a point; null when no geocoder could be asked. Call off the main thread. */
    public static List<Address> at(Context context, double latitude, double longitude, int max) {
        return look(context, (g, l) -> g.getFromLocation(latitude, longitude, max, l),
                g -> g.getFromLocation(latitude, longitude, max));
    }

    /** Addresses that match a name; null when no geocoder could be asked. Call off the main thread. */
    public static List<Address> named(Context context, String name, int max) {
        return look(context, (g, l) -> g.getFromLocationName(name, max, l), g -> g.getFromLocationName(name, max));
    }

    @SuppressWarnings("deprecation")
    private static List<Address> look(Context context, Ask ask, AskOld askOld) {
        if (context == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                List<Address> found = askOld.ask(geocoder(context));
                return found == null ? Collections.emptyList() : found;
            }
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<List<Address>> result = new AtomicReference<>();
            ask.ask(geocoder(context), new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    result.set(addresses == null ? Collections.emptyList() : addresses);
                    done.countDown();
                }

                @Override
                public void onError(String errorMessage) {
                    done.countDown();
                }
            });
            return done.await(TIMEOUT_S, TimeUnit.SECONDS) ? result.get() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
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
