/*
 * Reads pending history records for a topic and keeps only the wc_sessionRequest entries whose
 * bodies decode as SignRpc.SessionRequest through the serializer's Moshi adapter. It then maps
 * each kept record into a wf3 built from the record's id and topic plus fields of the decoded
 * request.
 */
package com.walletconnect.sign.json_rpc.domain

import com.walletconnect.android.internal.common.json_rpc.data.JsonRpcSerializer
import com.walletconnect.android.internal.common.storage.JsonRpcHistory
import com.walletconnect.sign.common.model.vo.clientsync.session.SignRpc
import com.walletconnect.u45
import com.walletconnect.wf3

internal class GetPendingRequestsUseCase(
    private val jsonRpcHistory: JsonRpcHistory,
    private val serializer: JsonRpcSerializer
) {
    fun a(topic: u45): List<wf3> {
        // The method name must match exactly, so other pending methods are dropped before any
        // decoding.
        val requestEntries = jsonRpcHistory.getListOfPendingRecordsByTopic(topic).filter { it.method == "wc_sessionRequest" }
        val sessionRequests = requestEntries
            .filter { entry ->
                val request: Result<SignRpc.SessionRequest?> = runCatching { serializer.moshi.adapter(SignRpc.SessionRequest::class.java).fromJson(entry.body) }
                // A decode that throws or yields null excludes the entry, which is why the
                // non-null assertion below holds.
                request.getOrNull() != null
            }

        return sessionRequests.map { entry ->
            val request = runCatching { serializer.moshi.adapter(SignRpc.SessionRequest::class.java).fromJson(entry.body) }.getOrNull()
            val params = request!!.d
            val requestVO = params.a
            wf3(
                entry.id,
                u45(entry.topic),
                requestVO.a,
                params.b,
                requestVO.b
            )
        }
    }
}
