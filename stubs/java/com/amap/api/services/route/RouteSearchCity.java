// Stand-in for AMap search's RouteSearchCity (com.amap.api search SDK): a city a route step passes.
package com.amap.api.services.route;

import java.util.List;

public class RouteSearchCity {
    private final String searchCityName;
    private final String searchCityAdCode;
    private final List<District> districts;

    public RouteSearchCity(String searchCityName, String searchCityAdCode, List<District> districts) {
        this.searchCityName = searchCityName;
        this.searchCityAdCode = searchCityAdCode;
        this.districts = districts;
    }

    public String getSearchCityName() {
        return searchCityName;
    }

    /** The city's area code from the region data; null for a city it does not hold. */
    public String getSearchCityAdCode() {
        return searchCityAdCode;
    }

    public List<District> getDistricts() {
        return districts;
    }
}
