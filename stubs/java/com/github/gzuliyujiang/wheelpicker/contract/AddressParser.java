// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): turns the text of an address data file into provinces.
package com.github.gzuliyujiang.wheelpicker.contract;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

public interface AddressParser {
    List<ProvinceEntity> parseData(String text);
}
