/*
 * Adapter with a single target that each interface method casts to a different type. onEvent needs
 * an event emitter, apply needs a map, and onActivityResult needs a PnWalletMainFragment. An
 * instance is only usable through the method that matches its target. A mismatch throws
 * ClassCastException.
 */
package com.walletconnect;

import android.database.Cursor;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zendetor.gui.ui.wallet.PnWalletMainFragment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.web3j.protocol.core.filters.Callback;

public final class CallbackAdapter implements EventDatabase.Function, ActivityResultCallback, Callback {
    public final Object target;

    public CallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public final void onEvent(Object obj) {
        ((EventEmitter) this.target).onNext((String) obj);
    }

    // Groups the rows of the cursor by their id column.
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Reads from the cursor's current position to its end. Column 0 is the id key, and columns
        // 1 and 2 form the Row. A set is created the first time an id appears. The cursor is not
        // closed.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(id));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(id), set);
            }
            set.add(new EventDatabase.Row(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void onActivityResult(Object obj) {
        PnWalletMainFragment.f0((PnWalletMainFragment) this.target, (ActivityResult) obj);
    }
}
