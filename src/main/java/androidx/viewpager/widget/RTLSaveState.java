/*
 * Extends the ViewPager saved state with one flag for right-to-left layout. The flag is written
 * after the parent's fields and read back in the same order. CREATOR passes the class loader
 * through when one is given, and uses null otherwise.
 */
package androidx.viewpager.widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class RTLSaveState extends ViewPager.SavedState {
    public static final Creator<RTLSaveState> CREATOR = new ClassLoaderCreator<RTLSaveState>() {
        public RTLSaveState createFromParcel(Parcel in) {
            return new RTLSaveState(in, null);
        }

        public RTLSaveState createFromParcel(Parcel in, ClassLoader loader) {
            return new RTLSaveState(in, loader);
        }

        @Override
        public RTLSaveState[] newArray(int size) {
            return new RTLSaveState[size];
        }
    };
    public final boolean isRTL;

    public RTLSaveState(@NonNull Parcelable superState, Parcelable adapterState, int position, boolean isRTL) {
        super(superState);
        this.adapterState = adapterState;
        this.position = position;
        this.isRTL = isRTL;
    }

    public RTLSaveState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // This byte must be read after super(in, loader) because writeToParcel appends it after
        // the parent's data; any nonzero value reads as true.
        isRTL = in.readByte() != 0;
    }

    public int position() {
        return position;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeByte(isRTL ? (byte) 1 : 0);
    }
}
