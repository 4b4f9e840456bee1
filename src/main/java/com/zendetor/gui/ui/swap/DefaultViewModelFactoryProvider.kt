/*
 * Supplies the given activity's default view-model factory each time it is invoked, as a
 * no-argument function.
 */
package com.zendetor.gui.ui.swap

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelProvider.Factory> {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
