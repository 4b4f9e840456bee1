/*
 * Three kinds of key-value entry, each carrying its stored string.
 */
package com.zendetor.api.infrastructure.db.dao

enum class KVType(val value: String) {
    SearchHistory("search_history"),
    DeepBrowserApprovedAddress("deep_browser_approved_address"),
    HasSetPaymentPassword("has_set_payment_password")
}
