/*
 * Classifies a stream of sensor frames as stable or not using smoothed rotation values.
 * processFrame normalizes the frame's quaternion and rotates the gyro vector by it to get tilt and
 * z values. It also rotates acceleration by a yaw-corrected quaternion. Each value passes through
 * its own SmoothingFilter. The smoothed values are tested against preference thresholds, and the
 * time spent passing is accumulated and published. The result is marked ready once that time
 * reaches the configured stable time. Filters and counters persist between calls, so each result
 * depends on the earlier frames.
 */
package app.tracking;

import app.device.DeviceHelper;
import app.driving.prefs.DrivingPreferences;

import com.gyf.cactus.core.manager.MainManager;

import java.util.Arrays;
import java.util.Optional;

public class MotionTracker {

    public static class DelayBuffer { //延时滤波器
        public double[] samples; //延时滤波器
        public int head = 0; //延时滤波器
        public int size; //延时滤波器
        public DelayBuffer(int size) { //延时滤波器
            this.size = size; //延时滤波器
            this.samples = new double[size]; //延时滤波器
        } //延时滤波器
        /**
         * Returns the value pushed size calls earlier, or 0.0 during the first size calls. For
         * example, with size 3, pushing a, b and c returns 0.0 each time, and then pushing d
         * returns a.
         */
        public double push(double value) { //延时滤波器
            double oldest = samples[head]; //延时滤波器
            samples[head] = value; //延时滤波器
            head = (head + 1) % size; //延时滤波器
            return oldest; //延时滤波器
        } //延时滤波器

        /**
         * Sorts a copy, so slot order is kept, and counts unfilled zero slots too; for even sizes
         * it returns the upper middle. A fresh size-3 buffer after one push of 5 holds 0, 0, 5 and
         * yields 0.
         */
        public double median() {  // 计算中值 //延时滤波器
            double[] sorted = new double[size]; //延时滤波器
            System.arraycopy(samples, 0, sorted, 0, size); //延时滤波器
            Arrays.sort(sorted); //延时滤波器
            return sorted[size/2]; // 返回中间值 //延时滤波器
        } //延时滤波器
    } //延时滤波器

    /**
     * Takes a median over the short window, then a moving average of those medians over the long
     * window. The average is kept as a running sum that adds each new median and subtracts the one
     * leaving the long window.
     */
    public static class SmoothingFilter {
        public DelayBuffer longWindow;
        public DelayBuffer shortWindow;
        public double smoothed = 0.0;

        public SmoothingFilter(int longWindowSize, int shortWindowSize) { //滤波器
            this.longWindow = new DelayBuffer(longWindowSize); //滤波器
            this.shortWindow = new DelayBuffer(shortWindowSize); //滤波器
        } //滤波器

        public double filter(double input) { //滤波器
            // 防护NaN输入 //滤波器
            double safeInput = Double.isNaN(input) ? 0.0 : input; //滤波器

            // 短窗口取中值 //滤波器
            shortWindow.push(safeInput); //滤波器
            double med = shortWindow.median(); //滤波器

            // 防护med结果 //滤波器
            if (Double.isNaN(med) || Double.isInfinite(med)) med = 0.0; //滤波器

            // 长窗口滑动求和 //滤波器
            double slidingOut = longWindow.push(med); //滤波器

            // 防护滑动输出 //滤波器
            if (Double.isNaN(slidingOut) || Double.isInfinite(slidingOut)) { //滤波器
                slidingOut = 0.0; //滤波器
            } //滤波器

            // 计算平滑结果 //滤波器
            double smoothedNew = smoothed + med - slidingOut; //滤波器

            // 防护平滑结果 //滤波器
            if (Double.isNaN(smoothedNew) || Double.isInfinite(smoothedNew)) { //滤波器
                smoothedNew = 0.0; //滤波器
            } //滤波器

            smoothed = smoothedNew; //滤波器

            // Dividing the running sum by the window size gives the mean of the last
            // longWindow.size medians. With sizes 10 and 3 and a constant input of 2.0, the first
            // median is 0 and later ones are 2. The output then goes 0, 0.2, 0.4 and reaches 2.0
            // on the eleventh call.
            return smoothedNew / longWindow.size; //滤波器
        } //滤波器
    } //滤波器

