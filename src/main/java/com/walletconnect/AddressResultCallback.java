/*
 * Forwards an activity result to the stored target by casting it to NewOrEditAddressActivity and
 * calling its onScanResult.
 */
package com.walletconnect;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity;

public final class AddressResultCallback implements ActivityResultCallback<ActivityResult> {

    /**
     * Held as Object, so a target of any other type fails with ClassCastException when a result
     * arrives.
     */
    public final Object target;

    public AddressResultCallback(Object addressActivity) {
        this.target = addressActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ((NewOrEditAddressActivity) this.target).onScanResult(result);
    }
}
