/*
 * A single observer serves two fragments, and the handler kind chosen at construction decides
 * where each value goes. Kind 0 passes the value as a Boolean to the biometric fragment's
 * cancel-pending handler. Every other kind passes it as an AddressInfo to the address book's
 * item-click handler.
 */
package com.walletconnect;

import androidx.biometric.BiometricFragment;
import androidx.biometric.BiometricFragmentObservers;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.zendetor.api.infrastructure.db.table.AddressInfo;
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment;

public final class FragmentObserver2 implements Observer {
    /**
     * The fragment passed in must match this kind, or the cast in onChanged throws
     * ClassCastException.
     */
    public final int kind;
    public final Fragment fragment;

    public FragmentObserver2(Fragment fragment, int handlerKind) {
        this.kind = handlerKind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int i = this.kind;
        Fragment fragment = this.fragment;
        // Only 0 is matched explicitly, so any kind other than 0, such as 1 or 7, takes the
        // address book branch.
        switch (i) {
            case 0:
                BiometricFragmentObservers.onFingerprintDialogCancelPending((BiometricFragment) fragment, (Boolean) value);
                return;
            default:
                AddressBookFragment.onAddressItemClick((AddressBookFragment) fragment, (AddressInfo) value);
                return;
        }
    }
}
