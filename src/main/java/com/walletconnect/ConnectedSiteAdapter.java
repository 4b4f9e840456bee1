/*
 * RecyclerView adapter that lists connected sign sessions, one row per session, showing the site's
 * URL or name, its first icon loaded through Coil, and a disconnect action. onCreateViewHolder
 * inflates the same row layout for every row, and SiteViewHolder looks up that row's views once.
 * onBindViewHolder then fills those views from the session at that position. Disconnect taps go
 * through the listener field, which is read only at tap time and may stay null. Callers fill the
 * public items list directly, and the adapter itself never notifies RecyclerView of changes.
 */
package com.walletconnect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

import com.zendetor.gui.R;
import com.walletconnect.android.Core;
import com.walletconnect.sign.client.Sign;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class ConnectedSiteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives disconnect taps. While it is null, taps on the disconnect text do nothing.
     */
    public OnSiteClickListener listener;
    /**
     * Items are cast to Sign.Model.Session when bound. Any other element type throws
     * ClassCastException.
     */
    public ArrayList items = new ArrayList<>();

    /**
     * Holds the row's five views, each looked up once per inflated row. Each lookup throws
     * NullPointerException if the layout lacks that id, so every id used here must stay in the row
     * layout.
     */
    public static final class SiteViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView nameText;
        public final TextView disconnectText;
        public final View topLine;
        public final View bottomLine;

        public SiteViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.ivIcon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ivIcon)");
            this.icon = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tvWalletName);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvWalletName)");
            this.nameText = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tvDiconnect);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvDiconnect)");
            this.disconnectText = (TextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.viewLine);
            Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.viewLine)");
            this.topLine = findViewById4;
            View findViewById5 = view.findViewById(R.id.viewLine2);
            Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.viewLine2)");
            this.bottomLine = findViewById5;
        }
    }

    /**
     * Called with the session bound to the row whose disconnect text was tapped.
     */
    public interface OnSiteClickListener {
        void onDisconnect(Sign.Model.Session site);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        String name;
        String url;
        String iconUrl = null;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        SiteViewHolder siteViewHolder = (SiteViewHolder) viewHolder;
        final Sign.Model.Session site = (Sign.Model.Session) this.items.get(i);
        Core.Model.AppMetaData metaData = site.getMetaData();
        Core.Model.AppMetaData siteMetaData = site.getMetaData();
        // Shows the site's URL when it has one, otherwise its name
        if (metaData == null || (url = metaData.getUrl()) == null || url.length() == 0) {
            if (siteMetaData != null) {
                name = siteMetaData.getName();
            } else {
                name = null;
            }
        } else {
            if (siteMetaData != null) {
                name = siteMetaData.getUrl();
            } else {
                name = null;
            }
        }
        siteViewHolder.nameText.setText(name);
        // Any failure while choosing the icon or queuing its load is only printed, so the row
        // still binds. An empty icon list is treated like a missing one.
        try {
            ImageView imageView = ((SiteViewHolder)viewHolder).icon;
            if (siteMetaData != null) {
                List<String> icons = siteMetaData.getIcons();
                if (icons != null && !icons.isEmpty()) {
                    iconUrl = icons.get(0);
                }
            }
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            // The same empty-favicon drawable is shown while the icon loads and when the load
            // fails. That includes the case where the data is null.
            int emptyIcon = R.drawable.pn_fav_empty;
            builder.placeholder(emptyIcon);
            builder.error(emptyIcon);
            builder.transformations(new CircleCropTransformation());
            // Only the first icon is used. It stays null when the metadata is null or its icon
            // list is null or empty.
            builder.data(iconUrl);
            builder.target(imageView);
            imageLoader.enqueue(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captures the session from this bind but reads the listener only when tapped, so a
        // listener set after binding still gets the tap.
        final class DisconnectClick extends Lambda<Unit> implements Function1<View, Unit> {
            public DisconnectClick() {
                super(1);
            }

            @Override
            public final Unit invoke(View obj) {
                Intrinsics.checkNotNullParameter(obj, "it");
                OnSiteClickListener siteClickListener = ConnectedSiteAdapter.this.listener;
                if (siteClickListener != null) {
                    siteClickListener.onDisconnect(site);
                }
                return Unit.INSTANCE;
            }
        }
        // Each bind builds a new handler for this row's session and attaches it through
        // ClickExt.throttleClick.
        ClickExt.throttleClick(siteViewHolder.disconnectText, new DisconnectClick());
        // The last row shows only its bottom line, and every other row shows only its top line.
        // For example, with 3 items only position 2 shows the bottom line. INVISIBLE
        // keeps the line's space.
        int size = this.items.size() - 1;
        View view = ((SiteViewHolder)viewHolder).bottomLine;
        View view2 = ((SiteViewHolder)viewHolder).topLine;
        if (i == size) {
            view2.setVisibility(View.INVISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            view2.setVisibility(View.VISIBLE);
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.pn_item_connected_site, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewInflate, "v");
        return new SiteViewHolder(viewInflate);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
