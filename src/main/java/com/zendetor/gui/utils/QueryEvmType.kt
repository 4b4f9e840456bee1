package com.zendetor.gui.utils

/** What an EVM explorer link opens; value is the explorer's path segment. */
enum class QueryEvmType(val value: String) {
    Tx("tx"),
}
