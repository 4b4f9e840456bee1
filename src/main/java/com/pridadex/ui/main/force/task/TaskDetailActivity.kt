/*
 * Runs the detail screen for one task. initView registers on EventBus, attaches a TaskPresenter,
 * reads a TaskInfo from the "KEY_TASK_INFO" extra, asks the presenter to load that task by id and
 * logs "enter_task_detail". The presenter answers through showTask, which stores the task and sets
 * texts and visibilities from its pending and rejected flags. A VerifyResultEvent then either
 * hands the result to presenter.verifyTwitterFinish or reports the failure. onVerifySuccess
 * reloads the task and posts TaskListRefreshEvent so the list refreshes. onDestroy undoes the
 * registration and the attach made in initView.
 */
package com.pridadex.ui.main.force.task

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import com.android.common.ui.ui.activity.BaseAppCompatActivity
import com.android.common.ui.ui.widgets.TextDrawableView
import com.meta.avive.R
import com.pridadex.ui.main.force.task.domains.TaskInfo
import com.pridadex.ui.web.AviveJSFragment
import com.walletconnect.ActionClickListener
import com.walletconnect.ActivityTaskDetailLayoutBinding
import com.walletconnect.AnalyticsTracker
import com.walletconnect.BackButtonClickListener
import com.walletconnect.ExampleClickListener
import com.walletconnect.TaskDetailClickListener
import com.walletconnect.TaskListRefreshEvent
import com.walletconnect.ToastUtil
import com.walletconnect.VerifyResultEvent
import com.walletconnect.SimpleTextWatcher
import de.greenrobot.event.EventBus

/**
 * Task 详情页
 */
class TaskDetailActivity : BaseAppCompatActivity(), TaskPresenter.TaskView {

