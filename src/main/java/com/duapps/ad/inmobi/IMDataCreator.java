/*
 * Rebuilds IMData objects from a Parcel through its Parcel constructor and allocates typed arrays
 * of them.
 */
package com.duapps.ad.inmobi;

import android.os.Parcel;
import android.os.Parcelable;

final class IMDataCreator implements Parcelable.Creator<IMData> {
    public IMData createFromParcel(Parcel in) {
        return new IMData(in);
    }

    public IMData[] newArray(int size) {
        return new IMData[size];
    }
}
