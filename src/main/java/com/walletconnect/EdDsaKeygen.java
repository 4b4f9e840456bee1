/*
 * Runs a key generation as a coroutine body. create copies the captured parameters into a fresh
 * instance, and invoke builds that instance and runs invokeSuspend at once with Unit.
 * invokeSuspend serializes the auth parameters to JSON with Gson and passes them, with the keygen
 * parameter, to the native eddsaKeygen call. It then runs the returned string through the result
 * checker, parses it as EdDsaData, and repacks its id, aggregate key and key pair into a
 * BackupData.
 */
package com.walletconnect;

import com.zendetor.mpc.MPCNative;
import com.zendetor.mpc.data.AuthParam;
import com.zendetor.mpc.data.EdDsaData;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zendetor.mpc.EdDsa$Companion$gen$2", f = "EdDsa.kt", l = {}, m = "invokeSuspend")
public final class EdDsaKeygen extends SuspendLambda implements Function2<Object, Object, Object> {
    // Captured at construction and passed unchanged to each instance that create builds.
    public final String keygenParam;
    public final AuthParam authParam;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new EdDsaKeygen(keygenParam, authParam, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope arrives first and the continuation second. This is the order that the arity
        // 2 passed to super declares.
        return ((EdDsaKeygen) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. No suspension point follows, so
        // the body runs to its end in one call.
        ResultKt.throwOnFailure(result);
        Gson gson = GsonUtils.getGson();
        String authParamJson = gson.toJson(this.authParam);
        String key = MPCNative.eddsaKeygen(this.keygenParam, authParamJson);
        MpcResultChecker.check(key);
        // The TypeToken subclass hands Gson the generic EdDsaData type.
        EdDsaData edDsaData = (EdDsaData) gson.fromJson(key, new EdDsaDataType().getType());
        return new BackupData(edDsaData.getId(), edDsaData.getKeyAgg(), edDsaData.getKeyPair());
    }

    public EdDsaKeygen(String keygenParam, AuthParam authParam, Continuation<? super EdDsaKeygen> completion) {
        super(2, (Continuation) completion);
        this.keygenParam = keygenParam;
        this.authParam = authParam;
    }
}
