/*
 * Parses a string of comma-separated sample records whose pipe-separated fields carry a speed at
 * index 3 and x, y, z values at indexes 7 to 9. analyzeSamples collects these values into lists
 * and computes averages and per-decile maxima with the two helpers. For samples with speed above
 * 5, it also stores the vector magnitude. It then writes the list of magnitudes to "aa.txt"
 * through FileUtils and logs their average.
 */
package com.velviren.driving.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import analytics.TagLogger;
import app.device.FileUtils;

public class StatsUtils {

    /**
     * 求平均值
     */
    public static double average(List<Double> arr) {
        double sum = 0;
        for (double v : arr) {
            sum += v;
        }
        // An empty list gives 0.0 / 0 = NaN; [1, 2, 3] gives 2.0.
        return sum / arr.size();
    }

    /**
     * 分成十份，求每份中最大的值
     */
    public static List<Double> maxPerDecile(List<Double> arr) {
        List<Double> res = new ArrayList<>();
        // Floor division: with 25 values each bucket holds 2 and the last 5 are ignored; under 10
        // values every bucket is empty and reports Double.NEGATIVE_INFINITY.
        int sz = arr.size() / 10;
        for (int i = 0; i < 10; ++i) {
            double mx = Double.NEGATIVE_INFINITY;
            for (int j = i * sz; j < (i + 1) * sz; ++j) {
                if (arr.get(j) > mx) {
                    mx = arr.get(j);
                }
            }
            res.add(mx);
        }
        return res;
    }

    public static void analyzeSamples(String x) {
        String[] arr = x.split(",");
        // split drops trailing empty strings, so input made only of commas yields no records and
        // returns here, while an empty string still yields one empty record.
        if (arr.length <= 0) {
            return;
        }

        List<Double> dataSpeed = new ArrayList<>();
        List<Double> dataX = new ArrayList<>();
        List<Double> dataY = new ArrayList<>();
        List<Double> dataZ = new ArrayList<>();
        List<Double> dataAggregate = new ArrayList<>();
        for (int i = 0; i < arr.length; ++i) {
            String[] strings = arr[i].split("\\|");
            if (strings.length <= 0) {
                return;
            }
            // Each record needs at least ten fields: fewer makes this index throw
            // ArrayIndexOutOfBoundsException, and a non-numeric field makes Double.valueOf throw
            // NumberFormatException.
            double speed = Double.valueOf(strings[3]);
            double xVal = Double.valueOf(strings[7]);
            double yVal = Double.valueOf(strings[8]);
            double zVal = Double.valueOf(strings[9]);
            dataSpeed.add(speed);
            dataX.add(xVal);
            dataY.add(yVal);
            dataZ.add(zVal);
            if (speed > 5) {
                // Example: x 3, y 4, z 0 gives a magnitude of 5.0.
                double v = Math.sqrt(xVal * xVal + yVal * yVal + zVal * zVal);
                dataAggregate.add(v);
            }
        }

        double avgX = average(dataX);
        double avgY = average(dataY);
        double avgZ = average(dataZ);
        List<Double> dataFilter = dataSpeed.stream().filter(p -> p >= 5).collect(Collectors.toList());
        List<Double> filterX = maxPerDecile(dataX);
        List<Double> filterY = maxPerDecile(dataY);
        List<Double> filterZ = maxPerDecile(dataZ);
        List<Double> filterAgg = maxPerDecile(dataAggregate);

        double avgAgg = average(dataAggregate);

        // The list is written in its toString form, for example "[5.0, 13.0]".
        FileUtils.INSTANCE.writeToFile(dataAggregate.toString(), "aa.txt");
        TagLogger.INSTANCE.logValueDebug(avgAgg + "");
    }
}
