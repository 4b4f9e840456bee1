/*
 * Holds a visibility flag as an ObservableBoolean that starts false, plus a BooleanLiveData for
 * loading status.
 */
package com.walletconnect;

import androidx.databinding.ObservableBoolean;

public final class ToggleViewModel extends BaseViewModel {

    public final ObservableBoolean visibleState = new ObservableBoolean(false);

    public final BooleanLiveData<Boolean> loadingStatus = new BooleanLiveData<>();
}
