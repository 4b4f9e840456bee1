/*
 * Computes two flags once, when the class is first loaded: whether any of a list of candidate
 * names matches the application context, and whether any of a list of candidate file paths exists
 * on the device. The names and paths come from StringDecoder. The checks run in the static
 * initializer, so the first access to the class pays for them and later changes on the device are
 * not seen. Each scan stops at its first hit.
 */
package com.walletconnect;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

public final class EnvironmentProbe {

    public static final String firstValue = StringDecoder.decode("");
    public static final String secondValue = StringDecoder.decode("");
    /**
     * Raw lists: candidateNames holds Strings and candidateFiles holds ValueWithType entries, and
     * the loops below cast elements to those types.
     */
    public static final ArrayList candidateNames = new ArrayList();
    public static final ArrayList candidateFiles = new ArrayList();
    /**
     * Both flags start false and take their results at the end of the static block.
     */
    public static boolean nameMatched = false;
    public static boolean fileExists = false;

    static {
        // Names are checked in insertion order; only whether some entry matched is kept, not which
        // one.
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        candidateNames.add(StringDecoder.decode(""));
        // found is shared by both scans and reset to false before the file scan.
        boolean found = false;

        int index = 0;
        while (true) {
            if (index >= candidateNames.size()) {
                break;
            }
            // The context is fetched on each pass; the first name for which ContextChecks.matches
            // returns true ends the loop.
            if (ContextChecks.matches(AppContext.getContext(), (String) candidateNames.get(index))) {
                found = true;
                break;
            }
            index++;
        }
        nameMatched = found;
        // Entries tagged TYPE_SDCARD are resolved against the external storage directory in the
        // loop below; any other type is used as a path as it stands.
        candidateFiles.add(new ValueWithType(StringDecoder.decode(""), "TYPE_SDCARD"));
        candidateFiles.add(new ValueWithType(StringDecoder.decode(""), "TYPE_SDCARD"));
        candidateFiles.add(new ValueWithType(StringDecoder.decode(""), "TYPE_SDCARD"));
        candidateFiles.add(new ValueWithType(StringDecoder.decode(""), "TYPE_SDCARD"));
        candidateFiles.add(ValueWithType.ofAbsolute(StringDecoder.decode("")));
        candidateFiles.add(ValueWithType.ofAbsolute(StringDecoder.decode("")));
        candidateFiles.add(ValueWithType.ofAbsolute(StringDecoder.decode("")));
        candidateFiles.add(ValueWithType.ofAbsolute(StringDecoder.decode("")));
        candidateFiles.add(ValueWithType.ofAbsolute(StringDecoder.decode("")));
        candidateFiles.add(ValueWithType.ofAbsolute(StringDecoder.decode("")));
        candidateFiles.add(ValueWithType.ofAbsolute(StringDecoder.decode("")));
        found = false;

        index = 0;
        while (true) {
            if (index >= candidateFiles.size()) {
                break;
            }
            // The path is built and tested inside the try, so an exception from the storage lookup
            // or the existence check counts as absent instead of breaking class loading.
            ValueWithType storage = (ValueWithType) candidateFiles.get(index);
            boolean exists;
            try {
                File f;
                String value = storage.value;
                // sdcard entries are relative to the external storage root
                if ("TYPE_SDCARD".equals(storage.type)) {
                    // Example: value "x" with a storage root of "/root" and separator "/" becomes
                    // "/root/x".
                    f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + value);
                } else {
                    f = new File(value);
                }
                exists = f.exists();
            } catch (Exception e) {
                // A failed check is treated as absent and the scan moves on to the next entry.
                exists = false;
            }
            if (exists) {
                found = true;
                break;
            }
            index++;
        }
        // fileExists is true when at least one path exists; the matching entry itself is not
        // recorded.
        fileExists = found;
    }
}
