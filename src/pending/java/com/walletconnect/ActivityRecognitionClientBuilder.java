/*
 * Builds the activity-recognition client. A fresh GoogleApiClient.Builder is made for the context,
 * and its stored scopes, optional API settings, client package and class names, and sign-in
 * options are copied into a new ClientSettings. That ClientSettings, the looper, both callbacks
 * and the "activity_recognition" tag are then passed to a new zzaz.
 */
package com.walletconnect;

import android.content.Context;
import android.os.Looper;

import androidx.collection.ArrayMap;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.signin.SignInOptions;
import com.google.android.gms.signin.zad;

import java.util.HashSet;
import java.util.Map;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder<zzaz, Api.ApiOptions.NoOptions> {
    @Override
    public final Api.Client a(Context context, Looper looper, ClientSettings settings, Api.ApiOptions options,
            GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener listener) {
        // A new builder is created on every call, only so that its initial field values can be
        // read below.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        SignInOptions defaultOptions = SignInOptions.a;
        Map apis = builder.e;
        Api<SignInOptions> signInApi = zad.b;
        // Uses the sign-in options registered in the builder's API map under zad.b when that key
        // exists, and falls back to SignInOptions.a otherwise.
        SignInOptions signInOptions = apis.containsKey(signInApi) ? (SignInOptions) apis.get(signInApi) : defaultOptions;
        HashSet scopes = builder.a;
        ArrayMap optionalApiSettings = builder.d;
        String realClientPackageName = builder.b;
        String realClientClassName = builder.c;
        ClientSettings clientSettings = new ClientSettings(null, scopes, optionalApiSettings, realClientPackageName,
                realClientClassName, signInOptions);
        // The result is built only from the values gathered above plus the context, looper and
        // callback arguments.
        return new zzaz(context, looper, callbacks, listener, "activity_recognition", clientSettings);
    }
}
