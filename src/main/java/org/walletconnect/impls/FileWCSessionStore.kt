package org.walletconnect.impls

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in (the WalletConnect fork is not served): WCSessionStore kept as one JSON object (topic to State) in storageFile; every change rewrites
 * the file, so stored sessions survive restarts.
 */
class FileWCSessionStore(private val storageFile: File) : WCSessionStore {

    private val gson = Gson()
    private val currentStates: MutableMap<String, WCSessionStore.State> = ConcurrentHashMap()

    init {
        val text = if (storageFile.exists()) storageFile.readText() else ""
        if (text.isNotBlank()) {
            runCatching {
                val type = object : TypeToken<Map<String, WCSessionStore.State>>() {}.type
                gson.fromJson<Map<String, WCSessionStore.State>>(text, type)
            }.getOrNull()?.let { currentStates.putAll(it) }
        }
    }

    override fun load(id: String): WCSessionStore.State? = currentStates[id]

    override fun store(id: String, state: WCSessionStore.State) {
        currentStates[id] = state
        writeToFile()
    }

    override fun remove(id: String) {
        currentStates.remove(id)
        writeToFile()
    }

    override fun list(): List<WCSessionStore.State> = currentStates.values.toList()

    @Synchronized
    private fun writeToFile() {
        storageFile.parentFile?.mkdirs()
        storageFile.writeText(gson.toJson(currentStates.toMap()))
    }
}
