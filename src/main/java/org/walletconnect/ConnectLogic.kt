package org.walletconnect

import com.walletconnect.android.CoreClient
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignClient
import com.zendetor.base.ParticleNetwork

/**
 * Stand-in (the WalletConnect fork is not served) on the served v2 sign client: starts a WalletConnect v2 session proposal from the DApp side: a new pairing is created, the
 * proposal (EVM methods and events on the current chain) is sent over it; the pairing URI is
 * handed to onPairingUri at once, for a QR code or a wallet deep link. The wallet's answer arrives on
 * ParticleSignDappDelegate.
 */
object ConnectLogic {

    val evmMethods = listOf(
        "eth_sendTransaction",
        "personal_sign",
        "eth_sign",
        "eth_signTypedData",
        "eth_signTypedData_v4",
        "eth_signTransaction",
    )

    val evmEvents = listOf("chainChanged", "accountsChanged")

    fun connectToWallet(onPairingUri: (String) -> Unit, onError: (Any) -> Unit) {
        val pairing = try {
            CoreClient.Pairing.create { error -> onError(error) }
        } catch (e: Throwable) {
            onError(e)
            null
        } ?: return

        val chainId = "eip155:" + ParticleNetwork.chainId
        val namespaces = mapOf(
            "eip155" to Sign.Model.Namespace.Proposal(
                chains = listOf(chainId),
                methods = evmMethods,
                events = evmEvents,
            )
        )
        // The pairing URI is known once the pairing exists: callers read it right after connect()
        // (WalletConnectQRFragment's callers), and the wallet fetches the proposal from the relay.
        onPairingUri(pairing.uri)
        try {
            SignClient.connect(
                Sign.Params.Connect(namespaces = namespaces, pairing = pairing),
                onSuccess = {},
                onError = { error -> onError(error) }
            )
        } catch (e: Throwable) {
            onError(e)
        }
    }
}
