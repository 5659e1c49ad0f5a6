/*
 * Rebuilds a zal from a safe-parcel stream by reading field headers until the end position from
 * i0. Field 1 is the version, field 2 the name and field 3 a list of zam; note that name and list
 * swap ids compared with ResponseEntryCreator. Absent fields stay 0 or null, and a repeated field
 * keeps its last value.
 */
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ResponseFieldCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        String name = null;
        int version = 0;
        ArrayList fields = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.Z(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.G(parcel, header);
                    break;
                case 3:
                    fields = SafeParcelReader.L(parcel, header, zam.CREATOR);
                    break;
                default:
                    // Every other field id is handed to h0 along with its header.
                    SafeParcelReader.h0(parcel, header);
            }
        }

        SafeParcelReader.N(parcel, end);
        return new zal(version, name, fields);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zal[size];
    }
}
