package com.gyf.cactus.core.bean.dto;

/**
 * The return of a vehicle after its use; its callers fill it through the setters.
 */
public class VehicleReturnDTO {
    private Object returnTime;
    private Double returnMileage;
    private String returnMark;
    private String returnMileagePhoto;
    private VehicleUsage vehicleUsage;

    public void setReturnTime(Object returnTime) { this.returnTime = returnTime; }
    public void setReturnMileage(Double returnMileage) { this.returnMileage = returnMileage; }
    public void setReturnMark(String returnMark) { this.returnMark = returnMark; }
    public void setReturnMileagePhoto(String returnMileagePhoto) { this.returnMileagePhoto = returnMileagePhoto; }
    public void setVehicleUsage(VehicleUsage vehicleUsage) { this.vehicleUsage = vehicleUsage; }
}
