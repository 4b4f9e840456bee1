package com.walletconnect;

import android.app.Activity;
import android.os.Bundle;

import com.pridadex.ui.main.balance.BalanceActivity;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.router.PNRouter;
import com.zendetor.gui.router.RouterNavigation;
import com.zendetor.gui.router.RouterPath;

public final class OpenWalletLambda extends AbstractLambda implements nn1 {
   public final BalanceActivity activity;

   public OpenWalletLambda(BalanceActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // Biconomy mode is turned off before the wallet route opens. Navigation starts from the
      // tracked foreground activity, not the stored BalanceActivity.
      ParticleNetwork.getBiconomyService().disableBiconomyMode();
      Activity current = ActivityTracker.getInstance().getCurrentActivity();
      RouterNavigation navigation = PNRouter.build(RouterPath.Wallet);
      t62.e(current, "current");
      navigation.navigation(current);
      // Loading is hidden only after navigation has started, and the event that follows records
      // type "mpc".
      this.activity.hideLoading();
      Bundle bundle = new Bundle();
      bundle.putString("type", "mpc");
      AnalyticsTracker.getInstance().logEvent(bundle, "enter_wallet");
      return mb5.a;
   }
}
