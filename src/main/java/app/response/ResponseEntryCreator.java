/*
 * Rebuilds a zan from a safe-parcel stream. i0 gives the end position, and the loop reads field
 * headers until the parcel position reaches it. Field 1 is stored as the version, field 2 as a
 * list of zal, and field 3 as the name. A field missing from the parcel keeps its default of 0 or
 * null, and a repeated field keeps its last value.
 */
package app.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ResponseEntryCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.i0(parcel);
        ArrayList entries = null;
        String name = null;
        int version = 0;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.X(parcel);
            switch(SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.Z(parcel, header);
                    break;
                case 2:
                    entries = SafeParcelReader.L(parcel, header, zal.CREATOR);
                    break;
                case 3:
                    name = SafeParcelReader.G(parcel, header);
                    break;
                default:
                    // Every other field id is handed to h0 along with its header.
                    SafeParcelReader.h0(parcel, header);
            }
        }

        SafeParcelReader.N(parcel, end);
        return new zan(version, entries, name);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zan[size];
    }
}
