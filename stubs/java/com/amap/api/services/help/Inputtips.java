// Stand-in for AMap search's Inputtips (com.amap.api search SDK, answered by the vendor's
// servers): the places Android's Geocoder finds for the typed text (with the city in front when
// the query is limited to it), handed to the listener on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.amap.api.services.core.AndroidGeocoding;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    private static final int MAX_TIPS = 10;

    private final Context context;
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    /**
     * The query's location is never read, so tips are not ranked by nearness to it as the SDK
     * ranks them. Each tip's poiID and adcode also stay null, where the SDK's tips carry them.
     */
    public void requestInputtipsAsyn() {
        InputtipsQuery asked = query;
        AndroidGeocoding.background(() -> {
            String text = asked.getKeyword() == null ? "" : asked.getKeyword().trim();
            if (asked.getCityLimit() && !TextUtils.isEmpty(asked.getCity())) {
                text = asked.getCity() + " " + text;
            }
            List<Address> found = text.isEmpty() ? new ArrayList<>() : AndroidGeocoding.named(context, text, MAX_TIPS);
            List<Tip> tips = new ArrayList<>();
            int code = found == null ? AndroidGeocoding.CODE_FAILED : AndroidGeocoding.CODE_SUCCESS;
            if (found != null) {
                for (Address address : found) {
                    Tip tip = new Tip();
                    tip.setName(address.getFeatureName() != null ? address.getFeatureName() : AndroidGeocoding.line(address));
                    tip.setAddress(AndroidGeocoding.line(address));
                    tip.setDistrict(address.getSubLocality() != null ? address.getSubLocality() : address.getLocality());
                    if (address.hasLatitude() && address.hasLongitude()) {
                        tip.setPostion(new LatLonPoint(address.getLatitude(), address.getLongitude()));
                    }
                    tips.add(tip);
                }
            }
            AndroidGeocoding.main(() -> {
                if (listener != null) {
                    listener.onGetInputtips(tips, code);
                }
            });
        });
    }
}
