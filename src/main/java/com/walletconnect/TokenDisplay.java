package com.walletconnect;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.zendetor.api.infrastructure.db.result.TokenInfoJoinSplTokenRates;
import com.zendetor.base.ParticleNetwork;
import com.zendetor.gui.R;
import com.zendetor.gui.utils.Constants;

import kotlin.jvm.internal.Intrinsics;

/**
 * A token's name and logo as the wallet screens show them (tw4; these two members were merged by
 * R8 into TokenDisplayUtils, whose other members are unrelated).
 */
public final class TokenDisplay {
    private TokenDisplay() {
    }

    /**
     * Falls back from the chain's native name to the symbol, then to the first five address
     * characters plus "...". For example, "0x1234abcd" gives "0x123...". An address of five
     * characters or fewer gives an empty string.
     */
    public static String tokenDisplayName(TokenInfoJoinSplTokenRates tokenInfoJoinSplTokenRates) {
        String str;
        if (Intrinsics.areEqual(tokenInfoJoinSplTokenRates.getTokenInfo().getAddress(), Constants.INSTANCE.getNATIVE())) {
            str = ParticleNetwork.INSTANCE.getChainInfo().getNativeCurrency().getSymbol();
        } else if (!TextUtils.isEmpty(tokenInfoJoinSplTokenRates.getSymbol())) {
            str = tokenInfoJoinSplTokenRates.getSymbol();
            Intrinsics.checkNotNull(str);
        } else if (tokenInfoJoinSplTokenRates.getTokenInfo().getAddress().length() > 5) {
            String substring = tokenInfoJoinSplTokenRates.getTokenInfo().getAddress().substring(0, 5);
            str = substring + "...";
        } else {
            str = "";
        }
        return str;
    }

    /**
     * Returns the logo URI, the chain icon, or the default drawable id, whether or not imageView
     * is null.
     */
    public static Object loadTokenLogo(TokenInfoJoinSplTokenRates tokenInfoJoinSplTokenRates, @Nullable ImageView imageView) {
        Object icon;
        if (TextUtils.isEmpty(tokenInfoJoinSplTokenRates.getLogoURI())) {
            if (Intrinsics.areEqual(tokenInfoJoinSplTokenRates.getTokenInfo().getAddress(), Constants.INSTANCE.getNATIVE())) {
                String chainIcon = ParticleNetwork.INSTANCE.getChainInfo().getIcon();
                icon = chainIcon;
                if (imageView != null) {
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    imageLoader.enqueue(new ImageRequest.Builder(imageView.getContext()).data(chainIcon).target(imageView).build());
                }
            } else {
                if (imageView != null) {
                    Integer obj = R.drawable.pn_ic_token_normal;
                    ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                    imageLoader.enqueue(new ImageRequest.Builder(imageView.getContext()).data(obj).target(imageView).build());
                }
                icon = R.drawable.pn_ic_token_normal;
            }
        } else {
            if (imageView != null) {
                String logoURI = tokenInfoJoinSplTokenRates.getLogoURI();
                ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
                imageLoader.enqueue(new ImageRequest.Builder(imageView.getContext()).data(logoURI).target(imageView).build());
            }
            icon = tokenInfoJoinSplTokenRates.getLogoURI();
            Intrinsics.checkNotNull(icon);
        }
        return icon;
    }
}
