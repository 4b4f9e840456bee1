package com.zendetor.api.service

import androidx.annotation.Keep
import com.zendetor.api.infrastructure.net.CommonApi

/**
 * service adapter
 */
@Keep
class CommonAPIService internal constructor(
  private val commonApi: CommonApi
) {

}
