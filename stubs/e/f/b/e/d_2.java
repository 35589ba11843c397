// Replacement for the crop library's CropRequest (com.lyrebirdstudio.croppylib, shrunk e.f.b.e.d_2,
// not served): what to crop, the request code, where to store the result, the aspect ratios left out
// and the theme. d() = the request code. Nested a = CropRequest.Auto.
package e.f.b.e;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public abstract class d_2 implements Parcelable {
    public final Uri sourceUri;
    public final int requestCode;
    public final g_2 storageType;
    public final List<String> excludedAspectRatios;
    public final f_2 croppyTheme;

    d_2(Uri sourceUri, int requestCode, g_2 storageType, List<String> excludedAspectRatios, f_2 croppyTheme) {
        this.sourceUri = sourceUri;
        this.requestCode = requestCode;
        this.storageType = storageType;
        this.excludedAspectRatios = excludedAspectRatios;
        this.croppyTheme = croppyTheme;
    }

    public int d() {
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
    public static class a extends d_2 {
        public a(Uri sourceUri, int requestCode, g_2 storageType, List<String> excludedAspectRatios, f_2 croppyTheme) {
            super(sourceUri, requestCode, storageType, excludedAspectRatios, croppyTheme);
        }

        public static final Creator<a> CREATOR = new Creator<a>() {
            @Override
            public a createFromParcel(Parcel in) {
                Uri uri = in.readParcelable(Uri.class.getClassLoader());
                int code = in.readInt();
                g_2 storage = g_2.valueOf(in.readString());
                List<String> excluded = new ArrayList<>();
                in.readStringList(excluded);
                f_2 theme = in.readParcelable(f_2.class.getClassLoader());
                return new a(uri, code, storage, excluded, theme);
            }

            @Override
            public a[] newArray(int size) {
                return new a[size];
            }
        };
    }
}
