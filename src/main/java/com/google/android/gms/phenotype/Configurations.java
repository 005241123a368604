/*
 * Wraps an array of Flag objects so it can cross a Parcel: writeToParcel hands the array to
 * writeTypedArray, which writes a length and then each flag, and CREATOR reads that same layout
 * back through Flag.CREATOR.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The flags of a configuration, as delivered to onConfiguration and onCommittedConfiguration.
 */
public class Configurations implements Parcelable {
    public static final Parcelable.Creator<Configurations> CREATOR = new Parcelable.Creator<Configurations>() {
        @Override
        public Configurations createFromParcel(Parcel source) {
            // A null flags array is written as length -1 and comes back as null here, not as an
            // empty array.
            return new Configurations(source.createTypedArray(Flag.CREATOR));
        }

        @Override
        public Configurations[] newArray(int size) {
            return new Configurations[size];
        }
    };

    public final Flag[] flags;

    public Configurations(Flag[] flags) {
        this.flags = flags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int parcelableFlags) {
        dest.writeTypedArray(flags, parcelableFlags);
    }
}
