/*
 * A click listener that passes each clicked view to its ClickTarget's handleClick method and holds
 * no other state.
 */
package com.walletconnect;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {

   public final ClickTarget target;

   public ClickForwarder(ClickTarget clickTarget) {
      this.target = clickTarget;
   }

   @Override
   public void onClick(View view) {
      target.handleClick(view);
   }
}
