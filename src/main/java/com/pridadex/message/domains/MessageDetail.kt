/*
 * Holds one message detail that Gson fills from JSON, using the SerializedName keys where they are
 * given. styleType turns the first style entry into one of three int constants, and isNormalLink
 * tests the link type without regard to case. equals and hashCode both cover all eleven fields, so
 * the two must change together.
 */
package com.pridadex.message.domains

import com.google.gson.annotations.SerializedName

class MessageDetail {
    @SerializedName("content")
    var content: String? = null

    @SerializedName("create_at")
    var createAt: Long? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("img_url")
    var imgUrl: String? = null

    @SerializedName("style")
    var style: List<String>? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("event_type")
    var eventType: String? = null

    @SerializedName("link_type")
    var linkType: String? = null

    /**
     * These three fields have no explicit JSON key, but they still take part in equals, hashCode
     * and toString.
     */
    var msgIcon: String? = null
    var msgType: String? = null
    var msgName: String? = null

    /**
     * Only the first style entry counts, after lowercasing; for example, ["Big_Image_Text",
     * "text"] gives STYLE_BIG_IMAGE_TEXT (10003). A null list, an empty list or an unknown string
     * falls back to STYLE_TEXT.
     */
    val styleType: Int
        get() {
            val style = style?.firstOrNull()?.lowercase()
            return when (style) {
                IMAGE_TEXT -> STYLE_IMAGE_TEXT
                BIG_IMAGE_TEXT -> STYLE_BIG_IMAGE_TEXT
                TEXT -> STYLE_TEXT
                else -> STYLE_TEXT
            }
        }

    /**
     * A null linkType gives false, because "normal" never equals null.
     */
    val isNormalLink: Boolean
        get() = "normal".equals(linkType, ignoreCase = true)

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, so all-null fields still hash.
     * Each field is folded in with a multiplier of 31, which keeps the result consistent with
     * equals.
     */
    override fun hashCode(): Int {
        var result = content.hashCode()
        result = 31 * result + createAt.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + imgUrl.hashCode()
        result = 31 * result + style.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + eventType.hashCode()
        result = 31 * result + linkType.hashCode()
        result = 31 * result + msgIcon.hashCode()
        result = 31 * result + msgType.hashCode()
        result = 31 * result + msgName.hashCode()
        return result
    }

    /**
     * Compares field by field and returns false at the first difference; any object that is not a
     * MessageDetail is never equal.
     */
    override fun equals(other: Any?): Boolean {
        other ?: return false
        if (other is MessageDetail) {
            if (content != other.content) {
                return false
            }

            if (createAt != other.createAt) {
                return false
            }

            if (id != other.id) {
                return false
            }

            if (imgUrl != other.imgUrl) {
                return false
            }

            if (style != other.style) {
                return false
            }

            if (url != other.url) {
                return false
            }

            if (eventType != other.eventType) {
                return false
            }

            if (linkType != other.linkType) {
                return false
            }

            if (msgIcon != other.msgIcon) {
                return false
            }

            if (msgType != other.msgType) {
                return false
            }

            if (msgName != other.msgName) {
                return false
            }

            return true
        }

        return false
    }

    override fun toString(): String {
        return "MessageDetail(content=$content, createAt=$createAt, id=$id," +
                " imgUrl=$imgUrl, style=$style, url=$url, eventType=$eventType," +
                " linkType=$linkType, msgIcon=$msgIcon, msgType=$msgType," +
                " msgName=$msgName)"
    }

    /**
     * Callers receive these int codes through styleType, while the private strings below are the
     * lowercase style values they are matched against.
     */
    companion object {
        const val STYLE_TEXT = 10001
        const val STYLE_IMAGE_TEXT = 10002
        const val STYLE_BIG_IMAGE_TEXT = 10003

        private const val TEXT = "text"
        private const val IMAGE_TEXT = "image_text"
        private const val BIG_IMAGE_TEXT = "big_image_text"
    }
}
