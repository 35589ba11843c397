// Replacement for the crop library's CroppyTheme (com.lyrebirdstudio.croppylib, shrunk e.f.b.e.f_2,
// not served): the accent colour resource of the crop screen.
package e.f.b.e;

import android.os.Parcel;
import android.os.Parcelable;

public class f_2 implements Parcelable {
    public final int accentColor;

    public f_2(int accentColor) {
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

    public static final Creator<f_2> CREATOR = new Creator<f_2>() {
        @Override
        public f_2 createFromParcel(Parcel in) {
            return new f_2(in.readInt());
        }

        @Override
        public f_2[] newArray(int size) {
            return new f_2[size];
        }
    };
}
