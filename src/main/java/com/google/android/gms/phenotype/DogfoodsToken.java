/*
 * Wraps one byte array for a Parcel; writeToParcel writes it with writeByteArray and CREATOR reads
 * it back with createByteArray, so the two calls must stay paired.
 */
package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The dogfoods token, as delivered to onDogfoodsToken: opaque bytes.
 */
public class DogfoodsToken implements Parcelable {
    public static final Parcelable.Creator<DogfoodsToken> CREATOR = new Parcelable.Creator<DogfoodsToken>() {
        @Override
        public DogfoodsToken createFromParcel(Parcel source) {
            // createByteArray reads the length first, so a null token, written as length -1, comes
            // back null.
            return new DogfoodsToken(source.createByteArray());
        }

        @Override
        public DogfoodsToken[] newArray(int size) {
            return new DogfoodsToken[size];
        }
    };

    public final byte[] token;

    public DogfoodsToken(byte[] token) {
        this.token = token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(token);
    }
}
