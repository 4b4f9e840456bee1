package com.walletconnect;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.POST;

/**
 * The daily check-in API.
 */
public interface CheckInApi {

    /** Checks the signed-in user in for today. */
    @POST("/v1/mint/check_in/")
    Call<ResponseBody> checkIn();
}
