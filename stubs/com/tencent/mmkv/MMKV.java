/*
 * Stand-in for com.tencent.mmkv.MMKV (Tencent's key-value store). The served library needs its
 * native library, which can't load under Robolectric; this replacement keeps each MMKV instance
 * in a SharedPreferences file named after its id, with only the members the app calls.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.io.File;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context appContext;

    private final String mmapID;

    private MMKV(String mmapID) {
        this.mmapID = mmapID;
    }

    /** Must be called before any instance is used; returns the root directory, as MMKV does. */
    public static String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return new File(appContext.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        return new MMKV(DEFAULT_ID);
    }

    public static MMKV mmkvWithID(String mmapID) {
        return new MMKV(mmapID);
    }

    /**
     * The file is looked up on every call, so an instance kept in a static field follows the
     * context of the latest initialize().
     */
    private SharedPreferences prefs() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return appContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public String decodeString(String key, String defValue) {
        return getString(key, defValue);
    }

    public MMKV putString(String key, String value) {
        prefs().edit().putString(key, value).commit();
        return this;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).commit();
        return this;
    }

    /** Stores the parcel bytes of the value, as MMKV does. */
    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, value.describeContents());
            String bytes = Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP);
            return prefs().edit().putString(key, bytes).commit();
        } finally {
            parcel.recycle();
        }
    }

    /** Reads a value stored by encode through the class's CREATOR; null when none is stored. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        String stored = prefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        byte[] bytes = Base64.decode(stored, Base64.NO_WRAP);
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No CREATOR in " + tClass.getName(), e);
        } finally {
            parcel.recycle();
        }
    }

    public MMKV clear() {
        prefs().edit().clear().commit();
        return this;
    }
}
