package com.pridadex.danma.domains

import com.android.danmaku.DanmakuItem
import com.google.gson.annotations.SerializedName

class DanmaInfo(private val id : Long, val text : String, @SerializedName("user_id") val userId : Long) : DanmakuItem()
{
    // Copy whose danmaku content is set to the text
    fun copyWithContent () : DanmaInfo
    {
        // Fields inherited from DanmakuItem other than content are not copied over.
        return DanmaInfo(id, text, userId).apply { content = text }
    }
}
