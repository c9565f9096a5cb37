/*
 * Rebuilds IMDataModel objects from a Parcel through its Parcel constructor and allocates typed
 * arrays of them.
 */
package com.duapps.ad.inmobi;

import android.os.Parcel;
import android.os.Parcelable;

final class IMDataModelCreator implements Parcelable.Creator<IMDataModel> {
    public IMDataModel createFromParcel(Parcel in) {
        return new IMDataModel(in);
    }

    public IMDataModel[] newArray(int size) {
        return new IMDataModel[size];
    }
}
