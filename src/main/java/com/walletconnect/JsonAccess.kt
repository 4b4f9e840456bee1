package com.walletconnect

import com.google.gson.JsonElement
import com.google.gson.JsonObject

// The accessors TxDetailParser reads the RPC node's json with (KeyShare = Gson's JsonObject).

fun JsonElement.asObject(): JsonObject = asJsonObject

fun JsonElement.asString(): String = asString

fun JsonElement.asLong(): Long = asLong

fun JsonElement.asInt(): Int = asInt

fun JsonObject.getObject(key: String): JsonObject = getAsJsonObject(key)

fun JsonObject.getArray(key: String): List<JsonElement> = getAsJsonArray(key).toList()
