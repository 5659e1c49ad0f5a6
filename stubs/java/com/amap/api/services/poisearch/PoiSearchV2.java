// Stand-in for AMap search's PoiSearchV2 (com.amap.api search SDK, answered by the vendor's
// servers): the places Android's Geocoder knows at the centre of the search bound (or by the
// keyword), nearest first, within the bound's radius, one page at a time; results come on the main
// thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.text.TextUtils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AndroidGeocoding;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearchV2 {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int resultCode);

        void onPoiItemSearched(PoiItemV2 item, int resultCode);
    }

    /**
     * The category is kept but searchPOIAsyn never reads it, so results are not narrowed to that
     * place type as the SDK narrows them.
     */
    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return keyword;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radiusInMeters;
        }
    }

    /** How many addresses to ask the geocoder for, at most. */
    private static final int MAX_ASKED = 100;

    private final Context context;
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        Query asked = query;
        SearchBound area = bound;
        AndroidGeocoding.background(() -> {
            List<Address> found;
            if (!TextUtils.isEmpty(asked.getQueryString())) {
                String text = TextUtils.isEmpty(asked.getCity()) ? asked.getQueryString() : asked.getCity() + " " + asked.getQueryString();
                found = AndroidGeocoding.named(context, text, MAX_ASKED);
            } else if (area != null) {
                found = AndroidGeocoding.at(context, area.getCenter().getLatitude(), area.getCenter().getLongitude(), MAX_ASKED);
            } else {
                found = new ArrayList<>();
            }
            ArrayList<PoiItemV2> page = new ArrayList<>();
            int code = found == null ? AndroidGeocoding.CODE_FAILED : AndroidGeocoding.CODE_SUCCESS;
            if (found != null) {
                List<PoiItemV2> all = new ArrayList<>();
                for (int i = 0; i < found.size(); i++) {
                    Address address = found.get(i);
                    // An address with no coordinates is placed at the bound's centre, at distance
                    // 0, so it passes the radius check and sorts first. The SDK's items carry
                    // their own position.
                    LatLonPoint point = address.hasLatitude() && address.hasLongitude()
                            ? new LatLonPoint(address.getLatitude(), address.getLongitude())
                            : area != null ? area.getCenter().copy() : null;
                    if (point == null || (area != null && distance(area.getCenter(), point) > area.getRange())) {
                        continue;
                    }
                    String line = AndroidGeocoding.line(address);
                    // The item's id is the address's index in the geocoder's list, not a POI id
                    // from the SDK's data.
                    PoiItemV2 item = new PoiItemV2(String.valueOf(i), point,
                            address.getFeatureName() != null ? address.getFeatureName() : line, line);
                    all.add(item);
                }
                if (area != null) {
                    all.sort(Comparator.comparingDouble(p -> distance(area.getCenter(), p.getLatLonPoint())));
                }
                int from = Math.max(0, (asked.getPageNum() - 1) * asked.getPageSize());
                for (int i = from; i < all.size() && i < from + asked.getPageSize(); i++) {
                    page.add(all.get(i));
                }
            }
            PoiResultV2 result = new PoiResultV2(asked, page);
            AndroidGeocoding.main(() -> {
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            });
        });
    }

    private static double distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
