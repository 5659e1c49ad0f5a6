// Stand-in for AMap search's District (com.amap.api search SDK): a district a route step passes.
package com.amap.api.services.route;

public class District {
    private final String districtName;
    private final String districtAdcode;

    public District(String districtName, String districtAdcode) {
        this.districtName = districtName;
        this.districtAdcode = districtAdcode;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getDistrictAdcode() {
        return districtAdcode;
    }
}
