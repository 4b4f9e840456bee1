/*
 * Bundles three unrelated callbacks and a helper. The cursor function joins the first-column blobs
 * of all rows into one byte array. The JSON callback delegates to JsonParser.parse, and the pair
 * predicate delegates to OutcomeMatcher.matches. putValue stores a new LayoutEntry in a map under
 * the given id.
 */
package com.walletconnect;

import android.database.Cursor;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class DatabaseTypeAdapter implements EventDatabase.CursorFunction, JsonParser.ParseCallback, PairPredicate {
    public static void putValue(int viewHeight, int viewWidth, LayoutBuilder renderParams, HashMap hashMap, Integer id) {
        hashMap.put(id, new LayoutEntry(viewHeight, viewWidth, renderParams));
    }

    // Joins the blobs of all cursor rows into one array
    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        // The first pass collects column-0 blobs and sums their lengths so the result is allocated
        // once. With no rows the result is an empty array.
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        byte[] bArr = new byte[i];
        int i2 = 0;
        int i3 = 0;
        while (i2 < arrayList.size()) {
            byte[] bArr2 = (byte[]) arrayList.get(i2);
            // Each blob is copied at the running offset, so row order is kept. For example, blobs
            // of 3 and 2 bytes fill offsets 0 and 3.
            System.arraycopy(bArr2, 0, bArr, i3, bArr2.length);
            i3 += bArr2.length;
            i2++;
        }
        return bArr;
    }

    @Override // com.walletconnect.JsonParser.ParseCallback
    public Object read(JsonReader jsonReader) throws IOException {
        return JsonParser.parse(jsonReader);
    }

    @Override // com.walletconnect.PairPredicate
    public boolean test(Object obj, Object obj2) {
        return OutcomeMatcher.matches((ShutdownState.Outcome) obj, (ShutdownState.Outcome) obj2);
    }
}
