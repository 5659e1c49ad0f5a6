package com.gyf.cactus.core.bean;

/** The weather now in a city (WeatherBeanInfo.Result.realtime): text, temperature, humidity and wind. */
public class Realtime {
    private String info;
    private String temperature;
    private String humidity;
    private String direct;
    private String power;
    private String aqi;

    public String getInfo() { return info; }
    public String getTemperature() { return temperature; }
    public String getHumidity() { return humidity; }
    public String getDirect() { return direct; }
    public String getPower() { return power; }
    public String getAqi() { return aqi; }
}
