/*
 * Loads a logo into the receive fragment's iconLeft view with Coil. Without a token address, or
 * for the native token, it shows the current chain's icon unchanged. For any other token it looks
 * up an image URI in the SPL token table by chain name, chain id and token address. It loads that
 * image cropped to a circle, with placeholder and error drawables.
 */
package com.walletconnect

import android.text.TextUtils
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.zendetor.api.service.DBService
import com.zendetor.base.ParticleNetwork
import com.zendetor.gui.R
import com.zendetor.gui.utils.Constants

internal class LogoUriLoader(val fragment: WalletReceiveFragment) {

    internal suspend fun load() {
        val receiveData = fragment.receiveData
        // A null receiveData, an empty address and Constants.NATIVE are all treated as the native
        // token.
        if (receiveData == null || TextUtils.isEmpty(receiveData.tokenAddress) || Constants.NATIVE == receiveData.tokenAddress) {
            val ivLogo = fragment.binding.iconLeft
            val icon = ParticleNetwork.getChainInfo().icon
            val imageLoader = Coil.imageLoader(ivLogo.context)
            val builder = ImageRequest.Builder(ivLogo.context)
            builder.data(icon)
            builder.target(ivLogo)
            imageLoader.enqueue(builder.build())
        } else {
            // After the check above, tokenAddress is known to be non-empty here, so the !! holds.
            val address: String? = DBService.splTokenDao.getImageURI(ParticleNetwork.chainName, ParticleNetwork.chainId, receiveData.tokenAddress!!)
            val ivLogo = fragment.binding.iconLeft
            val imageLoader = Coil.imageLoader(ivLogo.context)
            val builder = ImageRequest.Builder(ivLogo.context)
            builder.transformations(CircleCropTransformation())
            builder.placeholder(R.drawable.pn_ic_placeholder_circle)
            builder.error(R.drawable.pn_ic_token_normal)
            builder.data(address)
            builder.target(ivLogo)
            imageLoader.enqueue(builder.build())
        }
    }
}
