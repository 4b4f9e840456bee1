/*
 * Routes three callback interfaces through one object by casting target to the type the invoked
 * callback needs. A target of the wrong type fails with ClassCastException only when that callback
 * fires.
 */
package com.walletconnect

import android.database.Cursor
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.pridadex.ui.main.me.OtherProfileActivity
import com.pridadex.ui.main.team.BaseTeamClassFragment
import com.pridadex.ui.main.team.domain.TeamMate
import com.zendetor.gui.ui.wallet.fragment.WalletMainFragment

// One adapter serves three callbacks; the type of target depends on which callback is used.
class FragmentCallbackAdapter(
    val target: Any
) : ItemActionListener<Any?>, ValueMapper, ActivityResultCallback<ActivityResult> {
    /**
     * obj must be a TeamMate; the click opens that user's profile from the fragment's context and
     * then logs the click.
     */
    override fun onItemClick(i: Int, obj: Any?) {
        val fragment = target as BaseTeamClassFragment
        val mate = obj as TeamMate
        OtherProfileActivity.Launcher.start(fragment.context, mate.userId)
        AnalyticsTracker.getInstance().logEvent("click_team_profile")
    }

    /**
     * Each cursor row gives a count in column 0 and a name in column 1, recorded as dropped events
     * with the max-retries reason. An empty cursor records nothing, and the result is always null.
     */
    override fun apply(obj: Any?): Any? {
        val store = target as SQLiteEventStore
        val cursor = obj as Cursor
        while (cursor.moveToNext()) {
            val count = cursor.getInt(0)
            val name = cursor.getString(1)
            store.recordLogEventDropped(count.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, name)
        }
        return null
    }

    override fun onActivityResult(`object`: ActivityResult) {
        WalletMainFragment.onLauncherResult(target as WalletMainFragment, `object`)
    }
}
