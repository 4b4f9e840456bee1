/*
 * Builds a bottom share panel: the dialog is created with a share theme, its window is stretched
 * to full width at the bottom over a dimmed backdrop, and setupPlatforms fills the layout's
 * container with one row per available platform from SharePlatformRegistry. Rows follow the
 * registry's insertion order, show each platform's icon with its registry key as the label, and
 * hand taps to PlatformClickListener together with this fragment. The cancel view just dismisses
 * the dialog.
 */
package com.android.share.sdk.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.common.ui.ui.fragments.BaseDialogFragment;
import com.walletconnect.PlatformClickListener;
import com.walletconnect.DisplayUtils;
import com.walletconnect.SharePlatform;
import com.walletconnect.ShareStyles;
import com.walletconnect.ShareLayouts;
import com.walletconnect.ShareIds;
import com.walletconnect.SharePlatformRegistry;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * 底部分享面板
 */
public class ShareDialogFragment extends BaseDialogFragment {

    @Override
    public final void setupPlatforms(@Nullable Bundle savedInstanceState) {
        // dismissAllowingStateLoss does not throw if the host state is already saved, so a late
        // tap on cancel cannot crash.
        getView(ShareIds.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialogFragment.this.dismissAllowingStateLoss();
            }
        });

        ViewGroup platformsContainer = (ViewGroup) getView(ShareIds.share_platforms_container);
        LayoutInflater inflater = getLayoutInflater();

        // 遍历所有可用的平台
        SharePlatformRegistry registry = SharePlatformRegistry.instance;
        // Copies only non-null entries whose available() is true; both maps are LinkedHashMaps, so
        // the registry's insertion order is kept for the rows.
        LinkedHashMap<String, SharePlatform> availablePlatforms = new LinkedHashMap<>();
        LinkedHashMap allPlatforms = registry.platforms;
        for (String name : (Set<String>) allPlatforms.keySet()) {
            SharePlatform candidate = (SharePlatform) allPlatforms.get(name);
            if (candidate != null && candidate.available()) {
                availablePlatforms.put(name, candidate);
            }
        }
        // An empty set means no filter, so every available platform gets a row; a non-empty set
        // would limit rows to the names it holds.
        HashSet<String> displayPlatforms = new HashSet<>();
        for (String platformName : availablePlatforms.keySet()) {
            // 指定了要显示的平台时，只显示其中的平台
            if (displayPlatforms.size() > 0 && !displayPlatforms.contains(platformName)) {
                continue;
            }
            // Inflated with the container as parent so its layout params apply, but not attached
            // yet; addView below attaches it.
            View platformItemView = inflater.inflate(ShareLayouts.share_platform_item, platformsContainer, false);
            SharePlatform platform = availablePlatforms.get(platformName);
            if (platform == null) {
                continue;
            }

            ImageView platformIconVIew = platformItemView.findViewById(ShareIds.share_platform_icon_iv);
            platformIconVIew.setImageResource(platform.getIconResId());
            // Case-sensitive match on the registry key; only that entry gets 2 dp of padding on
            // every side, which shrinks its icon within the same bounds.
            if (platformName.equals("Whatsapp")) {
                int padding = DisplayUtils.dpToPx(2.0f);
                platformIconVIew.setPadding(padding, padding, padding, padding);
            }

            TextView platformNameView = platformItemView.findViewById(ShareIds.share_platform_name_tv);
            platformNameView.setText(platformName);
            platformsContainer.addView(platformItemView);
            // 监听
            platformItemView.setOnClickListener(new PlatformClickListener(this, platformName, platform));
        }
    }

    @Override
    public final int getLayoutId() {
        return ShareLayouts.share_layout_bottom_panel;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        // Without a window there is nothing to size, so the dialog keeps its theme defaults.
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width at the bottom; the content behind is dimmed to half.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        attributes.gravity = Gravity.BOTTOM;
        attributes.dimAmount = 0.5f;
        // The edited params take effect only once they are passed back through setAttributes.
        window.setAttributes(attributes);
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), ShareStyles.sharesdk_dialog_fragment_theme);
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
