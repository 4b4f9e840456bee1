/*
 * Gson model of a statement: type, title, content and the button label read from "button_text".
 */
package com.pridadex.ui.main.disclaimer.domains

import com.google.gson.annotations.SerializedName

class Statement {
    @SerializedName("type")
    val type = ""
    val title = ""
    val content = ""

    @SerializedName("button_text")
    val buttonText = ""
}
