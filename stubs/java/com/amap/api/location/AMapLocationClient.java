// Stand-in for AMap's AMapLocationClient (com.amap.api location SDK, needs the vendor's service):
// hands on to Android's LocationManager (GPS and network providers) and fills the address parts
// from Android's Geocoder, with the area code (adCode) from the app's region data. Fixes are
// delivered on the main thread; a once-only client delivers its first fix, then stops.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.amap.api.services.core.AndroidGeocoding;
import com.amap.api.services.core.RegionCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AMapLocationClient {
    private static String apiKey;

    private final Context context;
    private final List<AMapLocationListener> listeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastLocation;
    private boolean started;

    private final LocationListener systemListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void setApiKey(String key) {
        // The key is only stored and nothing in this class reads it, whereas the real client uses
        // the key to authenticate its requests.
        apiKey = key;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        listeners.remove(listener);
    }

    public AMapLocation getLastKnownLocation() {
        return lastLocation;
    }

    public void startLocation() {
        stopLocation();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = new ArrayList<>();
        if (manager != null) {
            AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
            if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving
                    && manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                providers.add(LocationManager.GPS_PROVIDER);
            }
            if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors
                    && manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                providers.add(LocationManager.NETWORK_PROVIDER);
            }
        }
        if (providers.isEmpty()) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "location service is off");
            return;
        }
        started = true;
        try {
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, Math.max(option.getInterval(), 1000), 0f,
                        systemListener, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocation();
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, e.getMessage());
        }
    }

    public void stopLocation() {
        if (!started) {
            return;
        }
        started = false;
        removeUpdates();
    }

    private void removeUpdates() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            manager.removeUpdates(systemListener);
        }
    }

    public void onDestroy() {
        stopLocation();
        listeners.clear();
    }

    private void onFix(Location location) {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            // a once-only client listens no more; this fix is still handed on
            removeUpdates();
        }
        AMapLocation fix = new AMapLocation(location);
        if (!option.isNeedAddress()) {
            handOn(fix);
            return;
        }
        AndroidGeocoding.background(() -> {
            List<Address> found = AndroidGeocoding.at(context, fix.getLatitude(), fix.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                fix.setProvince(address.getAdminArea());
                fix.setCity(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
                fix.setDistrict(address.getSubLocality());
                fix.setAddress(AndroidGeocoding.line(address));
                // the city and district as the region data names them, with the district's area code (else the city's)
                String[] region = RegionCodes.find(context, fix.getProvince(), fix.getCity(), fix.getDistrict());
                if (region[1] != null) {
                    fix.setCity(region[0]);
                    fix.setDistrict(region[2] != null ? region[2] : fix.getDistrict());
                    fix.setAdCode(region[3] != null ? region[3] : region[1]);
                }
            }
            AndroidGeocoding.main(() -> handOn(fix));
        });
    }

    /** Hands the fix on unless the client was stopped meanwhile; a once-only client stops with it. */
    private void handOn(AMapLocation fix) {
        if (!started) {
            return;
        }
        if (option.isOnceLocation()) {
            started = false;
        }
        deliver(fix);
    }

    private void fail(int code, String info) {
        AMapLocation error = new AMapLocation("");
        error.setErrorCode(code);
        error.setErrorInfo(info);
        AndroidGeocoding.main(() -> deliver(error));
    }

    private void deliver(AMapLocation location) {
        if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            lastLocation = location;
        }
        for (AMapLocationListener listener : listeners) {
            listener.onLocationChanged(location);
        }
    }
}
