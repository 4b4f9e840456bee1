package com.zendetor.gui.ui.swap

import android.text.TextUtils
import com.zendetor.gui.ParticleWallet.getWalletAddress
import android.widget.ImageView
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.base.isEvmNativeAddress
import com.zendetor.gui.ParticleWallet
import com.zendetor.gui.R
import com.zendetor.gui.utils.Constants
import com.walletconnect.n90
import com.walletconnect.q02
import com.walletconnect.tw4

/**
 * When isFromToken is true, viewModel.d_3 and the bottom views are replaced; otherwise viewModel.c
 * and the top views are.
 */
internal suspend fun reloadTokenCoroutine(
    isFromToken: Boolean,
    tokenAddress: String,
    activity: SwapActivity,
) {
    val binding = activity.binding
    if (isFromToken) {
        // Native addresses are looked up in the token-info table for the current wallet and chain;
        // other addresses are looked up in the SPL token table.
        if (tokenAddress.isEvmNativeAddress()) {
            val tokenInfo = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleNetwork.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                tokenAddress
            )
            val swapInput = SwapActivity.SwapTokenInfo(
                address = tokenAddress,
                name = tokenInfo.tokenInfo.tokenSymbol!!,
                icon = tw4.b(tokenInfo, null),
                decimal = tokenInfo.tokenInfo.decimals
            )
            activity.viewModel.d_3 = swapInput
            activity.refreshBottomToken()
            activity.resetCountdown()
        } else {
            // Throws when this chain has no stored entry for the address.
            val splToken = DBService.splTokenDao.getSplToken(
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                tokenAddress
            )!!

            val symbol = splToken.symbol
            val decimal = splToken.decimals
            val swapInput = SwapActivity.SwapTokenInfo(
                address = tokenAddress,
                name = symbol,
                icon = loadTokenIcon(binding.ivBottomTokenIcon, splToken.address, splToken.logoURI),
                decimal = decimal
            )
            activity.viewModel.d_3 = swapInput
            activity.refreshBottomToken()
            activity.resetCountdown()
            activity.resetSwapInfo()
        }
    } else {
        if (tokenAddress.isEvmNativeAddress()) {
            val tokenInfo = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleNetwork.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                tokenAddress
            )
            val swapInput = SwapActivity.SwapTokenInfo(
                address = tokenAddress,
                name = tw4.d(tokenInfo),
                icon = tw4.b(tokenInfo, null),
                decimal = tokenInfo.tokenInfo.decimals
            )
            activity.viewModel.c = swapInput
        } else {
            val splToken = DBService.splTokenDao.getSplToken(
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                tokenAddress
            )!!

            val symbol = splToken.symbol
            val decimal = splToken.decimals
            val swapInput = SwapActivity.SwapTokenInfo(
                address = tokenAddress,
                name = symbol,
                icon = loadTokenIcon(binding.ivTopTokenIcon, splToken.address, splToken.logoURI),
                decimal = decimal
            )
            activity.viewModel.c = swapInput
        }
        // Runs after either branch, so the top token is redrawn and binding.e is cleared whichever
        // lookup was used.
        activity.refreshTopToken()
        binding.e.setText("")

        activity.refreshBottomToken()
        // Runs after the bottom token refresh, so the max amount is recomputed for the new top
        // token.
        activity.refreshMaxAmount()
    }
}

// Shows the token logo, the chain icon for the native token or a placeholder, and returns the image source used.
private fun loadTokenIcon(imageView: ImageView, token: String, logoURI: String): Any {
    var logo = logoURI
    // An empty logo falls back to a placeholder for non-native tokens, or to the chain icon for
    // the native token.
    if (TextUtils.isEmpty(logo)) {
        if (token != Constants.NATIVE) {
            val placeholder = R.drawable.pn_ic_token_normal
            val imageLoader = n90.j(imageView.context)
            val request = q02.a(imageView.context)
            request.c = placeholder
            request.e(imageView)
            imageLoader.b(request.a())
            // Returns early so that the logo request below does not replace the placeholder
            // request.
            return placeholder
        }
        logo = ParticleNetwork.getChainInfo().icon
    }
    val imageLoader = n90.j(imageView.context)
    val request = q02.a(imageView.context)
    // request.c takes either a drawable resource id or a logo string, which is why the return type
    // is Any.
    request.c = logo
    request.e(imageView)
    imageLoader.b(request.a())
    return logo
}
