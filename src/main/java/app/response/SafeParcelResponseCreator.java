/*
 * Rebuilds a SafeParcelResponse by reading field headers until the end position from i0. Field 1
 * is the version, field 2 the raw data read through y, and field 3 a single zan read with its own
 * CREATOR. Absent fields stay 0 or null, and a repeated field keeps its last value.
 */
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
    public SafeParcelResponseCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        Object data = null;
        zan fieldMapping = null;
        int version = 0;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.Z(parcel, header);
                    break;
                case 2:
                    data = SafeParcelReader.y(parcel, header);
                    break;
                case 3:
                    fieldMapping = (zan)SafeParcelReader.C(parcel, header, zan.CREATOR);
                    break;
                default:
                    SafeParcelReader.h0(parcel, header);
            }
        }

        SafeParcelReader.N(parcel, end);
        // The data read through y is cast to Parcel only here, at construction.
        return new SafeParcelResponse(version, (Parcel)data, fieldMapping);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SafeParcelResponse[size];
    }
}
