package com.walletconnect;

import com.android.app.pandora.PandoraBox;

/**
 * The app's listener of the debug box.
 */
public final class AppPandoraBoxListener implements PandoraBox.PandoraBoxListener {
}
