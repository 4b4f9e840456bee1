/*
 * Opens the wallet screen as a zero-argument Kotlin function. When invoked, it turns off Biconomy
 * mode and routes to the wallet from whichever activity is currently in front. It then hides the
 * loading indicator of the stored BalanceActivity and logs an "enter_wallet" event tagged with
 * type "mpc".
 */
package com.walletconnect;

import android.app.Activity;
import android.os.Bundle;

import com.pridadex.ui.main.balance.BalanceActivity;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.router.PNRouter;
import com.zendetor.gui.router.RouterNavigation;
import com.zendetor.gui.router.RouterPath;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenWalletLambda extends Lambda<Unit> implements Function0<Unit> {
   public final BalanceActivity activity;

   public OpenWalletLambda(BalanceActivity activity) {
      // The arity passed to Lambda is 0, matching Function0's no-argument invoke.
      super(0);
      this.activity = activity;
   }

   @Override
   public final Unit invoke() {
      ParticleNetwork.getBiconomyService().disableBiconomyMode();
      Activity current = ActivityTracker.getInstance().getCurrentActivity();
      RouterNavigation navigation = PNRouter.build(RouterPath.Wallet);
      // Throws NullPointerException when the tracker reports no current activity. In that case
      // navigation, hiding the loader and analytics logging are all skipped.
      Intrinsics.checkNotNullExpressionValue(current, "current");
      navigation.navigation(current);
      this.activity.hideLoading();
      Bundle bundle = new Bundle();
      bundle.putString("type", "mpc");
      AnalyticsTracker.getInstance().logEvent(bundle, "enter_wallet");
      return Unit.INSTANCE;
   }
}
