package com.zendetor.gui.ui.swap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Returns the activity's store, so the ViewModels it holds share the activity's lifetime.
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    override fun invoke() = activity.viewModelStore
}
