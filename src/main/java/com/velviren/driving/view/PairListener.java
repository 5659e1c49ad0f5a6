/*
 * Callback taking a time split into hours and minutes.
 */
package com.velviren.driving.view;

public interface PairListener {
    void onValueChanged(int hours,int mins);
}
