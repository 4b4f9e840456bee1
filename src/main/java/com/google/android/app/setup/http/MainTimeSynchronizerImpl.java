/*
 * Each syncTimestamp call sends one asynchronous request carrying the caller's int timestamp as
 * device_ts. The reply goes back through the caller's RequestCallback instead of being returned,
 * so the method itself yields nothing.
 */
package com.google.android.app.setup.http;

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
 * Same flow as TimeSynchronizerImpl, but against /v1/user/serverinfo/ with
 * TimeSyncResponseHandler handling the reply.
 */
public class MainTimeSynchronizerImpl extends ApiService<MainTimeSynchronizerImpl.TimeSyncApi> implements TimeSyncSource {

    /**
     * The int parameter is sent as a query string, so a deviceTimestamp of 12345 becomes
     * device_ts=12345 on the request URL.
     */
    public interface TimeSyncApi {
        @GET("/v1/user/serverinfo/")
        Call<ResponseBody> getServerInfo(@Query("device_ts") int deviceTimestamp);
    }

    public MainTimeSynchronizerImpl() {
        // Defaults to ApiService.baseUrl. Use the String constructor for another host.
        this(ApiService.baseUrl);
    }

    /**
     * hostUrl is passed unchanged to the ApiService constructor.
     */
    public MainTimeSynchronizerImpl(String hostUrl) {
        super(hostUrl);
    }

    @Override
    public void syncTimestamp(int deviceTimestamp, RequestCallback timeSyncCallback) {
        getService().getServerInfo(deviceTimestamp).enqueue(new CallbackAdapter<>(new TimeSyncResponseHandler(timeSyncCallback), RawJsonParser.PARSER));
    }
}
