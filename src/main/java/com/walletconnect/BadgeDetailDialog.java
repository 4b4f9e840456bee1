/*
 * Shows one badge in a centered, full-width dialog with its icon, an optional level icon, its
 * name, the date it was obtained and an avatar toggle, plus share and download buttons. The view
 * binding is built lazily from the layout under R.id.container and is first read in setupViews.
 * setupViews also creates the loading dialog, wires the click listeners, binds avatarHelper and
 * logs a badge_detail analytics event. showLoading and hideLoading depend on setupViews having run
 * first. onConfirmClick runs the optional onDismiss callback before dismissing, and
 * onDetachedFromWindow releases the helper that setupViews bound.
 */
package com.walletconnect;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.pridadex.ui.main.badge.domains.Badge;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeDetailDialog extends BaseDialog implements BadgeAvatarHelper.Callback {

    public static final int STABLE = 0;

    public final Badge badge;

    /**
     * Created in the constructor but evaluated on the first getValue, which looks views up with
     * findViewById. setupViews is the reader here, so the layout from getLayoutId must be in place
     * by then. Any required child that is absent throws NullPointerException naming that view.
     */
    public final Lazy<DialogBadgeInfoLayoutBinding> binding$delegate;
    /**
     * When true, setupViews hides the avatar toggle and the action row, and analytics records
     * from=card instead of my.
     */
    public final boolean fromCard;

    /**
     * Stays null until setupViews assigns it; showLoading and hideLoading throw
     * UninitializedPropertyAccessException if they are called earlier.
     */
    public LoadingDialog2 mLoadingDialog;
    /**
     * May be null; only onConfirmClick invokes it, right before dismiss.
     */
    public final Function0<Unit> onDismiss;

    /**
     * Bound with this dialog as its callback at the end of setupViews and released in
     * onDetachedFromWindow.
     */
    public final BadgeAvatarHelper avatarHelper;

    public BadgeDetailDialog(Context context, Badge badge, Function0<Unit> onDismiss, boolean fromCard) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(badge, "badge");
        this.badge = badge;
        this.onDismiss = onDismiss;
        this.fromCard = fromCard;
        // Binds the views of the dialog layout on first access
        this.binding$delegate = LazyKt.lazy(new Function0<DialogBadgeInfoLayoutBinding>() {
            @Override
            public final DialogBadgeInfoLayoutBinding invoke() {
                View rootView = BadgeDetailDialog.this.findViewById(com.meta.avive.R.id.container);
                // i always holds the id checked last, so when a lookup returns null the exception
                // names that view. For example, if badge_iv is absent, the checks stop there and
                // the message ends with badge_iv's resource name.
                int i = com.meta.avive.R.id.action_container;
                LinearLayout actionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.action_container);
                if (actionContainer != null) {
                    i = com.meta.avive.R.id.avatar_tv;
                    TextView avatarTv = (TextView) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.avatar_tv);
                    if (avatarTv != null) {
                        i = com.meta.avive.R.id.badge_iv;
                        ImageView badgeIv = (ImageView) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.badge_iv);
                        if (badgeIv != null) {
                            // The root is cast only after three children were found; a root that
                            // is not a LinearLayout throws ClassCastException here.
                            LinearLayout rootLayout = (LinearLayout) rootView;
                            i = com.meta.avive.R.id.download_iv;
                            ImageView downloadIv = (ImageView) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.download_iv);
                            if (downloadIv != null) {
                                i = com.meta.avive.R.id.level_iv;
                                ImageView levelIv = (ImageView) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.level_iv);
                                if (levelIv != null) {
                                    i = com.meta.avive.R.id.ll_name_container;
                                    // ll_name_container must exist for the lookups to continue,
                                    // even though it is not passed to the binding.
                                    LinearLayout nameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.ll_name_container);
                                    if (nameContainer != null) {
                                        i = com.meta.avive.R.id.name_tv;
                                        TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.name_tv);
                                        if (nameTv != null) {
                                            i = com.meta.avive.R.id.set_avatar_container;
                                            LinearLayout setAvatarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.set_avatar_container);
                                            if (setAvatarContainer != null) {
                                                i = com.meta.avive.R.id.set_avatar_iv;
                                                ImageView setAvatarIv = (ImageView) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.set_avatar_iv);
                                                if (setAvatarIv != null) {
                                                    i = com.meta.avive.R.id.share_iv;
                                                    ImageView shareIv = (ImageView) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.share_iv);
                                                    if (shareIv != null) {
                                                        i = com.meta.avive.R.id.time_tv;
                                                        TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, com.meta.avive.R.id.time_tv);
                                                        if (timeTv != null) {
                                                            // Every lookup succeeded, so the root and ten
                                                            // children go into the binding in constructor order.
                                                            return new DialogBadgeInfoLayoutBinding(rootLayout, actionContainer, avatarTv, badgeIv, downloadIv, levelIv, nameTv, setAvatarContainer, setAvatarIv, shareIv, timeTv);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = rootView.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        });
        this.avatarHelper = new BadgeAvatarHelper();
    }

    @Override
    public final void onConfirmClick() {
        Function0<Unit> onDismiss = this.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
        // Dismisses even when onDismiss is null, and only after the callback has run.
        dismiss();
    }

    @Override
    public final void setupViews() {
        Object listener = LoadingDialog2.listener;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new loading dialog is made on each setupViews call, replacing any earlier one.
        this.mLoadingDialog = new LoadingDialog2(context);
        // The lazy initializer either returns a binding or throws, so the null check below passes
        // whenever this line returns.
        DialogBadgeInfoLayoutBinding binding = this.binding$delegate.getValue();
        if (binding != null) {
            // Glide loads the icon asynchronously, so the image can appear after setupViews
            // returns.
            Glide.with(binding.badgeIv).load(this.badge.getIcon()).into(binding.badgeIv);
            // A null or empty level icon hides the level image entirely.
            if (TextUtils.isEmpty(this.badge.getLevelIcon())) {
                binding.levelIv.setVisibility(View.GONE);
            } else {
                binding.levelIv.setVisibility(View.VISIBLE);
                Glide.with(binding.levelIv).load(this.badge.getLevelIcon()).into(binding.levelIv);
            }
            binding.nameTv.setText(this.badge.getName());
            TextView textView = binding.timeTv;
            String pattern = "dd.MM.yyyy";
            // The shared formatter is created once, on first use
            if (DateFormatUtils.dateFormat == null) {
                synchronized (DateFormatUtils.class) {
                    if (DateFormatUtils.dateFormat == null) {
                        String formatPattern = TextUtils.isEmpty("dd.MM.yyyy") ? "yyyy-MM-dd" : pattern;
                        // Locale.US keeps the formatted digits the same whatever the device
                        // locale.
                        DateFormatUtils.dateFormat = new SimpleDateFormat(formatPattern, Locale.US);
                    }
                }
            }
            DateFormat dateFormat = DateFormatUtils.dateFormat;
            // getObtainTime is in seconds. Multiplying by 1000L gives milliseconds for Date and
            // makes the product a long; for example, 90 becomes 90000. The formatted date fills
            // the argument of the get_time string.
            String timeText = getContext().getString(com.meta.avive.R.string.get_time, dateFormat.format(new Date(this.badge.getObtainTime() * 1000L)));
            textView.setText(timeText);
            // One flag drives three views. When the badge already is the avatar, the container is
            // selected, the set icon is hidden and the label reads cancel_badge_avatar. Otherwise
            // the icon shows and the label reads set_badge_avatar.
            binding.setAvatarContainer.setSelected(this.badge.isAvatar());
            binding.setAvatarIv.setVisibility(this.badge.isAvatar() ? View.GONE : View.VISIBLE);
            binding.avatarTv.setText(getContext().getString(this.badge.isAvatar() ? com.meta.avive.R.string.cancel_badge_avatar : com.meta.avive.R.string.set_badge_avatar));
            binding.setAvatarContainer.setOnClickListener(new SearchClickListener(this, 1));
            // DispatchingClickListener2 case 1 (an R8 group whose other cases need the login and
            // wallet screens): downloads the share image, then shares it.
            binding.shareIv.setOnClickListener(v -> {
                showLoading();
                // The file goes to the app cache directory and is named by the current time in
                // milliseconds, for example 1234_download_to_save.jpg, so taps in different
                // milliseconds write to different files.
                java.io.File file = new java.io.File(FileUtils.getCacheDirectory(AppContext.getContext()), System.currentTimeMillis() + "_download_to_save.jpg");
                FileDownloader.getInstance().download(badge.getIconShare(), file, new BadgeImageDownloadCallback(this));
            });
            binding.downloadIv.setOnClickListener(new CloseClickListener(this, 0));
            // Applied after the listeners are set, so in card mode the avatar toggle and action
            // row are wired but hidden.
            if (this.fromCard) {
                binding.setAvatarContainer.setVisibility(View.GONE);
                binding.actionContainer.setVisibility(View.GONE);
            }
            this.avatarHelper.bind(getContext(), this);
        }
        // Logged on every setupViews call, outside the binding check; type is box when isTypeOne
        // is true and badge otherwise.
        Bundle bundle = new Bundle();
        bundle.putString("from", this.fromCard ? "card" : "my");
        bundle.putString("type", this.badge.isTypeOne() ? "box" : "badge");
        AnalyticsTracker.getInstance().logEvent(bundle, "badge_detail");
    }

    @Override
    public final int getLayoutId() {
        // This layout must contain R.id.container and every child the lazy binding requires, or
        // the first binding read throws.
        return com.meta.avive.R.layout.dialog_badge_info_layout;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        if (window != null) {
            // Runs each time the dialog attaches, sizing the window to full width and content
            // height before centering it.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.gravity = Gravity.CENTER;
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the bind made in setupViews once the dialog leaves the window.
        this.avatarHelper.release();
    }

    @Override
    public final void showLoading() {
        LoadingDialog2 loadingDialog = this.mLoadingDialog;
        if (loadingDialog != null) {
            DialogUtils.show(loadingDialog);
        } else {
            // Reached only if setupViews has not yet created the loading dialog; the helper always
            // throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
            throw null;
        }
    }

    @Override
    public final void hideLoading() {
        LoadingDialog2 loadingDialog = this.mLoadingDialog;
        if (loadingDialog != null) {
            DialogUtils.dismiss(loadingDialog);
        } else {
            // Has the same precondition as showLoading: setupViews must already have run.
            Intrinsics.throwUninitializedPropertyAccessException("mLoadingDialog");
            throw null;
        }
    }
}
