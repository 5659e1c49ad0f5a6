// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): which of the province, city and county wheels show.
package com.github.gzuliyujiang.wheelpicker.annotation;

public interface AddressMode {
    int PROVINCE_CITY_COUNTY = 0;
    int PROVINCE_CITY = 1;
    int CITY_COUNTY = 2;
}