    public SmoothingFilter yawFilter;
    public SmoothingFilter tiltFilter;
    public SmoothingFilter xFilter;
    public SmoothingFilter yFilter;
    public SmoothingFilter zFilter;
    /**
     * Accumulates the clamped timestamp deltas of consecutive stable frames and returns to 0 on
     * any unstable frame.
     */
    public int stillFrames = 0;
    public int idleFrames = 0;
    public int timeoutMs = 5000;
    public long lastTimestamp = -1;
    public double[] correction = new double[4];
    public FilteredPose result;

    public int frameWindow = 100;
    public int frameLimit = 1000;

    public MotionTracker() {
        // Field initializers run before the constructor body, so each long window holds 1000 / 100
        // = 10 samples.
        this.yawFilter = new SmoothingFilter(frameLimit/frameWindow, 3);
        this.tiltFilter = new SmoothingFilter(frameLimit/frameWindow, 3);
        this.xFilter = new SmoothingFilter(frameLimit/frameWindow, 3);
        this.yFilter = new SmoothingFilter(frameLimit/frameWindow, 3);
        this.zFilter = new SmoothingFilter(frameLimit/frameWindow, 3);
    }

    public static double vectorLength(double[] vector) {
        if (vector == null || vector.length != 3) return 0;
        return Math.sqrt(vector[0] * vector[0] + vector[1] * vector[1] + vector[2] * vector[2]);
    }

    /**
     * Stores the magnitude of linear as the pose speed, then compares it with the preferred
     * threshold; isDogCar reverses the comparison. With threshold 0.5 and speed 0.3, it returns
     * true normally and false when isDogCar is set.
     */
    public static boolean checkSpeedThreshold(double[] linear, FilteredPose pose) {

        double speed = vectorLength(linear);
        // 设置速度到状态实体
        pose.setSpeed(speed); //速度
        DrivingPreferences sPref = DrivingPreferences.INSTANCE;
        float Anorm = sPref.getSensorAnorm();
        if (sPref.isDogCar()){
            return Math.abs(speed) >= Anorm;
        } else {
            return Math.abs(speed) < Anorm;
        }
    }

    public static double[] yawQuaternion(double yawDeg) { //四元数
        // Builds a unit quaternion, in w, x, y, z order, for a rotation about z by minus yawDeg.
        // For example, 90 gives about 0.7071, 0, 0, -0.7071.
        double yawRad = Math.toRadians(-yawDeg); //四元数
        double[] q = new double[4]; //四元数
        q[0] = Math.cos(yawRad / 2.0); //四元数
        q[1] = 0; // x //四元数
        q[2] = 0; // y //四元数
        q[3] = Math.sin(yawRad / 2.0); // z //四元数
        return q; //四元数
    } //四元数

    public static double[] normalizeQuaternion(double[] inputQuat) { //四元数
        double norm = Math.sqrt(inputQuat[0]*inputQuat[0] + inputQuat[1]*inputQuat[1] + inputQuat[2]*inputQuat[2] + inputQuat[3]*inputQuat[3]); //四元数
        if (Double.isNaN(norm) || Double.isInfinite(norm) || norm < 1e-6) { //四元数
            return new double[]{1.0, 0.0, 0.0, 0.0}; //四元数
        } //四元数
        return new double[]{inputQuat[0]/norm, inputQuat[1]/norm, inputQuat[2]/norm, inputQuat[3]/norm}; //四元数
    } //四元数

    public static double[] conjugate(double[] quaternion) { //四元数
        return new double[]{quaternion[0], -quaternion[1], -quaternion[2], -quaternion[3]}; //四元数
    } //四元数

    public static double[] applyYawCorrection(double[] quaternion, double yawDeg) { //四元数
        double[] qYaw = yawQuaternion(yawDeg); //四元数
        double[] correction = conjugate(qYaw); //四元数
        // Left-multiplying by the conjugate applies a z-rotation of plus yawDeg after the input
        // rotation; with yawDeg 0 the input comes back unchanged.
        return multiplyQuaternions(correction, quaternion); //四元数
    } //四元数

    public static double[] multiplyQuaternions(double[] a, double[] b) { //四元数
        double w = a[0]*b[0] - a[1]*b[1] - a[2]*b[2] - a[3]*b[3]; //四元数
        double x = a[1]*b[0] + a[0]*b[1] - a[3]*b[2] + a[2]*b[3]; //四元数
        double y = a[2]*b[0] + a[3]*b[1] + a[0]*b[2] - a[1]*b[3]; //四元数
        double z = a[3]*b[0] - a[2]*b[1] + a[1]*b[2] + a[0]*b[3]; //四元数
        return new double[]{w, x, y, z}; //四元数
    } //四元数

