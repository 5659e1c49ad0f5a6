// Stand-in for the AndroidPicker/WheelPicker library (com.github.gzuliyujiang, not served): year, month and day wheels kept within a range; the month and day wheels
// follow the chosen year and month.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateWheelLayout extends BaseWheelLayout {
    private TextView yearLabelView;
    private TextView monthLabelView;
    private TextView dayLabelView;
    private WheelView yearWheelView;
    private WheelView monthWheelView;
    private WheelView dayWheelView;
    private DateEntity startValue;
    private DateEntity endValue;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private OnDateSelectedListener onDateSelectedListener;

    public DateWheelLayout(Context context) {
        super(context);
        init();
    }

    public DateWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateWheelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        yearLabelView = newLabel("年");
        monthLabelView = newLabel("月");
        dayLabelView = newLabel("日");
        yearWheelView = addWheel(yearLabelView);
        monthWheelView = addWheel(monthLabelView);
        dayWheelView = addWheel(dayLabelView);
        yearWheelView.setOnWheelChangedListener((v, p) -> onChanged());
        monthWheelView.setOnWheelChangedListener((v, p) -> onChanged());
        dayWheelView.setOnWheelChangedListener((v, p) -> onChanged());
        DateEntity today = DateEntity.today();
        setRange(DateEntity.target(today.getYear() - 10, 1, 1), DateEntity.target(today.getYear() + 10, 12, 31), today);
    }

    public void setRange(DateEntity startValue, DateEntity endValue) {
        setRange(startValue, endValue, null);
    }

    /** The wheels offer only dates from startValue to endValue and select defaultValue (else the start). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        if (startValue == null) startValue = DateEntity.today();
        if (endValue == null) endValue = DateEntity.yearOnFuture(30);
        if (endValue.toTimeInMillis() < startValue.toTimeInMillis()) {
            DateEntity t = startValue;
            startValue = endValue;
            endValue = t;
        }
        this.startValue = startValue;
        this.endValue = endValue;
        DateEntity chosen = defaultValue != null ? defaultValue
                : DateEntity.target(selectedYear == 0 ? startValue.getYear() : selectedYear,
                Math.max(selectedMonth, 1), Math.max(selectedDay, 1));
        select(chosen);
    }

    public void setDefaultValue(DateEntity defaultValue) {
        select(defaultValue);
    }

    private void select(DateEntity value) {
        long millis = value.toTimeInMillis();
        if (millis < startValue.toTimeInMillis()) value = startValue;
        if (millis > endValue.toTimeInMillis()) value = endValue;
        selectedYear = value.getYear();
        selectedMonth = value.getMonth();
        selectedDay = value.getDay();
        refill();
    }

    private void refill() {
        yearWheelView.setData(numbers(startValue.getYear(), endValue.getYear()));
        yearWheelView.setDefaultValue(selectedYear);
        int firstMonth = selectedYear == startValue.getYear() ? startValue.getMonth() : 1;
        int lastMonth = selectedYear == endValue.getYear() ? endValue.getMonth() : 12;
        selectedMonth = Math.max(firstMonth, Math.min(selectedMonth, lastMonth));
        monthWheelView.setData(numbers(firstMonth, lastMonth));
        monthWheelView.setDefaultValue(selectedMonth);
        boolean startMonth = selectedYear == startValue.getYear() && selectedMonth == startValue.getMonth();
        boolean endMonth = selectedYear == endValue.getYear() && selectedMonth == endValue.getMonth();
        int firstDay = startMonth ? startValue.getDay() : 1;
        int lastDay = endMonth ? endValue.getDay() : daysOf(selectedYear, selectedMonth);
        selectedDay = Math.max(firstDay, Math.min(selectedDay, lastDay));
        dayWheelView.setData(numbers(firstDay, lastDay));
        dayWheelView.setDefaultValue(selectedDay);
    }

    private void onChanged() {
        Integer year = yearWheelView.getCurrentItem();
        Integer month = monthWheelView.getCurrentItem();
        Integer day = dayWheelView.getCurrentItem();
        if (year != null) selectedYear = year;
        if (month != null) selectedMonth = month;
        if (day != null) selectedDay = day;
        refill();
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(selectedYear, selectedMonth, selectedDay);
        }
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) list.add(i);
        return list;
    }

    public void setDateMode(int dateMode) {
        boolean year = dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.YEAR_MONTH;
        boolean day = dateMode == DateMode.YEAR_MONTH_DAY || dateMode == DateMode.MONTH_DAY;
        boolean month = dateMode != DateMode.NONE;
        yearWheelView.setVisibility(year ? View.VISIBLE : View.GONE);
        yearLabelView.setVisibility(year ? View.VISIBLE : View.GONE);
        monthWheelView.setVisibility(month ? View.VISIBLE : View.GONE);
        monthLabelView.setVisibility(month ? View.VISIBLE : View.GONE);
        dayWheelView.setVisibility(day ? View.VISIBLE : View.GONE);
        dayLabelView.setVisibility(day ? View.VISIBLE : View.GONE);
    }

    public void setDateFormatter(DateFormatter formatter) {
        if (formatter == null) return;
        yearWheelView.setFormatter(item -> formatter.formatYear((Integer) item));
        monthWheelView.setFormatter(item -> formatter.formatMonth((Integer) item));
        dayWheelView.setFormatter(item -> formatter.formatDay((Integer) item));
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabelView.setText(year);
        monthLabelView.setText(month);
        dayLabelView.setText(day);
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    public TextView getYearLabelView() { return yearLabelView; }

    public TextView getMonthLabelView() { return monthLabelView; }

    public TextView getDayLabelView() { return dayLabelView; }

    public int getSelectedYear() { return selectedYear; }

    public int getSelectedMonth() { return selectedMonth; }

    public int getSelectedDay() { return selectedDay; }

}
