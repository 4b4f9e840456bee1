/*
 * Implements TimeSyncSource with one asynchronous GET per syncTimestamp call, sending the device
 * timestamp as the device_ts query parameter to whichever base URL the constructor gave
 * ApiService.
 */
package com.android.net.retrofit.timesync;

import com.walletconnect.ApiService;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.RequestCallback;
import com.walletconnect.TimeSyncResponseHandler;
import com.walletconnect.TimeSyncSource;
import com.walletconnect.RawJsonParser;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Sends the device timestamp to /v1/u/serverinfo/ and passes the reply to TimeSyncResponseHandler.
 */
public class TimeSynchronizerImpl extends ApiService<TimeSynchronizerImpl.TimeSyncApi> implements TimeSyncSource {

    /**
     * Retrofit interface for the single endpoint. The leading slash makes the path absolute, so
     * any path on the base URL is replaced.
     */
    public interface TimeSyncApi {
        @GET("/v1/u/serverinfo/")
        Call<ResponseBody> getServerInfo(@Query("device_ts") int deviceTimestamp);
    }

    public TimeSynchronizerImpl() {
        // Defaults to the shared ApiService.baseUrl.
        this(ApiService.baseUrl);
    }

    public TimeSynchronizerImpl(String serverBaseUrl) {
        super(serverBaseUrl);
    }

    @Override
    public void syncTimestamp(int deviceTimestamp, RequestCallback timeSyncCallback) {
        // enqueue returns at once. The reply reaches timeSyncCallback later through
        // TimeSyncResponseHandler, with RawJsonParser.PARSER given to CallbackAdapter.
        getService().getServerInfo(deviceTimestamp).enqueue(new CallbackAdapter<>(new TimeSyncResponseHandler(timeSyncCallback), RawJsonParser.PARSER));
    }
}
