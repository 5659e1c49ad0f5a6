/*
 * Holds one pose reading as plain mutable fields, whose getters and setters return and store
 * values unchanged with no validation. bearing and accuracy have no accessors and are reached only
 * through the public fields.
 */
package app.tracking;

public class PoseSample {
    public double azimuth;
    public double pitch;
    public double roll;
    public double speed;
    public long timestamp;
    public double distance;
    public boolean ready;
    /**
     * Null until setName is called, so getName can return null.
     */
    public String name;
    public double bearing;
    public double accuracy;

    public double getAzimuth() {
        return azimuth;
    }
    public double getDistance() {
        return distance;
    }
    public String getName() {
        return name;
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
    public void setAzimuth(double azimuth) {
        this.azimuth = azimuth;
    }
    public void setDistance(double distance) {
        this.distance = distance;
    }
    public void setReady(boolean ready) {
        this.ready = ready;
    }
    public void setName(String name) {
        this.name = name;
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
