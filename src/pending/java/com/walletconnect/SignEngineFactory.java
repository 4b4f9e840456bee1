/*
 * Two-argument function used as a single definition that builds a SignEngine. It resolves each
 * constructor argument from the DefinitionScope by passing get the Reflection.a of the needed
 * class, and calls the constructor with them in the order SignEngine takes them. Ten lookups pass
 * a null qualifier; the Logger lookup alone passes the qualifier from
 * ErrorHandler.named(AndroidCommonDITags.LOGGER), so it picks that specific Logger binding.
 */
package com.walletconnect;

import com.walletconnect.android.internal.common.crypto.kmr.KeyManagementRepository;
import com.walletconnect.android.internal.common.di.AndroidCommonDITags;
import com.walletconnect.android.internal.common.model.AppMetaData;
import com.walletconnect.android.internal.common.model.type.JsonRpcInteractorInterface;
import com.walletconnect.android.internal.common.storage.MetadataStorageRepositoryInterface;
import com.walletconnect.android.pairing.client.PairingInterface;
import com.walletconnect.android.pairing.handler.PairingControllerInterface;
import com.walletconnect.foundation.util.Logger;
import com.walletconnect.sign.engine.domain.SignEngine;
import com.walletconnect.sign.json_rpc.domain.GetPendingJsonRpcHistoryEntryByIdUseCase;
import com.walletconnect.sign.json_rpc.domain.GetPendingRequestsUseCase;

public final class SignEngineFactory extends Lambda implements Function2 {

    public static final SignEngineFactory INSTANCE = new SignEngineFactory();

    public SignEngineFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object singleOf, Object it) {
        // The first argument is the scope to resolve from; a non-DefinitionScope throws
        // ClassCastException.
        DefinitionScope f = (DefinitionScope) singleOf;
        Intrinsics.f(f, "$this$single");
        // The parameters are only cast and passed to Intrinsics.f; no value is read from them.
        Intrinsics.f((DefinitionParameters) it, "it");
        JsonRpcInteractorInterface obj = (JsonRpcInteractorInterface) f.get(Reflection.a(JsonRpcInteractorInterface.class), null);
        GetPendingRequestsUseCase obj2 = (GetPendingRequestsUseCase) f.get(Reflection.a(GetPendingRequestsUseCase.class), null);
        GetPendingJsonRpcHistoryEntryByIdUseCase obj3 = (GetPendingJsonRpcHistoryEntryByIdUseCase) f.get(Reflection.a(GetPendingJsonRpcHistoryEntryByIdUseCase.class), null);
        KeyManagementRepository obj4 = (KeyManagementRepository) f.get(Reflection.a(KeyManagementRepository.class), null);
        SessionStore obj5 = (SessionStore) f.get(Reflection.a(SessionStore.class), null);
        ProposalStore obj6 = (ProposalStore) f.get(Reflection.a(ProposalStore.class), null);
        MetadataStorageRepositoryInterface obj7 = (MetadataStorageRepositoryInterface) f.get(Reflection.a(MetadataStorageRepositoryInterface.class), null);
        PairingInterface obj8 = (PairingInterface) f.get(Reflection.a(PairingInterface.class), null);
        PairingControllerInterface obj9 = (PairingControllerInterface) f.get(Reflection.a(PairingControllerInterface.class), null);
        AppMetaData obj10 = (AppMetaData) f.get(Reflection.a(AppMetaData.class), null);
        // Eleven arguments: the ten values above, then the named Logger, in that order.
        return new SignEngine(obj, obj2, obj3, obj4, obj5, obj6, obj7, obj8, obj9, obj10, (Logger) f.get(Reflection.a(Logger.class), ErrorHandler.named(AndroidCommonDITags.LOGGER)));
    }

}
