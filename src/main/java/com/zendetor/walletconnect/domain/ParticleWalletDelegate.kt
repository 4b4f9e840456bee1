/*
 * Receives WalletConnect Sign wallet callbacks and funnels session events into one shared flow for
 * the rest of the app. Session deletes, proposals, requests, settle responses and update responses
 * are each logged, then emitted from a coroutine on the IO scope. Connection-state changes and
 * errors are only logged. Collectors read wcEventModels and tell events apart by their Sign.Model
 * subtype.
 */
package com.zendetor.walletconnect.domain

import android.util.Log
import com.walletconnect.sign.client.Sign
import com.walletconnect.sign.client.SignInterface
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal object ParticleWalletDelegate : SignInterface.WalletDelegate {
    private const val TAG = "WalletDelegate"

    /**
     * The SupervisorJob keeps one failed emit coroutine from cancelling the scope and every later
     * launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Replays the latest wallet event to new collectors
    private val _wcEventModels = MutableSharedFlow<Sign.Model>(replay = 1)
    val wcEventModels: SharedFlow<Sign.Model> = _wcEventModels

    private var selectedChainAddressId: Int = 1

    init {
        Log.d(TAG, "init")
    }


    /**
     * Only logged; collectors of wcEventModels never see connection-state changes.
     */
    override fun onConnectionStateChange(state: Sign.Model.ConnectionState) {
        Log.d(TAG, "onConnectionStateChange($state)")
    }

    override fun onError(error: Sign.Model.Error) {
        Log.e(TAG, error.throwable.stackTraceToString())
    }

    override fun onSessionDelete(deletedSession: Sign.Model.DeletedSession) {
        Log.d(TAG, "onSessionDelete($deletedSession)")
        // Each event is emitted from its own coroutine, so two events arriving close together may
        // reach collectors in either order.
        scope.launch {
            _wcEventModels.emit(deletedSession)
        }
    }

    /**
     * The verifyContext argument is not forwarded; collectors receive only the proposal.
     */
    override fun onSessionProposal(sessionProposal: Sign.Model.SessionProposal, verifyContext: Sign.Model.VerifyContext) {
        Log.d(TAG, "onSessionProposal($sessionProposal)")
        scope.launch {
            _wcEventModels.emit(sessionProposal)
        }
    }

    override fun onSessionRequest(sessionRequest: Sign.Model.SessionRequest, verifyContext: Sign.Model.VerifyContext) {
        Log.d(TAG, "onSessionRequest($sessionRequest)")
        scope.launch {
            _wcEventModels.emit(sessionRequest)
        }
    }

    override fun onSessionSettleResponse(settleSessionResponse: Sign.Model.SettledSessionResponse) {
        Log.d(TAG, "onSessionSettleResponse($settleSessionResponse)")
        scope.launch {
            _wcEventModels.emit(settleSessionResponse)
        }
    }

    override fun onSessionUpdateResponse(sessionUpdateResponse: Sign.Model.SessionUpdateResponse) {
        Log.d(TAG, "onSessionUpdateResponse($sessionUpdateResponse)")
        scope.launch {
            _wcEventModels.emit(sessionUpdateResponse)
        }
    }
}
