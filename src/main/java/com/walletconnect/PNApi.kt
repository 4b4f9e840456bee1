/*
 * Declares Retrofit suspend endpoints that return parsed models directly: the dApp list, and a
 * user's security account info for a project app UUID. The token for that lookup is sent as a URL
 * query parameter.
 */
package com.walletconnect

import com.zendetor.base.model.SecurityAccountResp
import com.zendetor.gui.api.data.DAppsItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PNApi {
    @GET("/dapps")
    suspend fun getDApps(): List<DAppsItem>

    @GET("/apps/{projectAppUuid}/user-simple-info")
    suspend fun getUserSimpleInfo(
        @Path("projectAppUuid") projectAppUuid: String,
        @Query("token") token: String
    ): SecurityAccountResp
}
