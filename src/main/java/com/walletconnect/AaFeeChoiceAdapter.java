/*
 * Shows fee-payment options as list rows, each either a gasless option or a token whose fee and
 * balance come from an Erc4337FeeQuoteItem, and tracks which option is selected. convert draws a
 * row from its item: selection background and check icon, a name and an icon loaded through Coil,
 * the abbreviated token address, fee and balance scaled by the token decimals, and dimming when
 * the option cannot be chosen. A tap on the row container reaches itemClickListener with the row
 * position. setChoicePosition then rewrites the selected flags on the items, which are the state
 * convert reads, and redraws every row.
 */
package com.walletconnect;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zendetor.base.ChainExtKt;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.base.data.FeeQuote;
import com.zendetor.gui.R;
import com.zendetor.gui.ui.dialog.aafee.Erc4337FeeQuoteItem;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import kotlin.jvm.internal.Intrinsics;

public final class AaFeeChoiceAdapter extends BaseQuickAdapter {

    public AaFeeChoiceAdapter() {
        // Rows inflate pn_item_aafee_choice, so that layout must contain every view id convert
        // looks up: llFeeItem, ivSelectStatus, ivIcon, tvName, tvPayment, tvBalance and tvAddress.
        super(R.layout.pn_item_aafee_choice, null);
        new DecimalFormat(",###.##########");
        // The child-click listener below fires only because llFeeItem is registered here as a
        // child-click view.
        this.addChildClickViewIds(new int[]{R.id.llFeeItem});
        setOnItemChildClickListener((adapter, view, position) -> {
            // While no itemClickListener is set, taps are ignored.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    /** Told which row was tapped; AAFeeChoiceFragment selects it. */
    public ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    /** Selects the row at position, if it can be chosen, and clears the others. */
    public final void setChoicePosition(int position) {
        // The cast assumes every item in the adapter data is an Erc4337FeeQuoteItem.
        Erc4337FeeQuoteItem chosen = (Erc4337FeeQuoteItem) getItem(position);
        // Tapping a row that cannot be chosen keeps the current selection rather than clearing it.
        if (!chosen.getSupportChoice()) {
            return;
        }
        for (Object o : getData()) {
            Erc4337FeeQuoteItem item = (Erc4337FeeQuoteItem) o;
            // The comparison is by reference, so only the tapped object ends up selected even if
            // another item holds equal data. For example, rows A, B and C with B tapped end up
            // false, true, false.
            item.setSelected(item == chosen);
        }
        // A full refresh is used because the previously selected row, wherever it is, must be
        // redrawn as well.
        notifyDataSetChanged();
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        Erc4337FeeQuoteItem item = (Erc4337FeeQuoteItem) o;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        // Both branches set the background and the status icon because holders are reused, so
        // skipping either would leave the look of a previous row.
        if (item.isSelected()) {
            ((RelativeLayout)holder.getView(R.id.llFeeItem)).setBackgroundResource(R.drawable.pn_bg_aaitem_selected);
            ImageView statusView = (ImageView)holder.getView(R.id.ivSelectStatus);
            Integer checkedIcon = R.drawable.pn_ic_fee_choice_checked;
            ImageLoader imageLoader = Coil.imageLoader(statusView.getContext());
            imageLoader.enqueue(new ImageRequest.Builder(statusView.getContext()).data(checkedIcon).target(statusView).build());
        } else {
            ImageView statusView = (ImageView)holder.getView(R.id.ivSelectStatus);
            Integer uncheckedIcon = R.drawable.pn_ic_fee_choice_unchecked;
            ImageLoader imageLoader = Coil.imageLoader(statusView.getContext());
            imageLoader.enqueue(new ImageRequest.Builder(statusView.getContext()).data(uncheckedIcon).target(statusView).build());
            ((RelativeLayout)holder.getView(R.id.llFeeItem)).setBackgroundResource(R.drawable.pn_bg_aaitem_nomal);
        }

        // Gasless rows show a fixed name and a free payment and hide balance and address, so no
        // fee quote is read for them.
        if (item.getFeeQuoteType() == FeeQuoteType.Gasless) {
            holder.setText(R.id.tvName, this.getContext().getString(R.string.pn_send_gasless));
            holder.setText(R.id.tvPayment, this.getContext().getString(R.string.pn_free));
            ImageView iconView = (ImageView)holder.getView(R.id.ivIcon);
            Integer gaslessIcon = R.drawable.pn_ic_gasless;
            ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(iconView.getContext());
            builder.transformations(new CircleCropTransformation());
            imageLoader.enqueue(builder.data(gaslessIcon).target(iconView).build());
            holder.setGone(R.id.tvBalance, true);
            holder.setGone(R.id.tvAddress, true);
        } else {
            // Views hidden by a gasless row must be shown again here, since this holder may
            // previously have displayed one.
            holder.setGone(R.id.tvBalance, false);
            holder.setGone(R.id.tvAddress, false);
            holder.setVisible(R.id.tvAddress, true);
            FeeQuote feeQuote = item.getErc4337FeeQuote();
            // Every non-gasless item must carry a fee quote.
            Intrinsics.checkNotNull(feeQuote);

            ImageView iconView;
            String iconUrl;
            ImageLoader imageLoader;
            ImageRequest.Builder builder;
            // The native-coin address takes its symbol and icon from the current chain. Any other
            // token uses its own symbol and logo URI.
            if (ChainExtKt.isEvmNativeAddress(feeQuote.getTokenInfo().getAddress())) {
                ParticleNetwork network = ParticleNetwork.INSTANCE;
                holder.setText(R.id.tvName, network.getChainInfo().getNativeCurrency().getSymbol());
                iconView = (ImageView)holder.getView(R.id.ivIcon);
                iconUrl = network.getChainInfo().getIcon();
                imageLoader = Coil.imageLoader(iconView.getContext());
                builder = new ImageRequest.Builder(iconView.getContext());
                builder.transformations(new CircleCropTransformation());
            } else {
                FeeQuote tokenFeeQuote = item.getErc4337FeeQuote();
                Intrinsics.checkNotNull(tokenFeeQuote);
                holder.setText(R.id.tvName, tokenFeeQuote.getTokenInfo().getSymbol());
                iconView = (ImageView)holder.getView(R.id.ivIcon);
                iconUrl = item.getErc4337FeeQuote().getTokenInfo().getLogoURI();
                imageLoader = Coil.imageLoader(iconView.getContext());
                builder = new ImageRequest.Builder(iconView.getContext());
                builder.transformations(new CircleCropTransformation());
            }
            // Both branches only prepare the request. The image is loaded here, circle-cropped,
            // into ivIcon.
            imageLoader.enqueue(builder.data(iconUrl).target(iconView).build());

            holder.setText(R.id.tvAddress, AddressFormat.abbreviate(item.getErc4337FeeQuote().getTokenInfo().getAddress()));
            // The fee is an integer string in base units, and moving the point by the token
            // decimals gives the display amount. For example, fee 1500000 with 6 decimals becomes
            // 1.500000 before formatDecimal(…, 6), and toPlainString keeps it out of exponent
            // notation. A non-numeric string makes BigInteger throw NumberFormatException.
            BigInteger integer = new BigInteger(item.getErc4337FeeQuote().getFee());
            String feeText = DecimalFormatter.formatDecimal(new BigDecimal(integer).movePointLeft(item.getErc4337FeeQuote().getTokenInfo().getDecimals()), 6).toPlainString();
            holder.setText(R.id.tvPayment, "-" + feeText);

            // Only the exact string "0" takes this shortcut. Other spellings such as "00" go
            // through the scaling path below.
            if (Intrinsics.areEqual(item.getErc4337FeeQuote().getBalance(), "0")) {
                holder.setText(R.id.tvBalance, "0");
            } else {
                BigInteger bigInteger = new BigInteger(item.getErc4337FeeQuote().getBalance());
                holder.setText(R.id.tvBalance, DecimalFormatter.formatDecimal(new BigDecimal(bigInteger).movePointLeft(item.getErc4337FeeQuote().getTokenInfo().getDecimals()), 6).toPlainString());
            }
        }

        // 是否可以选择使用此手续费
        if (item.getSupportChoice()) {
            ((RelativeLayout)holder.getView(R.id.llFeeItem)).setAlpha(1.0F);
        } else {
            ((RelativeLayout)holder.getView(R.id.llFeeItem)).setAlpha(0.3F);
            // Alpha is reset to 1 for choosable rows because holders are reused. Rows that cannot
            // be chosen are dimmed to 30%, and because this runs last, the insufficient-funds
            // message replaces the balance text set above.
            holder.setText(R.id.tvBalance, this.getContext().getString(R.string.pn_insufficient_fund));
        }
    }
}
