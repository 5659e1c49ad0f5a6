// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): reads provinces, their cities and counties from a JSON array, with the field
// names set on its Builder.
package com.github.gzuliyujiang.wheelpicker.utility;

import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AddressJsonParser implements AddressParser {
    private final Builder b;

    public AddressJsonParser() {
        this(new Builder());
    }

    private AddressJsonParser(Builder builder) {
        b = builder;
    }

    @Override
    public List<ProvinceEntity> parseData(String text) {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            JSONArray provinceArray = new JSONArray(text);
            for (int i = 0; i < provinceArray.length(); i++) {
                JSONObject p = provinceArray.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(p.optString(b.provinceCodeKey));
                province.setName(p.optString(b.provinceNameKey));
                List<CityEntity> cities = new ArrayList<>();
                JSONArray cityArray = p.optJSONArray(b.cityListKey);
                for (int j = 0; cityArray != null && j < cityArray.length(); j++) {
                    JSONObject c = cityArray.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    city.setCode(c.optString(b.cityCodeKey));
                    city.setName(c.optString(b.cityNameKey));
                    List<CountyEntity> counties = new ArrayList<>();
                    JSONArray countyArray = c.optJSONArray(b.areaListKey);
                    for (int k = 0; countyArray != null && k < countyArray.length(); k++) {
                        JSONObject a = countyArray.getJSONObject(k);
                        CountyEntity county = new CountyEntity();
                        county.setCode(a.optString(b.areaCodeKey));
                        county.setName(a.optString(b.areaNameKey));
                        counties.add(county);
                    }
                    city.setCountyList(counties);
                    cities.add(city);
                }
                province.setCityList(cities);
                provinces.add(province);
            }
        } catch (JSONException e) {
            return provinces;
        }
        return provinces;
    }

    /** The JSON field names; each defaults to code, name, city or area. */
    public static class Builder {
        private String provinceCodeKey = "code";
        private String provinceNameKey = "name";
        private String cityListKey = "city";
        private String cityCodeKey = "code";
        private String cityNameKey = "name";
        private String areaListKey = "area";
        private String areaCodeKey = "code";
        private String areaNameKey = "name";

        public Builder setProvinceCodeKey(String key) { provinceCodeKey = key; return this; }

        public Builder setProvinceNameKey(String key) { provinceNameKey = key; return this; }

        public Builder setCityListKey(String key) { cityListKey = key; return this; }

        public Builder setCityCodeKey(String key) { cityCodeKey = key; return this; }

        public Builder setCityNameKey(String key) { cityNameKey = key; return this; }

        public Builder setAreaListKey(String key) { areaListKey = key; return this; }

        public Builder setAreaCodeKey(String key) { areaCodeKey = key; return this; }

        public Builder setAreaNameKey(String key) { areaNameKey = key; return this; }

        public AddressJsonParser build() {
            return new AddressJsonParser(this);
        }
    }
}
