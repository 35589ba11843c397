// Replacement for the crop library's CroppyTheme (com.lyrebirdstudio.croppylib, not served): the
// accent colour resource of the crop screen.
package com.lyrebirdstudio.croppylib.main;

import android.os.Parcel;
import android.os.Parcelable;

public class CroppyTheme implements Parcelable {
    public final int accentColor;

    public CroppyTheme(int accentColor) {
        this.accentColor = accentColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(accentColor);
    }

    public static final Creator<CroppyTheme> CREATOR = new Creator<CroppyTheme>() {
        @Override
        public CroppyTheme createFromParcel(Parcel in) {
            return new CroppyTheme(in.readInt());
        }

        @Override
        public CroppyTheme[] newArray(int size) {
            return new CroppyTheme[size];
        }
    };
}
