/*
 * Gson model of one event card: image, title, link and link type, plus a status label with its
 * text, text colour and background colour; every field is nullable and defaults to null.
 */
package com.pridadex.ui.main.event.domains

import com.google.gson.annotations.SerializedName

data class AviveEventData(
  @SerializedName("image")
  val image: String? = null,
  @SerializedName("title")
  val title: String? = null,
  @SerializedName("link")
  val link: String? = null,
  @SerializedName("link_type")
  val linkType: String? = null,
  @SerializedName("status_str")
  val statusStr: String? = null,
  @SerializedName("status_color")
  val statusColor: String? = null,
  @SerializedName("status_bg_color")
  val statusBgColor: String? = null
)