    public static double[] rotateVector(double[] vector, double[] quaternion) { //四元数
        double[] vQuat = new double[]{0, vector[0], vector[1], vector[2]}; //四元数

        // 应用四元数旋转 //四元数
        return multiplyQuaternions(multiplyQuaternions(quaternion, vQuat), conjugate(quaternion)); //四元数
    } //四元数
    public FilteredPose processFrame(SensorFrame frame) {
        // One FilteredPose is created lazily and reused, so each call returns the same object, and
        // a caller that keeps it sees later frames' values.
        if (result == null) {
            result = new FilteredPose();
        }
        result.setTimestamp(frame.getTimestamp());

        // 四元数归一化
        double[] quat = normalizeQuaternion(new double[]{ //四元数
                frame.getQuatW(), frame.getQuatX(), frame.getQuatY(), frame.getQuatZ() //四元数
        });
        double[] gyro = { frame.getGyroX(), frame.getGyroY(), frame.getGyroZ() }; //四元数
        double[] linear = { frame.getAccelX(), frame.getAccelY(), frame.getAccelZ() }; //四元数

        // 角速度变换 //四元数
        double[] yawVecQuat = rotateVector(gyro, quat); //四元数
        double tiltAngle = Math.sqrt( //四元数
                yawVecQuat[1] * yawVecQuat[1] + yawVecQuat[2] * yawVecQuat[2] //四元数
        );
        double yawAngle = yawVecQuat[3];

        // 偏航修正 //四元数
        double bias = Optional.ofNullable(frame.getBias()).orElse(0.0);
        correction = applyYawCorrection(quat, bias); //四元数
        // Yaw and the rates are updated only when the corrected quaternion's components do not sum
        // to zero. Otherwise the earlier values stay in result, and the x, y and z filters do not
        // advance.
        if (Arrays.stream(correction).sum() != 0) {
            double[] linearVecQuat = rotateVector(linear, correction);

            result.setYawRate(xFilter.filter(linearVecQuat[1]));
            result.setPitchRate(yFilter.filter(linearVecQuat[2]));
            result.setRollRate(zFilter.filter(linearVecQuat[3]));
            result.setYaw(result.getPitchRate());
        }

        double filteredTilt = tiltFilter.filter(tiltAngle);
        double filteredYaw = yawFilter.filter(yawAngle);

        result.setPitch(filteredYaw);
        result.setRoll(filteredTilt);

        DrivingPreferences sPref = DrivingPreferences.INSTANCE;
        float Wxy = sPref.getSensorWxy(); // x y to 状态切换阈值
        float W = sPref.getSensorW();     // yaw to 状态切换阈值
        float STILL = sPref.getSensorStill();  // 幅度阈值

        DeviceHelper dHelper = DeviceHelper.INSTANCE;
        // 部分机型使用固定阈值
        if (dHelper.isVivoDevice() || dHelper.isXiaomiOrRedmi() || dHelper.isOppoOrRealme()) {
            Wxy = 0.14f;
            W = 0.07f;
            STILL = 0.0015f;
        }

        // 倾角 + 幅度 双重判定
        boolean tiltStable = (Math.abs(filteredYaw) < W) && (filteredTilt < Wxy);
        // Example with the fixed thresholds: filteredYaw 0.03 and filteredTilt 0.1 pass the tilt
        // test, and their magnitude of about 0.104 is at least 0.0015.
        boolean magStable = Math.sqrt(filteredYaw * filteredYaw + filteredTilt * filteredTilt) >= STILL;

        // 静止时间统计
        long now = frame.getTimestamp();
        // A previous timestamp of 0 or less gives a delta of 100. Otherwise deltas are clamped to
        // 0 through 1000: a backward timestamp adds nothing, and 5000 followed by 5300 adds 300.
        long dt = (lastTimestamp > 0) ? Math.max(0, Math.min(now - lastTimestamp, 1000L)) : 100L;
        lastTimestamp = now;

        if (tiltStable && magStable) {
            stillFrames += (int) dt;
        } else {
            stillFrames = 0;
        }

        MainManager.INSTANCE.setStableTime(stillFrames);

        int sensorStableTime = sPref.getSensorStableTime();
        // With a stable time of 3000, ten consecutive stable frames 300 apart reach 3000 and set
        // ready.
        if (stillFrames >= sensorStableTime){
            result.setLabel("疑似驾驶");
            result.setReady(true);
        } else {
            result.setLabel("未知");
            result.setReady(false);
        }
        return result;
    }
}
