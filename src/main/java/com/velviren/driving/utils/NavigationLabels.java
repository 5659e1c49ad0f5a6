package com.velviren.driving.utils;

/**
 * 导航文字标签
 */
public class NavigationLabels {

    //公里
    final static public String labelKilometer = "公里";
    //米
    final static public String labelMeter = "米";
    //步行
    final static public String labelWalk = "步行";
    //去往
    final static public String labelGoTo = "去往";
    //车站
    final static public String labelStation = "车站";
    //目的地
    final static public String labelDestination = "目的地";

    //出发地
    final static public String labelOrigin = "出发地";
    //大约
    final static public String labelAbout = "大约";
    //方向
    final static public String labelDirection = "方向";
    //上车
    final static public String labelGetOn = "上车";
    //下车
    final static public String labelGetOff = "下车";
    //站
    final static public String labelStop = "站";

    //交叉路口
    final static public String labelIntersection = "交叉路口";
    //类别
    final static public String labelCategory = "类别";
    //地址
    final static public String labelAddress = "地址";
    //上一步
    final static public String labelPreviousStep = "上一步";
    //下一步
    final static public String labelNextStep = "下一步";
    //公交
    final static public String labelBus = "公交";

    //乘车
    final static public String labelRide = "乘车";
    //到达
    final static public String labelArrive = "到达";
}
