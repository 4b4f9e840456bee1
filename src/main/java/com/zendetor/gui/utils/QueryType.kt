package com.zendetor.gui.utils

/** What an explorer link opens: a transaction, an account or a token. */
enum class QueryType(val path: String) {
    Tx("tx"),
    Account("address"),
    Token("token"),
}
