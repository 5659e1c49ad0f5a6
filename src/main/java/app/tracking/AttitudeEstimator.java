/*
 * Turns each CompactFrame into a smoothed PoseSample. estimate uses velocity and speed as a
 * quaternion, rotates the acceleration by it, and passes derived values through
 * median-then-moving-average filters for roll, pitch and azimuth. Azimuth appears only after
 * estimate has stored an offset whose components do not sum to 0, which needs counter past limit
 * and a frame with an altitude. isSettled combines a sample with the spread of a given history
 * buffer to count how long motion has stayed steady.
 */
package app.tracking;

import java.util.Arrays;

public class AttitudeEstimator {

    /**
     * Field initializers run before this body, so every filter gets window 10 and order 3,
     * pathHistory gets 30 slots (3000 / 100) and headingHistory 80.
     */
    public AttitudeEstimator() {

        speedFilter = new SmoothingFilter(windowSize, order);
        angleFilter = new SmoothingFilter(windowSize, order);
        rateFilter = new SmoothingFilter(windowSize, order);
        pathHistory = new RingBuffer(limit / step);
        headingHistory = new RingBuffer(windowSize * 8);
    }

    public static class RingBuffer {
        public double[] values;
        public int index = 0;
        public boolean filled = false;
        public int capacity = 0;

        public RingBuffer(int capacity) {
            this.capacity = capacity;
            values = new double[capacity];
        }

        /**
         * Returns the value being overwritten, which is 0.0 until the first wrap; filled becomes
         * true on that wrap and stays true.
         */
        public double push(double value) {
            double old = values[index];
            values[index] = value;
            index = (index + 1) % capacity;
            if (index == 0) {
                filled = true;
            }
            return old;
        }

        /**
         * Sorts a copy of every slot, unwritten zeros included, and takes the element at capacity
         * / 2: capacity 3 holding [5, 0, 0] gives 0.
         */
        public double median() {
            double[] tmp = new double[capacity];
            System.arraycopy(values, 0, tmp, 0, capacity);
            Arrays.sort(tmp);
            return tmp[capacity / 2];
        }

        /**
         * Population deviation over the slots written so far, computed as sqrt(mean of squares
         * minus squared mean); 0 when nothing was pushed.
         */
        public double standardDeviation() {
            int n = filled ? capacity : index;
            if (n == 0) return 0.0;
            double sum = 0, sumOfSquares = 0;
            for (int i = 0; i < n; i++) {
                sum += values[i];
                sumOfSquares += values[i] * values[i];
            }
            double mean = sum / n;
            return Math.sqrt(sumOfSquares / n - mean * mean);
        }

        public double valueAt(int i) {
            return values[(index + i) % capacity];
        }

    }

    public static class SmoothingFilter {
        public RingBuffer window, delay;
        public double filter = 0;

        public SmoothingFilter(int windowSize, int order) {
            window = new RingBuffer(windowSize);
            delay = new RingBuffer(order);
        }

        /**
         * Takes the median of the last order inputs, then keeps a running sum of the last
         * window.capacity medians and divides by the full capacity. Evicted values start at 0, so
         * with order 3 and window 10, inputs 5, 5 give medians 0, 5 and outputs 0, 0.5.
         */
        public double filter(double value) {
            delay.push(value);
            double median = delay.median();
            double old = window.push(median);
            filter = filter + (median - old);
            return filter / window.capacity;
        }

    }

    public SmoothingFilter speedFilter, angleFilter, rateFilter;
    public RingBuffer headingHistory, pathHistory;

