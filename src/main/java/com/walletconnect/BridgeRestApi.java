package com.walletconnect;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Url;

/**
 * The REST calls a page makes through the JS bridge (NetWorkBridge), to any url it names.
 */
public interface BridgeRestApi {
    @GET
    Call<ResponseBody> get(@Url String url);

    /** post */
    @POST
    Call<ResponseBody> post(@Url String url, @Body RequestBody body);

    /** put */
    @PUT
    Call<ResponseBody> put(@Url String url, @Body RequestBody body);

    /** delete */
    @DELETE
    Call<ResponseBody> delete(@Url String url);
}
