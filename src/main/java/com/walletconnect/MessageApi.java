package com.walletconnect;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The message inbox: the message types with their unread counts, and the messages of one type page
 * by page.
 */
public interface MessageApi {

    /**
     * direction "next" asks for the newest page, "prev" for the page older than lastId.
     */
    @GET("/v1/message/{type}/list/")
    Call<ResponseBody> getMessageList(@Path("type") String type, @Query("direction") String direction,
                         @Query("last_id") String lastId, @Query("page_size") int pageSize);

    @GET("/v1/message/list/")
    Call<ResponseBody> getMessageTypes();
}
