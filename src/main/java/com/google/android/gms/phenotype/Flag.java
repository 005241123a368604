/*
 * Moves a name and value pair through a Parcel as two strings, name first; Configurations and
 * FlagOverrides rely on this CREATOR to rebuild each element of their arrays.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One flag as the callbacks deliver it: its name and its value.
 */
public class Flag implements Parcelable {
    public static final Parcelable.Creator<Flag> CREATOR = new Parcelable.Creator<Flag>() {
        @Override
        public Flag createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first string read becomes name,
            // matching the write order in writeToParcel.
            return new Flag(source.readString(), source.readString());
        }

        @Override
        public Flag[] newArray(int size) {
            return new Flag[size];
        }
    };

    public final String name;
    public final String value;

    public Flag(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(value);
    }
}
