/*
 * Turns a fetched SPL token list into SplToken rows tagged with the current chain name and stores
 * them through DBService in one batch. An empty logo URL stays empty, and an SVG logo is kept as
 * it is.
 */
package com.zendetor.api.service

import android.text.TextUtils
import com.zendetor.api.infrastructure.db.table.SplToken
import com.zendetor.api.infrastructure.net.data.resp.SplTokenList
import com.zendetor.base.ParticleNetwork



object SplTokenService {
  val oosProcess: String = "?x-oss-process=image/resize,w_200,h_200,limit_0/circle,r_100/format,webp"

  private fun isSvg(url: String): Boolean {
    // The check is a case-insensitive substring match, so any URL that contains "svg" anywhere,
    // not only as its extension, skips the suffix.
    return url.contains("svg", true)
  }

  suspend fun insertSplToken(allTokens: SplTokenList) {
    val splTokens: MutableList<SplToken> = ArrayList()
    for (token in allTokens.tokens) {
      var imgUrl = ""
      if (!TextUtils.isEmpty(token.logoURI)) {
        // non-SVG logos get the image processing query appended
        imgUrl =
          if (isSvg(token.logoURI)) {
            token.logoURI
          } else {
            token.logoURI + oosProcess
          }
      }
      splTokens.add(
        SplToken(
          ParticleNetwork.chainName,
          token.chainId,
          token.address,
          token.symbol,
          token.decimals,
          token.name,
          imgUrl
        )
      )
    }
    DBService.splTokenDao.insertAll(splTokens)
  }
}
