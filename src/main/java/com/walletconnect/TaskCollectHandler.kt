package com.walletconnect

import android.view.View
import android.widget.Toast
import com.pridadex.ui.main.airdrop.AirdropFragment
import com.pridadex.ui.main.airdrop.domain.TaskItem
import org.json.JSONObject

/** A task's collect button: collects its bonus, then reloads the airdrop screen. */
class TaskCollectHandler(val fragment: AirdropFragment, val task: TaskItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        val presenter = fragment.viewModel
        presenter.view.showLoading()
        val body = JSONObject()
        JsonHelper.put(body, "bonus_type", task.bonusType)
        (presenter.api.service as MintApi2?)?.collectTaskBonus(ApiService.postJson(body))?.enqueue(
            CallbackAdapter(ResponseCallback<Boolean> { error, _ ->
                presenter.view.hideLoading()
                if (error == null) presenter.loadTasks(true) else ToastUtil.show(AppContext.getContext(), Toast.LENGTH_SHORT, error.reason)
            }, jp.a)
        )
    }
}
