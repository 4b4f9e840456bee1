/*
 * Retrofit callback for raw response bodies. An HTTP 200 response is handed to a ParseResponseTask
 * on the background executor. Any other response is turned into a RequestError by
 * ErrorDispatcher's parser and dispatched to dataCallback. A transport failure cancels the call
 * and dispatches a RequestError built from the throwable's message. Subclasses supply the response
 * mapper and may override the empty onParsed hook.
 */
package com.walletconnect;

import android.os.Handler;
import android.os.Looper;

import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class JsonResponseCallback<T, D> implements Callback<ResponseBody> {

    /**
     * Bound to the main looper, so any work posted through it runs on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void onParsed(JSONObject json, Object data) {

    }

    public final ResponseCallback<D> dataCallback;

    public final ResponseMapper<D, T> mapper;

    public JsonResponseCallback(ResponseCallback<D> callback, ResponseMapper<D, T> mapper) {
        this.dataCallback = callback;
        this.mapper = mapper;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        try {
            // Only exactly 200 counts as success; other 2xx codes such as 201 or 204 take the
            // error path.
            boolean successful = response != null && response.code() == 200;
            if (successful) {
                // Parsing runs off the calling thread; the task receives this callback so it can
                // reach the mapper and dataCallback.
                AppExecutors.background().execute(new ParseResponseTask(this, response));
            } else {
                ErrorDispatcher dispatcher = ErrorDispatcher.INSTANCE;
                RequestError error = dispatcher.errorParser.parse(response);
                dispatcher.dispatch(response, error, dataCallback);
            }
        } catch (Throwable t) {
            // Exceptions thrown while parsing the error or dispatching are only printed and do not
            // propagate to Retrofit.
            t.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        if (call != null) {
            call.cancel();
        }
        ErrorDispatcher dispatcher = ErrorDispatcher.INSTANCE;
        // A null throwable yields an empty error message.
        RequestError error = new RequestError(t != null ? t.getMessage() : "");
        // A null response is passed because a failed call has no HTTP response.
        dispatcher.dispatch(null, error, dataCallback);
    }
}
