/*
 * Holds the state of one suspended call. label records where to resume, and result holds the value
 * passed back in. invokeSuspend stores the result, sets the top bit of label and calls back into
 * SwapActivity with this object.
 */
package com.walletconnect;

import com.zendetor.gui.ui.swap.SwapActivity;

@DebugMetadata(
   c = "com.zendetor.gui.ui.swap.SwapActivity",
   f = "SwapActivity.kt",
   l = {186, 190, 191, 199, 200, 205},
   m = "initNativeTokenInfo"
)
public final class InitNativeTokenInfoContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SwapActivity activity;
   public Object savedState;
   public SwapActivity swapActivity;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SwapActivity.a(activity, this);
   }

   public InitNativeTokenInfoContinuation(SwapActivity activity, Continuation2<? super InitNativeTokenInfoContinuation> completion) {
      super((Continuation2)completion);
      this.activity = activity;
   }
}
