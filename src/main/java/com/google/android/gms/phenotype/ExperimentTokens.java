package com.google.android.gms.phenotype;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The experiment tokens, as delivered to onExperimentTokens: a list of opaque byte tokens.
 */
public class ExperimentTokens implements Parcelable {
    public static final Parcelable.Creator<ExperimentTokens> CREATOR = new Parcelable.Creator<ExperimentTokens>() {
        @Override
        public ExperimentTokens createFromParcel(Parcel source) {
            byte[][] tokens = new byte[source.readInt()][];
            for (int i = 0; i < tokens.length; i++) {
                tokens[i] = source.createByteArray();
            }
            return new ExperimentTokens(tokens);
        }

        @Override
        public ExperimentTokens[] newArray(int size) {
            return new ExperimentTokens[size];
        }
    };

    public final byte[][] tokens;

    public ExperimentTokens(byte[][] tokens) {
        this.tokens = tokens;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The count comes first so that the reader knows how many byte arrays follow.
        dest.writeInt(tokens.length);
        for (byte[] token : tokens) {
            dest.writeByteArray(token);
        }
    }
}