    public PoseSample estimate(CompactFrame frame) {
        PoseSample poseSample = new PoseSample();
        poseSample.setTimestamp(frame.getTimestamp());
        double[] orientation = new double[]{
                frame.getVelocityX(),
                frame.getVelocityY(),
                frame.getVelocityZ(),
                frame.getSpeed(),
        };
        double[] acceleration = new double[]{
                frame.getAccelX(),
                frame.getAccelY(),
                frame.getAccelZ(),
        };
        double[] angularVelocity = new double[]{
                frame.getRoll(),
                frame.getPitch(),
                frame.getYaw(),
        };
        double[] relativeAcceleration = relativeRotation(orientation, acceleration);

        // Index 0 of the rotated product is its scalar part, so this magnitude uses components 1
        // and 2.
        double median = Math.sqrt(relativeAcceleration[1] * relativeAcceleration[1] + relativeAcceleration[2] * relativeAcceleration[2]);
        double filter = speedFilter.filter(median);
        poseSample.setRoll(filter);
        {
            double angularY = relativeAcceleration[3];
            pathHistory.push(angularY);
            poseSample.setPitch(angleFilter.filter(angularY));
            // offset starts all zeros, so azimuth stays unset until estimate has stored a rotation
            // whose components do not sum to 0.
            if (Arrays.stream(offset).sum() != 0) {
                double azimuth = rateFilter.filter(rotateVector(angularVelocity, offset)[2]);
                poseSample.setAzimuth(azimuth);
            }
        }
        if (frame.getAltitude() != null) {
            double heading = frame.getAltitude();
            headingHistory.push(heading);
        }
        // counter first exceeds limit on the 31st call (3100 > 3000); from then on each frame with
        // an altitude recomputes offset, converting degrees to radians.
        counter += step;
        if (counter > limit) {
            if (frame.getAltitude() != null) {
                offset = rotate(orientation, frame.getAltitude() / 180 * Math.PI);
            }
        }
        return poseSample;
    }

    public double[] offset = new double[4];

    public int counter = 0;
    public int step = 100;
    public int limit = 3 * 1000;
    public int period = 1000;
    public int order = 3;

    public int windowSize = period / step;

    public int stableCount = 0;

    /**
     * Reads the headingHistory argument, not the field. stableCount moves by step and is floored
     * at 0, so from zero a true result needs at least 80 settled calls (8000 / 100).
     */
    public final boolean isSettled(PoseSample motionSample, RingBuffer headingHistory) {
        double pitch = motionSample.getPitch();
        double roll = motionSample.getRoll();
        double azimuth = motionSample.getAzimuth();
        boolean straight = Math.abs(pitch) < 0.5 && Math.abs(roll) < 0.5;
        boolean stalled = 0.5 < azimuth && azimuth < 1.2;

        boolean headingSettled = headingHistory.standardDeviation() < 10;

        boolean settled = straight && stalled && headingSettled;
        // counts up while settled and back down otherwise
        if (settled) {
            stableCount += step;
        } else {
            stableCount = Math.max(0, stableCount - step);
        }
        return stableCount >= 8000;
    }

    public final int measure(RingBuffer headingHistory) {
        return 0;
    }

    public static double[] conjugate(double[] q) {
        return new double[]{q[0], -q[1], -q[2], -q[3]};
    }

    public static double[] rotate(double[] q, double radians) {
        return multiply(conjugate(fromAngle(radians)), q);
    }

    public static double[] fromAngle(double radians) {
        double w = radians / 2;
        return new double[]{Math.cos(w), 0, 0, Math.sin(w)};
    }

    public static double[] relativeRotation(double[] q1, double[] q2) {
        return rotateVector(q2, q1);
    }

    /**
     * Hamilton product q1 × q2 with the scalar first; the order of arguments matters.
     */
    public static double[] multiply(double[] q1, double[] q2) {
        double a = q1[0];
        double b = q1[1];
        double c = q1[2];
        double d = q1[3];
        double e = q2[0];
        double f = q2[1];
        double g = q2[2];
        double h = q2[3];
        return new double[]{
                a * e - b * f - c * g - d * h,
                b * e + a * f - d * g + c * h,
                c * e + d * f + a * g - b * h,
                d * e - c * f + b * g + a * h
        };
    }

    /**
     * Computes q [0, u] q*; for a unit q, indices 1 to 3 hold u rotated, otherwise u is also
     * scaled by the squared norm of q.
     */
    public static double[] rotateVector(double[] u, double[] q) {
        double[] v = new double[]{0, u[0], u[1], u[2]};
        return multiply(multiply(q, v), conjugate(q));
    }


}
