package com.zendetor.walletconnect.domain

import android.util.Log
import com.walletconnect.sign.client.SignClient
import com.walletconnect.sign.client.a
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

internal object ParticleWalletDelegate : SignClient.WalletDelegate {
    private const val TAG = "WalletDelegate"

    /**
     * SupervisorJob keeps one failed emit from cancelling the scope, so later callbacks can still
     * launch. On IO threads, separate launches may emit in a different order than the callbacks
     * arrived.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Replays the latest wallet event to new collectors
    private val _wcEventModels = MutableSharedFlow<a>(replay = 1)
    val wcEventModels: SharedFlow<a> = _wcEventModels

    private var selectedChainAddressId: Int = 1

    init {
        Log.d(TAG, "init")
    }


    /**
     * Connection state and errors are only logged and never reach wcEventModels.
     */
    override fun onConnectionStateChange(state: a.b) {
        Log.d(TAG, "onConnectionStateChange($state)")
    }

    override fun onError(error: a.d) {
        Log.e(TAG, error.a.stackTraceToString())
    }

    override fun onSessionDelete(deletedSession: a.c) {
        Log.d(TAG, "onSessionDelete($deletedSession)")
        // Emitting in a new coroutine lets this callback return at once, even while a slow
        // collector makes emit suspend.
        scope.launch {
            _wcEventModels.emit(deletedSession)
        }
    }

    override fun onSessionProposal(sessionProposal: a.n) {
        Log.d(TAG, "onSessionProposal($sessionProposal)")
        scope.launch {
            _wcEventModels.emit(sessionProposal)
        }
    }

    override fun onSessionRequest(sessionRequest: a.o) {
        Log.d(TAG, "onSessionRequest($sessionRequest)")
        scope.launch {
            _wcEventModels.emit(sessionRequest)
        }
    }

    override fun onSessionSettleResponse(settleSessionResponse: a.r) {
        Log.d(TAG, "onSessionSettleResponse($settleSessionResponse)")
        scope.launch {
            _wcEventModels.emit(settleSessionResponse)
        }
    }

    override fun onSessionUpdateResponse(sessionUpdateResponse: a.q) {
        Log.d(TAG, "onSessionUpdateResponse($sessionUpdateResponse)")
        scope.launch {
            _wcEventModels.emit(sessionUpdateResponse)
        }
    }
}
