/*
 * Replaces one side of a swap pair with the token at a given address, then redraws the activity.
 * Token details come from the local database. An EVM-native address is looked up in the token-info
 * table by the current wallet address and chain. Any other address is looked up in the SPL-token
 * table for the current chain. Either result becomes a SwapActivity.SwapTokenInfo set on the view
 * model, and the activity's refresh methods are then called in a fixed order. loadTokenIcon serves
 * the SPL path: it starts an image load into the matching icon view and returns the source it
 * chose as the logoURI.
 */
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
import coil.Coil
import coil.request.ImageRequest
import com.walletconnect.TokenDisplay

/**
 * When isFromToken is true, viewModel.toCurrency and the bottom views are replaced; otherwise viewModel.fromCurrency
 * and the top views are.
 */
internal suspend fun reloadTokenCoroutine(
    isFromToken: Boolean,
    tokenAddress: String,
    activity: SwapActivity,
) {
    val binding = activity.binding
    if (isFromToken) {
        if (tokenAddress.isEvmNativeAddress()) {
            // The row and its tokenSymbol are asserted non-null, so an address absent from the
            // table throws before the view model is touched.
            val tokenInfo = DBService.tokenInfoDao.getTokenInfoJoinByAddress(
                ParticleNetwork.getWalletAddress(),
                ParticleNetwork.chainName,
                ParticleNetwork.chainId,
                tokenAddress
            )
            val swapInput = SwapActivity.SwapTokenInfo(
                address = tokenAddress,
                name = tokenInfo!!.tokenInfo.tokenSymbol!!,
                logoURI = TokenDisplay.loadTokenLogo(tokenInfo, null),
                decimals = tokenInfo.tokenInfo.decimals
            )
            activity.viewModel.toCurrency = swapInput
            activity.refreshBottomToken()
            activity.resetCountdown()
        } else {
            // The SPL row is asserted non-null as well, so an unknown address throws here instead
            // of leaving the pair unchanged.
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
                logoURI = loadTokenIcon(binding.ivBottomTokenIcon, splToken.address, splToken.logoURI),
                decimals = decimal
            )
            activity.viewModel.toCurrency = swapInput
            activity.refreshBottomToken()
            activity.resetCountdown()
            // Only this SPL path calls resetSwapInfo after the countdown reset; the native branch
            // above stops at resetCountdown.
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
            // Unlike the bottom-token native branch, the name here comes from
            // TokenDisplay.tokenDisplayName rather than the raw tokenSymbol.
            val swapInput = SwapActivity.SwapTokenInfo(
                address = tokenAddress,
                name = TokenDisplay.tokenDisplayName(tokenInfo!!),
                logoURI = TokenDisplay.loadTokenLogo(tokenInfo, null),
                decimals = tokenInfo.tokenInfo.decimals
            )
            activity.viewModel.fromCurrency = swapInput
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
                logoURI = loadTokenIcon(binding.ivTopTokenIcon, splToken.address, splToken.logoURI),
                decimals = decimal
            )
            activity.viewModel.fromCurrency = swapInput
        }
        // Runs after either branch, so the top token is redrawn and binding.etAmount is
        // cleared whichever lookup was used.
        activity.refreshTopToken()
        binding.etAmount.setText("")

        // The bottom token is redrawn too, and the maximum-amount text is recomputed last, after
        // fromCurrency has been replaced.
        activity.refreshBottomToken()
        activity.refreshMaxAmountStr()
    }
}

// Shows the token logo, the chain icon for the native token or a placeholder, and returns the image source used.
private fun loadTokenIcon(imageView: ImageView, token: String, logoURI: String): Any {
    var logo = logoURI
    if (TextUtils.isEmpty(logo)) {
        // Only an empty logo falls back. For a non-native address, the placeholder drawable's
        // resource id is both loaded and returned. For Constants.NATIVE, logo becomes the current
        // chain's icon and execution continues below. Example: an empty logoURI with token equal
        // to Constants.NATIVE yields the chain icon string.
        if (token != Constants.NATIVE) {
            val placeholder = R.drawable.pn_ic_token_normal
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
            request.data(placeholder)
            request.target(imageView)
            imageLoader.enqueue(request.build())
            return placeholder
        }
        logo = ParticleNetwork.getChainInfo().icon
    }
    val imageLoader = Coil.imageLoader(imageView.context)
    val request = ImageRequest.Builder(imageView.context)
    // request.data takes either a drawable resource id or a logo string, which is why the return type
    // is Any.
    request.data(logo)
    request.target(imageView)
    // enqueue starts the load without waiting, so the returned value is the requested source, not
    // proof that the image was shown.
    imageLoader.enqueue(request.build())
    return logo
}
