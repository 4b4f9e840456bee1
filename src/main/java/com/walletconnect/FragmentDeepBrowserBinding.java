/*
 * Binds the in-app browser screen's views once, at construction. These are the title bar with its
 * navigation, address and chain controls, a progress bar, the search home, an error area with a
 * nested binding of its own, and the web view inside a pull-to-refresh layout. Each field is found
 * under root by the id of the same name, so renaming a layout id means changing its lookup here.
 */
package com.walletconnect;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zendetor.gui.view.BlockiesIdenticon;
import com.zendetor.gui.view.PnWebView;

/** Binding of pn_fragment_deep_browser (DAppBrowserFragment: title bar, search home, error page and the web view). */
public final class FragmentDeepBrowserBinding extends LayoutViewsBinding {
    public final LinearLayout titleBar;
    public final ImageView ivBack;
    public final ImageView ivClose;
    public final ImageView ivFavicon;
    public final TextView tvHost;
    public final ImageView ivSearch;
    public final ImageView ivHome;
    public final ImageView ivIcon;
    public final TextView tvChainName;
    public final BlockiesIdenticon ivAddressIcon;
    public final View divider;
    public final ProgressBar progressBar;
    public final LinearLayout homeLayout;
    public final TextView tvSearch;
    public final FrameLayout errorLayout;
    /**
     * errorView is not a view but a binding of its own, built over the child with id errorView;
     * its fields are looked up inside that child.
     */
    public final PnFragmentDeepBrowserErrorBinding errorView;
    public final SmartRefreshLayout refreshLayout;
    public final PnWebView browser;

    public FragmentDeepBrowserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        titleBar = root.findViewById(R.id.titleBar);
        ivBack = root.findViewById(R.id.ivBack);
        ivClose = root.findViewById(R.id.ivClose);
        ivFavicon = root.findViewById(R.id.ivFavicon);
        tvHost = root.findViewById(R.id.tvHost);
        ivSearch = root.findViewById(R.id.ivSearch);
        ivHome = root.findViewById(R.id.ivHome);
        ivIcon = root.findViewById(R.id.ivIcon);
        tvChainName = root.findViewById(R.id.tvChainName);
        ivAddressIcon = root.findViewById(R.id.ivAddressIcon);
        divider = root.findViewById(R.id.divider);
        progressBar = root.findViewById(R.id.progressBar);
        homeLayout = root.findViewById(R.id.homeLayout);
        tvSearch = root.findViewById(R.id.tvSearch);
        errorLayout = root.findViewById(R.id.errorLayout);
        // The nested binding gets the same bindingComponent as this one. It also gets whatever
        // findViewById returns for errorView, so the layout has to contain that child for the
        // nested lookups.
        errorView = new PnFragmentDeepBrowserErrorBinding(bindingComponent, root.findViewById(R.id.errorView));
        refreshLayout = root.findViewById(R.id.refreshLayout);
        browser = root.findViewById(R.id.browser);
    }
}
