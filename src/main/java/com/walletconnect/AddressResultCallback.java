package com.walletconnect;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.zendetor.gui.ui.setting.address_book.NewOrEditAddressActivity;

public final class AddressResultCallback implements ActivityResultCallback<ActivityResult> {

    public final Object target;

    public AddressResultCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ((NewOrEditAddressActivity) this.target).onScanResult(obj);
    }
}
