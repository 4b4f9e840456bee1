/*
 * Handles a dapp disconnect request: removes the origin's approved-address entry from the
 * key-value store, then replies with the request id and a null result.
 */
package com.walletconnect

import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.service.DBService
import com.zennerio.browser.data.RequestData
import com.zennerio.browser.data.ResponseData

suspend fun DappRequestHandler.disconnectCoroutine(request: RequestData) {
    DBService.kvDao.deleteItem(
        KVType.DeepBrowserApprovedAddress.value,
        request.origin
    )

    val responseData = ResponseData(request.id, null)
    val responseJson = gson.toJson(responseData)
    postResponse(request, responseJson)
}
