// Stand-in for the screen framework: a Parcelable carrying one (Serializable) object between screens.
package com.teldavo.screennavigation;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Passes one object through a Parcel by Java serialization, so the object must be Serializable or
 * null.
 */
public class PrevPageParcelable implements Parcelable {
    private final Object objectValue;

    public PrevPageParcelable(Object objectValue) {
        this.objectValue = objectValue;
    }

    public Object getObjectValue() {
        return objectValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable((Serializable) objectValue);
    }

    public static final Creator<PrevPageParcelable> CREATOR = new Creator<PrevPageParcelable>() {
        @Override
        public PrevPageParcelable createFromParcel(Parcel in) {
            return new PrevPageParcelable(in.readSerializable());
        }

        @Override
        public PrevPageParcelable[] newArray(int size) {
            return new PrevPageParcelable[size];
        }
    };
}
