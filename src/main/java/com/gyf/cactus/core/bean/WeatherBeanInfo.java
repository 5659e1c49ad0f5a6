package com.gyf.cactus.core.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The weather of one city from the public weather service (WeatherApi, path simpleWeather/query): its result holds
 * the city, the weather now and the coming days. id, selectedTime and disasterInfo are set by the app.
 */
public class WeatherBeanInfo {
    private String reason;
    @SerializedName("error_code")
    private int errorCode;
    private Result result;
    private Integer id;
    private String selectedTime;
    private DistasterWeatherInfo disasterInfo;

    public String getReason() { return reason; }
    public int getErrorCode() { return errorCode; }
    public Result getResult() { return result; }
    public void setResult(Result result) { this.result = result; }
    public Integer getId() { return id; }
    public void setId(Integer id) { this.id = id; }
    public String getSelectedTime() { return selectedTime; }
    public void setSelectedTime(String selectedTime) { this.selectedTime = selectedTime; }
    public DistasterWeatherInfo getDisasterInfo() { return disasterInfo; }
    public void setDisasterInfo(DistasterWeatherInfo disasterInfo) { this.disasterInfo = disasterInfo; }

    @Override
    public String toString() {
        return "WeatherBeanInfo{id=" + id + ", selectedTime=" + selectedTime + ", city="
                + (result == null ? null : result.city) + "}";
    }

    /** The city, its weather now and the forecast by day. */
    public static class Result {
        private String city;
        private Realtime realtime;
        @SerializedName("future")
        private List<Future> futures;

        public String getCity() { return city; }
        public Realtime getRealtime() { return realtime; }
        public List<Future> getFutures() { return futures; }
    }

    /** One day of the forecast: date (yyyy-MM-dd), temperature range, weather text and wind direction. */
    public static class Future {
        private String date;
        private String temperature;
        private String weather;
        private String direct;

        public String getDate() { return date; }
        public String getTemperature() { return temperature; }
        public String getWeather() { return weather; }
        public String getDirect() { return direct; }
    }
}
