/*
 * Wraps the overridden flags for a Parcel in the same layout as Configurations: a typed array
 * whose length comes first and whose elements Flag.CREATOR rebuilds in order.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The flags whose values are overridden, as delivered to onFlagOverrides.
 */
public class FlagOverrides implements Parcelable {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new Parcelable.Creator<FlagOverrides>() {
        @Override
        public FlagOverrides createFromParcel(Parcel source) {
            // A null overrides array, written as length -1, is read back as null.
            return new FlagOverrides(source.createTypedArray(Flag.CREATOR));
        }

        @Override
        public FlagOverrides[] newArray(int size) {
            return new FlagOverrides[size];
        }
    };

    public final Flag[] overrides;

    public FlagOverrides(Flag[] overrides) {
        this.overrides = overrides;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeTypedArray(overrides, parcelableFlags);
    }
}
