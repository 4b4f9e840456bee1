/*
 * Handles clicks in two ways, chosen by the integer type it was built with. Type 0 opens a user's
 * digital identity link in an in-app browser from a fragment's activity and then logs a profile
 * link click event. Any other type handles a tap on a splash banner: it clears the countdown's
 * queued work, may rewrite the splash activity's intent to view the banner link for a valid user,
 * then lets the splash screen continue. The target and payload are cast according to the type, so
 * whoever builds the listener must pair them to match the type, or the click fails with a
 * ClassCastException.
 */
package com.walletconnect;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.pridadex.ui.main.airdrop.domain.BannerData;
import com.pridadex.ui.main.airdrop.domain.UserDigitalIdentity;
import com.pridadex.ui.main.me.MeFragment;
import com.pridadex.ui.splash.SplashActivity;
import com.pridadex.ui.splash.SplashCountdown;
import com.pridadex.ui.web.AviveJSBrowserActivity;

import java.net.URLEncoder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DispatchingClickListener implements View.OnClickListener {
    /**
     * 0 selects the profile link branch; every other value selects the splash banner branch.
     */
    public final int type;
    /**
     * A MeFragment when type is 0, otherwise a SplashCountdown.
     */
    public final Object target;
    /**
     * A UserDigitalIdentity when type is 0, otherwise the BannerData that was tapped.
     */
    public final Object payload;

    public DispatchingClickListener(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int type = this.type;
            Object payload = this.payload;
            Object target = this.target;
            switch (type) {
                case 0:
                    MeFragment fragment = (MeFragment) target;
                    UserDigitalIdentity identityLink = (UserDigitalIdentity) payload;
                    int i = MeFragment.DEFAULT_INDEX;
                    Intrinsics.checkNotNull(fragment, "this$0");
                    FragmentActivity activity = fragment.getActivity();
                    // With no attached activity the browser is not opened, but the analytics event
                    // is still logged.
                    if (activity != null) {
                        AviveJSBrowserActivity.Companion.getClass();
                        AviveJSBrowserActivity.Launcher.launch(activity, identityLink.link);
                    }
                    AnalyticsTracker.getInstance().logEvent("click_profile_link");
                    return;
                default:
                    SplashCountdown countdown = (SplashCountdown) target;
                    BannerData splashImage = (BannerData) payload;
                    Intrinsics.checkNotNull(countdown, "this$0");
                    Intrinsics.checkNotNull(splashImage, "$splashImage");
                    // Passing null removes every callback and message queued on the countdown's
                    // handler, so none of them runs after the tap.
                    countdown.handler.removeCallbacksAndMessages(null);
                    SplashCountdown.SkipListener skipListener = countdown.listener;
                    // Without a skip listener the tap has no further effect.
                    if (skipListener != null) {
                        boolean enabled = AppSettings2.instance.hasValidUser();
                        SplashActivity activity2 = ((SplashActivity.SplashNavigator) skipListener).activity;
                        // Only a valid user gets the banner link placed on the intent; otherwise
                        // the splash screen continues with its intent unchanged.
                        if (enabled) {
                            String str = splashImage.link;
                            String string;
                            if (str.startsWith("exampleapp://")) {
                                string = str;
                            } else if ("outside".equals(splashImage.linkType)) {
                                PhoneBrowserHandler.INSTANCE.getClass();
                                string = "exampleapp://openapp?page=open_phone_browser&data=" + URLEncoder.encode(str, "utf-8");
                            } else {
                                string = LinkResolver.INSTANCE.resolve(str);
                            }
                            Intent intent = activity2.getIntent();
                            Intrinsics.checkNotNull(intent, "intent");
                            Uri parse = Uri.parse(string);
                            boolean isHttp = false;
                            if (parse != null) {
                                String uriText = parse.toString();
                                // The prefix check is case-sensitive, and it matches both http and
                                // https.
                                if (uriText != null && StringsKt.startsWith(uriText, "http", false)) {
                                    isHttp = true;
                                }
                            }
                            // A link that starts with http is passed through LinkResolver again
                            // before it is used. Any other link is used as parsed.
                            Uri destination = isHttp ? Uri.parse(LinkResolver.INSTANCE.resolve(parse.toString())) : parse;
                            if (parse != null) {
                                intent.setData(destination);
                                intent.setAction("android.intent.action.VIEW");
                            }
                        }
                        int i2 = SplashActivity.LAUNCH_FLAG;
                        // This runs whether or not the intent was rewritten, so the splash screen
                        // always continues once the skip listener exists.
                        activity2.proceed();
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of generic erasure the cast is never checked, so the original throwable is
        // thrown unchanged; the RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
