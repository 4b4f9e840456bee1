package com.zendetor.gui.ui.browser

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.b
import com.blankj.utilcode.util.e
import com.zendetor.api.infrastructure.db.dao.KVType
import com.zendetor.api.infrastructure.db.table.KeyValue
import com.zendetor.api.service.DBService
import com.zendetor.gui.R
import com.zendetor.auth.ui.base.activity.BaseActivity
import com.walletconnect.a
import com.walletconnect.j26
import com.walletconnect.xu5
import kotlinx.coroutines.launch

class DAppBrowserSearchActivity :
    BaseActivity<xu5>(R.layout.pn_activity_browser_search) {
    /**
     * Starts empty and is filled once the history load completes.
     */
    private val adapter = j26(ArrayList())

    companion object {
        const val SEARCH_HISTORY_RESULT_DATA = "SEARCH_HISTORY_RESULT_DATA"
    }

    override fun initView() {
        super.initView()
        binding.e.adapter = adapter
        lifecycleScope.launch {
            val dh = DBService.kvDao.getAll(KVType.SearchHistory.value)
            if (dh.isEmpty()) {
                binding.d.a.visibility = View.VISIBLE
            }
            updateHistory(dh)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            e.a("onItemChildClick")
            val item = adapter.data[position] as KeyValue
            if (view.id == R.id.ivDel) {
                e.a("setOnItemChildClickListener ivDel")
                lifecycleScope.launch {
                    DBService.kvDao.deleteItem(KVType.SearchHistory.value, item.key)
                    adapter.removeAt(position)
                    // The list is re-read from the database rather than taken from the adapter; a
                    // deletion can only shrink it, so the empty view is only ever shown here,
                    // never hidden.
                    val dh = DBService.kvDao.getAll(KVType.SearchHistory.value)
                    if (dh.isEmpty()) {
                        binding.d.a.visibility = View.VISIBLE
                    }
                }

            } else if (view.id == R.id.llHistory) {
                e.a("setOnItemChildClickListener llHistory")
                lifecycleScope.launch {
                    // The chosen entry is written again with the current time before it is
                    // returned, so the caller gets the result only after the write finishes.
                    DBService.kvDao.insert(
                        KeyValue(
                            KVType.SearchHistory.value,
                            item.key,
                            System.currentTimeMillis()
                        )
                    )
                    val intent = Intent()
                    intent.putExtra(SEARCH_HISTORY_RESULT_DATA, item.key)
                    setResult(Activity.RESULT_OK, intent)
                    // Finishing inside the coroutine keeps the activity alive until the insert
                    // completes; lifecycleScope would cancel the write if the activity were
                    // destroyed first.
                    finish()
                }
            }

        }
        binding.c.requestFocus()
        b.d(binding.c)
    }

    override fun setListeners() {
        super.setListeners()
        binding.c.setOnEditorActionListener { v, actionId, event ->
            val key = binding.c.text.toString()
            // Blank or whitespace-only input saves nothing and leaves the screen open, but the key
            // is stored and returned untrimmed.
            if (key.trim().isNotEmpty()) {

                b.b(binding.c)
                lifecycleScope.launch {
                    DBService.kvDao.insert(
                        KeyValue(
                            KVType.SearchHistory.value,
                            key,
                            System.currentTimeMillis()
                        )
                    )
                    val intent = Intent()
                    intent.putExtra(SEARCH_HISTORY_RESULT_DATA, key)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            // Returning true consumes the editor action even when nothing was submitted.
            return@setOnEditorActionListener true
        }

        binding.a.a {
            b.b(binding.c)
            finish()
        }

        binding.b.a {
            lifecycleScope.launch {
                DBService.kvDao.deleteAll(KVType.SearchHistory.value)
                val dh = DBService.kvDao.getAll(KVType.SearchHistory.value)
                if (dh.isEmpty()) {
                    binding.d.a.visibility = View.VISIBLE
                }
                updateHistory(dh)
            }
        }
    }

    // Shows the empty view when there is no search history.
    private fun updateHistory(dh: List<KeyValue>) {
        adapter.g(dh)
        // INVISIBLE keeps the view's layout space while hidden.
        binding.d.a.visibility =
            if (dh.isEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
    }
}
