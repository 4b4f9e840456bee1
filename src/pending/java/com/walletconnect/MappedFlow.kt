/*
 * Converts a flow of relay subscription requests from the network DTO type into the RelayModel
 * type as the values pass through. Collecting MappedFlow collects the wrapped flow with a
 * collector that maps each value and hands it to the downstream collector.
 */
package com.walletconnect

import com.walletconnect.foundation.network.model.RelayDTO

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(
    @JvmField val flow: Flow<RelayDTO.Subscription.Request>
) : Flow<RelayModel.Call.Subscription.Request> {

    override suspend fun collect(collector: FlowCollector<RelayModel.Call.Subscription.Request>) {
        // Nothing is mapped until collect is called, and each collection starts a new collection
        // of the source flow.
        flow.collect(MappedFlowCollector(collector))
    }

    class MappedFlowCollector(
        @JvmField val collector: FlowCollector<RelayModel.Call.Subscription.Request>
    ) : FlowCollector<RelayDTO.Subscription.Request> {

        override suspend fun emit(value: RelayDTO.Subscription.Request) {
            // A new model object is built for every value, copying id, jsonrpc, method and the
            // nested params fields shown.
            val mapped = RelayModel.Call.Subscription.Request(
                value.id,
                value.jsonrpc,
                value.method,
                RelayModel.Call.Subscription.Request.Params(
                    value.params.a.a,
                    RelayModel.Call.Subscription.Request.Params.SubscriptionData(
                        value.params.b.a.a,
                        value.params.b.b
                    )
                )
            )
            collector.emit(mapped)
        }
    }
}
