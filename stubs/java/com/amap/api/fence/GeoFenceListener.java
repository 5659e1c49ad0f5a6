// Stand-in for AMap's GeoFenceListener (com.amap.api location SDK): told when fences were added.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> fences, int errorCode, String customId);
}
