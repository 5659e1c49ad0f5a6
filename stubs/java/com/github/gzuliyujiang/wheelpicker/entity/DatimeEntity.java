// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): a date with a time of day.
package com.github.gzuliyujiang.wheelpicker.entity;

import java.io.Serializable;
import java.util.Calendar;

public class DatimeEntity implements Serializable {
    private DateEntity date;
    private TimeEntity time;

    public static DatimeEntity now() {
        Calendar calendar = Calendar.getInstance();
        DatimeEntity entity = new DatimeEntity();
        entity.date = DateEntity.target(calendar);
        entity.time = TimeEntity.target(calendar);
        return entity;
    }

    public static DatimeEntity yearOnFuture(int years) {
        DatimeEntity entity = now();
        entity.date = DateEntity.yearOnFuture(years);
        return entity;
    }

    public DateEntity getDate() { return date; }

    public void setDate(DateEntity date) { this.date = date; }

    public TimeEntity getTime() { return time; }

    public void setTime(TimeEntity time) { this.time = time; }

    @Override
    public String toString() {
        return date + " " + time;
    }
}
