package org.walletconnect.dapp.domain

import android.util.Log
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * The DApp side of WalletConnect for the wallet adapters: every session and request event from
 * the sign client is re-emitted on wcEventModels, which the adapters collect.
 */
object ParticleSignDappDelegate : SignInterface.DappDelegate {
    private const val TAG = "DappDelegate"

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // No replay: an adapter listens before it connects or sends a request, and a replayed answer
    // would reach the next request's listener as its own
    private val _wcEventModels = MutableSharedFlow<Sign.Model>()
    val wcEventModels: SharedFlow<Sign.Model> = _wcEventModels

    private fun emit(model: Sign.Model) {
        scope.launch {
            _wcEventModels.emit(model)
        }
    }

    override fun onSessionApproved(approvedSession: Sign.Model.ApprovedSession) = emit(approvedSession)

    override fun onSessionRejected(rejectedSession: Sign.Model.RejectedSession) = emit(rejectedSession)

    override fun onSessionUpdate(updatedSession: Sign.Model.UpdatedSession) = emit(updatedSession)

    override fun onSessionEvent(sessionEvent: Sign.Model.SessionEvent) = emit(sessionEvent)

    override fun onSessionExtend(session: Sign.Model.Session) = emit(session)

    override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) = emit(deletedSession)

    override fun onSessionRequestResponse(response: Sign.Model.SessionRequestResponse) = emit(response)

    /**
     * Connection state and errors are only logged and never reach wcEventModels.
     */
    override fun onConnectionStateChange(state: Sign.Model.ConnectionState) {
        Log.d(TAG, "onConnectionStateChange($state)")
    }

    override fun onError(error: Sign.Model.Error) {
        Log.e(TAG, error.throwable.stackTraceToString())
    }
}
