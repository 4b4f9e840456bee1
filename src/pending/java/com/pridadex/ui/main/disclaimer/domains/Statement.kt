package com.pridadex.ui.main.disclaimer.domains

import com.walletconnect.JsonKey

class Statement {
    @JsonKey("type")
    val type = ""
    val title = ""
    val content = ""

    /**
     * Maps the snake_case JSON key onto buttonText.
     */
    @JsonKey("button_text")
    val buttonText = ""
}
