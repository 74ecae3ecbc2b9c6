/*
 * Department code and name that can be passed between Android components as a Parcelable; both
 * strings are written and read in a fixed order.
 */
package cn.com.cyvono.xhhospital.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Dept implements Parcelable {
    private String code, name;
    public String getCode() { return code; }
    public String getName() { return name; }

    @Override
    public int describeContents() { return 0; }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match createFromParcel: code first, then name. Swapping either side
        // swaps the two values.
        dest.writeString(code);
        dest.writeString(name);
    }
    public static final Creator<Dept> CREATOR = new Creator<Dept>() {
        @Override
        public Dept createFromParcel(Parcel in) {
            // The fields are assigned directly because there are no setters; the implicit
            // no-argument constructor makes this possible.
            Dept d = new Dept();
            d.code = in.readString();
            d.name = in.readString();
            return d;
        }
        @Override
        public Dept[] newArray(int size) { return new Dept[size]; }
    };
}
