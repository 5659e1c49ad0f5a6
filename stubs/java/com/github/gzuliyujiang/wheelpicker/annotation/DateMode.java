// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): which of the year, month and day wheels show.
package com.github.gzuliyujiang.wheelpicker.annotation;

public interface DateMode {
    int NONE = -1;
    int YEAR_MONTH_DAY = 0;
    int YEAR_MONTH = 1;
    int MONTH_DAY = 2;
}