    /**
     * Views are checked one by one in a fixed order. Some of them, such as open_twitter_container,
     * verify_count_tv and webview_container, are only required to exist and are not passed into
     * the binding.
     */
    val binding: ActivityTaskDetailLayoutBinding by lazy {
        // Binds the layout under R.id.container, failing on the first missing child view
        val view = findViewById<View>(R.id.container)!!
        var missingId = R.id.back_button
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.back_button)
        if (backButton != null) {
            // The root cast happens only after back_button is found, so a missing back button is
            // reported by its ID before any cast problem can arise.
            val root = view as LinearLayout
            missingId = R.id.open_twitter_container
            if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.open_twitter_container) != null) {
                missingId = R.id.open_twitter_count
                if (ViewBindings.findChildViewById<TextView>(view, R.id.open_twitter_count) != null) {
                    missingId = R.id.open_twitter_title_tv
                    val openTwitterTitleTv = ViewBindings.findChildViewById<TextView>(view, R.id.open_twitter_title_tv)
                    if (openTwitterTitleTv != null) {
                        missingId = R.id.open_x_btn
                        val openXBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.open_x_btn)
                        if (openXBtn != null) {
                            missingId = R.id.show_example_tip
                            val showExampleTip = ViewBindings.findChildViewById<TextView>(view, R.id.show_example_tip)
                            if (showExampleTip != null) {
                                missingId = R.id.show_example_tv
                                val showExampleTv = ViewBindings.findChildViewById<TextView>(view, R.id.show_example_tv)
                                if (showExampleTv != null) {
                                    missingId = R.id.task_link_et
                                    val taskLinkEt = ViewBindings.findChildViewById<EditText>(view, R.id.task_link_et)
                                    if (taskLinkEt != null) {
                                        missingId = R.id.title_layout
                                        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_layout) != null) {
                                            missingId = R.id.title_textview
                                            val titleTextview = ViewBindings.findChildViewById<TextView>(view, R.id.title_textview)
                                            if (titleTextview != null) {
                                                missingId = R.id.verify_btn
                                                val verifyBtn = ViewBindings.findChildViewById<TextView>(view, R.id.verify_btn)
                                                if (verifyBtn != null) {
                                                    missingId = R.id.verify_claimed_tv
                                                    val verifyClaimedTv = ViewBindings.findChildViewById<TextDrawableView>(view, R.id.verify_claimed_tv)
                                                    if (verifyClaimedTv != null) {
                                                        missingId = R.id.verify_container
                                                        if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.verify_container) != null) {
                                                            missingId = R.id.verify_count_tv
                                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.verify_count_tv) != null) {
                                                                missingId = R.id.verify_loading_container
                                                                val verifyLoadingContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.verify_loading_container)
                                                                if (verifyLoadingContainer != null) {
                                                                    missingId = R.id.verify_tip_tv
                                                                    val verifyTipTv = ViewBindings.findChildViewById<TextView>(view, R.id.verify_tip_tv)
                                                                    if (verifyTipTv != null) {
                                                                        missingId = R.id.verify_title_tv
                                                                        val verifyTitleTv = ViewBindings.findChildViewById<TextView>(view, R.id.verify_title_tv)
                                                                        if (verifyTitleTv != null) {
                                                                            missingId = R.id.webview_container
                                                                            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.webview_container) != null) {
                                                                                // Reached only when every lookup in the chain
                                                                                // returned a view, so all of the binding's fields
                                                                                // are non-null.
                                                                                return@lazy ActivityTaskDetailLayoutBinding(
                                                                                    root, backButton, openTwitterTitleTv, openXBtn,
                                                                                    showExampleTip, showExampleTv, taskLinkEt, titleTextview,
                                                                                    verifyBtn, verifyClaimedTv, verifyLoadingContainer,
                                                                                    verifyTipTv, verifyTitleTv
                                                                                )
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the ID whose lookup failed, and this turns it into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    val presenter = TaskPresenter()
    /**
     * Set by showTask and still null before the presenter first answers. onEventMainThread ignores
     * verify results while it is null.
     */
    var taskInfo: TaskInfo? = null
    var webFragment: AviveJSFragment? = null

    /**
     * Called by the presenter each time the task loads, both from initView and again after a
     * successful verify.
     */
    override fun showTask(task: TaskInfo) {
        this.taskInfo = task
        binding.showExampleTv.setOnClickListener(ExampleClickListener(this, task))
        binding.titleTextview.text = task.title
        binding.showExampleTip.text = task.instruction
        binding.openTwitterTitleTv.text = task.openTwitterDesc
        binding.verifyTitleTv.text = task.verifyTwitterDesc
        // The selected state of the open button mirrors isUserPending, so that button's look
        // follows the pending flag.
        binding.openXBtn.isSelected = task.isUserPending
        binding.openXBtn.setOnClickListener(TaskDetailClickListener(this, task))

        // While the task is pending, the link input and verify button show and the tip and claimed
        // views hide. Otherwise the input and button hide and the tip shows.
        if (task.isUserPending) {
            binding.taskLinkEt.visibility = View.VISIBLE
            binding.verifyBtn.visibility = View.VISIBLE
            binding.verifyLoadingContainer.visibility = View.GONE
            binding.verifyTipTv.visibility = View.GONE
            binding.verifyClaimedTv.visibility = View.GONE
        } else {
            binding.taskLinkEt.visibility = View.GONE
            binding.verifyBtn.visibility = View.GONE
            binding.verifyLoadingContainer.visibility = View.GONE
            binding.verifyTipTv.visibility = View.VISIBLE
            binding.verifyClaimedTv.visibility = View.VISIBLE
            // A rejected task shows the task_limit text and hides the claimed view. Any other
            // non-pending task shows its verifyUrl in one line, cut off with an ellipsis at the
            // end.
            if (task.isUserRejected) {
                binding.verifyTipTv.text = getString(R.string.task_limit)
                binding.verifyClaimedTv.visibility = View.GONE
            } else {
                binding.verifyTipTv.text = getString(R.string.twitter_link, task.verifyUrl)
                binding.verifyTipTv.setLines(1)
                binding.verifyTipTv.ellipsize = TextUtils.TruncateAt.END
            }
        }

        binding.taskLinkEt.addTextChangedListener(LinkInputWatcher(binding))

        // 校验动
        binding.verifyBtn.setOnClickListener(ActionClickListener(this, 1))
    }

    /**
     * By EventBus naming, this runs on the main thread, and only between register in initView and
     * unregister in onDestroy.
     */
    fun onEventMainThread(event: VerifyResultEvent) {
        val task = taskInfo ?: return
        if (event.success) {
            val text = event.result
            // On success the result text goes to the presenter together with the task id for the
            // final verify step.
            presenter.verifyTwitterFinish(task.taskId, text)
        } else {
            ToastUtil.show(R.string.network_error, this)
            // On failure the verify button returns and the loading container is hidden, and then a
            // failed result with null data is sent through the presenter's companion.
            hideVerifyLoading()
            //验证失败
            TaskPresenter.sendVerifyResult(null, false)
        }
    }

    override fun getLayoutId() = R.layout.activity_task_detail_layout

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.backButton.setOnClickListener(BackButtonClickListener(this, 1))
        presenter.attach(this, this)

        // If the extra is absent, no load is requested and no analytics event is logged.
        intent.getParcelableExtra<TaskInfo>("KEY_TASK_INFO")?.let { taskInfo ->
            presenter.loadTasks(taskInfo.taskId)

            val event = Bundle().apply {
                // The task id is stored under the key "string" in the bundle passed to the
                // tracker.
                putInt("string", taskInfo.taskId)
            }

            AnalyticsTracker.getInstance().logEvent(event, "enter_task_detail")
        }
    }

    /**
     * Reloading makes the presenter call showTask again with the task's new state. The posted
     * event reaches TasksFragment, which reloads its first page.
     */
    override fun onVerifySuccess() {
        taskInfo?.let { taskInfo ->
            presenter.loadTasks(taskInfo.taskId)
        }

        EventBus.getDefault().post(TaskListRefreshEvent())
    }

    /**
     * Brings the verify button back and hides the loading container, both in the error path above
     * and when the presenter asks for it.
     */
    override fun hideVerifyLoading() {
        binding.verifyBtn.visibility = View.VISIBLE
        binding.verifyLoadingContainer.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.release()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Watches the link input. On every edit it marks the verify button selected only while the
     * text is non-empty, and it resets the input's background to bg_task_input.
     */
    class LinkInputWatcher(private val binding: ActivityTaskDetailLayoutBinding) : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable?) {
            binding.taskLinkEt.setBackgroundResource(R.drawable.bg_task_input)
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // A null or empty text gives false and any character gives true. For example, typing
            // "a" selects the button, and deleting it back to "" clears the selection.
            binding.verifyBtn.isSelected = s?.run {
                !TextUtils.isEmpty(s)
            } ?: false
        }


    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
