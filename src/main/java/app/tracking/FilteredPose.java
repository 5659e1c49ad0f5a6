/*
 * Carries the output of MotionTracker.processFrame, which reuses one instance across calls. On
 * every call it overwrites the timestamp, pitch, roll, label and ready flag. It overwrites yaw and
 * the rates only when the yaw correction applies. checkSpeedThreshold writes speed into it. Fields
 * are public and mutable; bearing and accuracy have no accessors.
 */
package app.tracking;

public class FilteredPose {
    /**
     * processFrame sets this in the same branch as ready.
     */
    public String label; // 状态标签
    public double pitch, roll;
    public double speed, bearing, distance, accuracy;
    public long timestamp;
    /**
     * processFrame stores the filtered x, y and z of the corrected acceleration as yawRate,
     * pitchRate and rollRate, and copies pitchRate into yaw.
     */
    public double yaw, yawRate, pitchRate, rollRate;
    public boolean ready; // true 为疑似驾驶, false 为未知

    public double getYaw() {
        return yaw;
    }
    public double getYawRate() {
        return yawRate;
    }
    public double getPitchRate() {
        return pitchRate;
    }
    public double getRollRate() {
        return rollRate;
    }
    public double getDistance() {
        return distance;
    }
    public String getLabel() {
        return label;
    }
    public long getTimestamp() {
        return timestamp;
    }
    public double getPitch() {
        return pitch;
    }
    public double getRoll() {
        return roll;
    }
    public double getSpeed() {
        return speed;
    }
    public boolean isReady() {
        return ready;
    }
    public void setYaw(double yaw) {
        this.yaw = yaw;
    }
    public void setYawRate(double yawRate) {
        this.yawRate = yawRate;
    }
    public void setPitchRate(double pitchRate) {
        this.pitchRate = pitchRate;
    }
    public void setRollRate(double rollRate) {
        this.rollRate = rollRate;
    }
    public void setDistance(double distance) {
        this.distance = distance;
    }
    public void setReady(boolean ready) {
        this.ready = ready;
    }
    public void setLabel(String label) {
        this.label = label;
    }
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
    public void setPitch(double pitch) {
        this.pitch = pitch;
    }
    public void setRoll(double roll) {
        this.roll = roll;
    }
    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
