// Stand-in for the AChartEngine library (org.achartengine, not served): how the points of a series are marked.
package org.achartengine.chart;

public enum PointStyle {
    X, CIRCLE, TRIANGLE, SQUARE, DIAMOND, POINT
}
