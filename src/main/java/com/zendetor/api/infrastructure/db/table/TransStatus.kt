package com.zendetor.api.infrastructure.db.table

/** Which of a token's transactions a history tab lists: all, sent, received or failed ones. */
enum class TransStatus {
    ALL,
    OUT,
    IN,
    FAILED,
}
