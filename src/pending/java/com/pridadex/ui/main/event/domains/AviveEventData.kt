package com.pridadex.ui.main.event.domains

import com.walletconnect.JsonKey

/**
 * Every field is nullable with a null default, so an instance can be built from any subset of
 * keys.
 */
data class AviveEventData(
  @JsonKey("image")
  val image: String? = null,
  @JsonKey("title")
  val title: String? = null,
  @JsonKey("link")
  val link: String? = null,
  @JsonKey("link_type")
  val linkType: String? = null,
  @JsonKey("status_str")
  val statusStr: String? = null,
  @JsonKey("status_color")
  val statusColor: String? = null,
  @JsonKey("status_bg_color")
  val statusBgColor: String? = null
)
