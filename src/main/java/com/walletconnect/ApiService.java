/*
 * Builds and caches a Retrofit client and a generated API proxy for subclasses that fix T to a
 * Retrofit interface. getService creates the Retrofit object on first call. It uses the instance's
 * base URL, or the static baseUrl when that is empty, and a call factory from the static
 * retrofitHolder, whose provided value is cached once and shared by all instances. It then finds T
 * by walking the subclass's generic superclasses and asks Retrofit to implement it. postJson is a
 * separate helper that wraps a JSONObject as a JSON request body.
 */
package com.walletconnect;

import android.text.TextUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.json.JSONObject;
import retrofit2.Retrofit;

public abstract class ApiService<T> {

    /**
     * Read by the no-arg constructor when an instance is created, and again by getService when the
     * instance's own URL is empty. Changing it after an instance has built its Retrofit object
     * does not affect that instance.
     */
    public static String baseUrl = "";

    /**
     * Set to an HttpClientFactory on the first getService call that finds it null. Its
     * cachedHolder is then reused as the call factory for every instance.
     */
    public static SharedDbHolder retrofitHolder = null;

    public ApiService() {
        this(baseUrl);
    }

    public ApiService(final String baseUrlOverride) {
        this.baseUrlOverride = baseUrlOverride;
    }

    public final String baseUrlOverride;

    public T service;
    public Retrofit retrofit;

    public final T getService() {
        if(retrofit == null){
            String baseUrl = !TextUtils.isEmpty(baseUrlOverride) ? baseUrlOverride : ApiService.baseUrl;

            if(retrofitHolder == null) {
                retrofitHolder = new HttpClientFactory();
            }

            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            // Double-checked: the outer test skips the lock once a holder is cached, and the inner
            // test keeps provideHolder from running again if another thread filled the holder
            // while this one waited.
            if(retrofitHolder.cachedHolder == null) {
                synchronized(SharedDbHolder.class){
                    if(retrofitHolder.cachedHolder == null){
                        retrofitHolder.cachedHolder = retrofitHolder.provideHolder();
                    }
                }
            }
            Objects.requireNonNull(retrofitHolder.cachedHolder, "client == null");
            builder.callFactory(retrofitHolder.cachedHolder);
            this.retrofit = builder.build();
        }

        if (this.service == null) {
            Class intClazz;
            try {
                Class it = this.getClass();
                // Walks up from the runtime class and stops at the first parameterized superclass
                // whose first type argument is an interface. Example: for UserApi extends
                // ApiService<UserEndpoints>, the first generic superclass is
                // ApiService<UserEndpoints>, so UserEndpoints is used. If no class qualifies,
                // getSuperclass eventually returns null and the loop throws. A non-Class type
                // argument fails the cast instead. Either exception is rethrown below.
                while (true) {
                    Type type = it.getGenericSuperclass();
                    if (type instanceof ParameterizedType) {
                        Type[] params = (((ParameterizedType) type).getActualTypeArguments());
                        if (params != null && params.length > 0){
                            intClazz = (Class) params[0];
                            if (intClazz.isInterface()){
                                break;
                            }
                        }
                    }
                    it = it.getSuperclass();
                }
            } catch (Throwable e) {
                throw new IllegalArgumentException("The generic type <V extends MvpView> must be the first generic type argument of class " + this.getClass().getSimpleName() + " (per convention). Otherwise we can't determine which type of View this Presenter coordinates.", e);
            }
            // Both retrofit and service stay cached on the instance, so later calls return the
            // same proxy.
            service = (T) retrofit.create(intClazz);

        }
        return this.service;
    }

    /**
     * A null json becomes the empty object "{}", so the caller always gets a body with a UTF-8
     * JSON content type.
     */
    public static RequestBody postJson(final JSONObject json) {
        final MediaType mediaType = MediaType.Companion.parse("applica" +
                "tion/json; charset=utf-8");
        final String content = json != null ? json.toString() : "{}";

        Intrinsics.checkNotNullParameter(content, "content");

        return RequestBody.Companion.create(content, mediaType);


    }

}
