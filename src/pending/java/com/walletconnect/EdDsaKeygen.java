package com.walletconnect;

import com.zendetor.mpc.MPCNative;
import com.zendetor.mpc.data.AuthParam;
import com.zendetor.mpc.data.EdDsaData;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs the EdDSA keygen as a coroutine body. The body has no suspension points, so a single
 * invokeSuspend call goes from start to result.
 */
@DebugMetadata(c = "com.zendetor.mpc.EdDsa$Companion$gen$2", f = "EdDsa.kt", l = {}, m = "invokeSuspend")
public final class EdDsaKeygen extends SuspendLambda implements SuspendFunction2 {
    public final String keygenParam;
    public final AuthParam authParam;

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        // Each call makes a fresh instance that carries the same keygenParam and authParam. The
        // scope argument obj is not used.
        return (Continuation2<Unit>) (Continuation2) new EdDsaKeygen(keygenParam, authParam, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope arrives as obj and the continuation as obj2. This is the order that the arity
        // 2 passed to super declares.
        return ((EdDsaKeygen) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, that failure is rethrown here before any
        // native work starts.
        ResultKt.throwOnFailure(obj);
        Gson gson = JsonCodec.GSON;
        String authParamJson = JsonCodec.toJson(gson, this.authParam);
        String key = MPCNative.eddsaKeygen(this.keygenParam, authParamJson);
        // The server error check must run before parsing, so that an error payload is never read
        // as EdDsaData.
        AnnotationAndCryptoUtils.checkServerError(key);
        EdDsaData edDsaData = (EdDsaData) gson.fromJson(key, new EdDsaDataType().getType());
        // Only the id, keyAgg and keyPair fields of the parsed data are carried into BackupData.
        return new BackupData(edDsaData.getId(), edDsaData.getKeyAgg(), edDsaData.getKeyPair());
    }

    public EdDsaKeygen(String keygenParam, AuthParam authParam, Continuation2<? super EdDsaKeygen> continuation2) {
        super(2, (Continuation2) continuation2);
        this.keygenParam = keygenParam;
        this.authParam = authParam;
    }
}
