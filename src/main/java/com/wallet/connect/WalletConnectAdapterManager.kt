/*
 * Sets up the ParticleWalletConnect library for the app: init hands it the application and dApp
 * metadata, then registers ParticleSignDappDelegate as its dApp delegate.
 */
package com.wallet.connect

import android.app.Application
import androidx.annotation.Keep
import com.zendetor.base.model.DAppMetadata
import com.zendetor.walletconnect.ParticleWalletConnect
import org.walletconnect.dapp.domain.ParticleSignDappDelegate

@Keep
object WalletConnectAdapterManager {

    fun init(application: Application, dAppData: DAppMetadata) {
        ParticleWalletConnect.init(application, dAppData)
        ParticleWalletConnect.setDappDelegate(ParticleSignDappDelegate)
    }

}
