/*
 * Coroutine continuation state for TokenTransEvmRemoteMediator.getTransFromServer. Resuming stores
 * the result and re-enters that method with this object.
 */
package com.walletconnect;

@DebugMetadata(c = "com.zendetor.gui.data.network.TokenTransEvmRemoteMediator", f = "TokenTransEvmRemoteMediator.kt", l = 78, m = "getTransFromServer")
public final class TransFromServerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final TokenTransEvmRemoteMediator this$0;

    public TransFromServerContinuation(TokenTransEvmRemoteMediator tokenTransEvmRemoteMediator, Continuation<? super TransFromServerContinuation> continuation) {
        super(continuation);
        this.this$0 = tokenTransEvmRemoteMediator;
    }

    @Override // com.walletconnect.ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so the suspend function
        // can tell it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getTransFromServer(this);
    }
}
