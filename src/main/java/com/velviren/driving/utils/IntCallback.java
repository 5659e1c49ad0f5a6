package com.velviren.driving.utils;

/**
 * Single-method callback that delivers one int result.
 */
public interface IntCallback {

    /**
     * 通用的回调接口，返回 int 类型的结果。
     *
     * @param value 具体的返回值
     */
    void onResult(int value);

}
