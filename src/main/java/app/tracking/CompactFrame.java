/*
 * Holds one timestamped motion record as plain mutable fields: attitude angles, an optional
 * altitude, velocity components with a separate speed, and acceleration components. Each setter
 * stores its argument unchanged and each getter returns its field, with no validation, unit
 * conversion or derived values. The public fields can also be read and written directly.
 */
package app.tracking;

public class CompactFrame {
    public long timestamp; // 时间戳
    public double roll, pitch, yaw; // 姿态角度
    /**
     * Boxed so a missing altitude can be null; getAltitude then returns null, and unboxing that
     * into a double throws a NullPointerException.
     */
    public Double altitude; // 高度 (可选)
    public double velocityX, velocityY, velocityZ; // 速度
    /**
     * Stored on its own; nothing here computes it from the three velocity components.
     */
    public double speed;  // 速度
    public double accelX, accelY, accelZ; // 加速度

    public double getRoll() {
        return roll;
    }
    public double getPitch() {
        return pitch;
    }
    public double getYaw() {
        return yaw;
    }
    public Double getAltitude() {
        return altitude;
    }
    public double getVelocityX() {
        return velocityX;
    }
    public double getVelocityY() {
        return velocityY;
    }
    public double getVelocityZ() {
        return velocityZ;
    }
    public double getSpeed() {
        return speed;
    }
    public long getTimestamp() {
        return timestamp;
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
    public void setRoll(double roll) {
        this.roll = roll;
    }
    public void setPitch(double pitch) {
        this.pitch = pitch;
    }
    public void setYaw(double yaw) {
        this.yaw = yaw;
    }
    public void setAltitude(Double altitude) {
        this.altitude = altitude;
    }
    public void setVelocityX(double velocityX) {
        this.velocityX = velocityX;
    }
    public void setVelocityY(double velocityY) {
        this.velocityY = velocityY;
    }
    public void setVelocityZ(double velocityZ) {
        this.velocityZ = velocityZ;
    }
    public void setSpeed(double speed) {
        this.speed = speed;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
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
}
