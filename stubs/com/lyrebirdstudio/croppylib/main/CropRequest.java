// Replacement for the crop library's CropRequest (com.lyrebirdstudio.croppylib, not served): what to
// crop, the request code, where to store the result, the aspect ratios left out and the theme.
package com.lyrebirdstudio.croppylib.main;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class CropRequest implements Parcelable {
    public final Uri sourceUri;
    public final int requestCode;
    public final StorageType storageType;
    public final List<String> excludedAspectRatios;
    public final CroppyTheme croppyTheme;

    CropRequest(Uri sourceUri, int requestCode, StorageType storageType, List<String> excludedAspectRatios, CroppyTheme croppyTheme) {
        this.sourceUri = sourceUri;
        this.requestCode = requestCode;
        this.storageType = storageType;
        this.excludedAspectRatios = excludedAspectRatios;
        this.croppyTheme = croppyTheme;
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(sourceUri, flags);
        dest.writeInt(requestCode);
        dest.writeString(storageType.name());
        dest.writeStringList(excludedAspectRatios);
        dest.writeParcelable(croppyTheme, flags);
    }

    /** The crop is saved to the storage type's folder and its Uri returned. */
    public static class Auto extends CropRequest {
        public Auto(Uri sourceUri, int requestCode, StorageType storageType, List<String> excludedAspectRatios, CroppyTheme croppyTheme) {
            super(sourceUri, requestCode, storageType, excludedAspectRatios, croppyTheme);
        }

        public static final Creator<Auto> CREATOR = new Creator<Auto>() {
            @Override
            public Auto createFromParcel(Parcel in) {
                Uri uri = in.readParcelable(Uri.class.getClassLoader());
                int code = in.readInt();
                StorageType storage = StorageType.valueOf(in.readString());
                List<String> excluded = new ArrayList<>();
                in.readStringList(excluded);
                CroppyTheme theme = in.readParcelable(CroppyTheme.class.getClassLoader());
                return new Auto(uri, code, storage, excluded, theme);
            }

            @Override
            public Auto[] newArray(int size) {
                return new Auto[size];
            }
        };
    }
}
