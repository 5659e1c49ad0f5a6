/*
 * Holds one raw sensor reading as plain mutable fields. These are a timestamp, an orientation
 * quaternion, and gyroscope, acceleration, linear acceleration, gravity, magnetometer and
 * Euler-angle components. Two optional values are held as boxed Doubles. Setters and getters store
 * and return values unchanged, with no validation. MotionTracker.processFrame reads the timestamp,
 * quaternion, gyro, acceleration and bias from each frame.
 */
package app.tracking;

public class SensorFrame {
    /**
     * processFrame keeps the previous frame's value. When that value is 0 or less, it uses a delta
     * of 100 instead of the difference.
     */
    public long timestamp; // 时间戳
    /**
     * Stored in w, x, y, z order. processFrame normalizes them, so they need not form a unit
     * quaternion, and an all-zero or non-finite set falls back to the identity.
     */
    public double quatW, quatX, quatY, quatZ; // 四元数
    public double gyroX, gyroY, gyroZ; // 陀螺仪
    /**
     * processFrame rotates and filters these, not the linear fields.
     */
    public double accelX, accelY, accelZ; // 加速度
    public double linearX, linearY, linearZ;// 线性加速度
    public double gravityX,gravityY,gravityZ;// 重力加速度
    /**
     * Boxed so a missing bias can be null; processFrame reads null as 0.0 degrees of yaw
     * correction.
     */
    public Double bias; // 偏差 (可选)
    /**
     * Also boxed and nullable; getConfidence returns null when it is unset.
     */
    public Double confidence; // 置信度 (可选)
    public double magX, magY, magZ;
    public double eulerYaw, eulerPitch, eulerRoll;

    public void setEulerRoll(double eulerRoll) {
        this.eulerRoll = eulerRoll;
    }
    public void setEulerPitch(double eulerPitch) {
        this.eulerPitch = eulerPitch;
    }
    public void setEulerYaw(double eulerYaw) {
        this.eulerYaw = eulerYaw;
    }
    public void setAccelX(double accelX) {
        this.accelX = accelX;
    }
    public void setAccelY(double accelY) {
        this.accelY = accelY;
    }
    public void setAccelZ(double accelZ) {
        this.accelZ = accelZ;
    }
    public void setGravityX(double gravityX) {
        this.gravityX = gravityX;
    }
    public void setMagX(double magX) {
        this.magX = magX;
    }
    public void setMagY(double magY) {
        this.magY = magY;
    }
    public void setMagZ(double magZ) {
        this.magZ = magZ;
    }
    public void setBias(Double bias) {
        this.bias = bias;
    }
    public void setLinearX(double linearX) {
        this.linearX = linearX;
    }
    public void setLinearY(double linearY) {
        this.linearY = linearY;
    }
    public void setLinearZ(double linearZ) {
        this.linearZ = linearZ;
    }
    public void setGravityY(double gravityY) {
        this.gravityY = gravityY;
    }
    public void setQuatW(double quatW) {this.quatW = quatW;}
    public void setQuatX(double quatX) {this.quatX = quatX;}
    public void setQuatY(double quatY) {this.quatY = quatY;}
    public void setQuatZ(double quatZ) {
        this.quatZ = quatZ;
    }

    public void setGravityZ(double gravityZ) {
        this.gravityZ = gravityZ;
    }
    public void setConfidence(Double confidence) {
        this.confidence = confidence;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public void setGyroX(double gyroX) {
        this.gyroX = gyroX;
    }
    public void setGyroY(double gyroY) {
        this.gyroY = gyroY;
    }
    public void setGyroZ(double gyroZ) {
        this.gyroZ = gyroZ;
    }
    public double getEulerRoll() {
        return eulerRoll;
    }
    public double getEulerPitch() {
        return eulerPitch;
    }
    public double getEulerYaw() {
        return eulerYaw;
    }
    public double getAccelX() {
        return accelX;
    }
    public double getAccelY() {
        return accelY;
    }
    public double getAccelZ() {
        return accelZ;
    }
    public double getGravityX() {
        return gravityX;
    }
    public double getMagX() {
        return magX;
    }
    public double getMagY() {
        return magY;
    }
    public double getMagZ() {
        return magZ;
    }
    /**
     * Returns the boxed value, possibly null, so it needs a null check before unboxing.
     */
    public Double getBias() {
        return bias;
    }
    public double getLinearX() {
        return linearX;
    }
    public double getLinearY() {
        return linearY;
    }
    public double getLinearZ() {
        return linearZ;
    }
    public double getGravityY() {
        return gravityY;
    }
    public double getQuatW() {
        return quatW;
    }
    public double getQuatX() {
        return quatX;
    }
    public double getQuatY() {
        return quatY;
    }
    public double getQuatZ() {
        return quatZ;
    }
    public double getGravityZ() {
        return gravityZ;
    }
    public Double getConfidence() {
        return confidence;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public double getGyroX() {
        return gyroX;
    }
    public double getGyroY() {
        return gyroY;
    }
    public double getGyroZ() {
        return gyroZ;
    }

}
