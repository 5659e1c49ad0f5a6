// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): a county (district) of a city.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;

public class CountyEntity implements Serializable {
    private String code;
    private String name;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    @Override
    public String toString() {
        return name;
    }
}
