/*
 * Exercises the address book reached from the wallet settings. An entry is added through the
 * new-or-edit screen, with its address filled from a faked QR scan result. It is then renamed
 * through the row's long-press menu and deleted after a confirmation dialog. The names and menu
 * helpers both work on the same fragment's RecyclerView across the whole flow, and each step waits
 * through StandInRule.await until the list shows the change.
 */
package com.zendetor.gui.ui.setting.address_book

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.walletconnect.NormalDialogFragment
import com.zendetor.gui.R
import com.zendetor.gui.WalletScreens
import com.zendetor.gui.WalletScreens.open
import com.zendetor.gui.ui.qr.ScanQrActivity
import com.zendetor.gui.ui.setting.SettingActivity
import com.zendetor.gui.ui.setting.address_book.fragment.AddressBookFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.backend.StandInRule

@RunWith(RobolectricTestRunner::class)
class AddressBookTest {

    @get:Rule
    val standIn = StandInRule()

    /**
     * Only the children the RecyclerView has laid out are read, in on-screen order, and an empty
     * list gives no names.
     */
    private fun names(rows: RecyclerView) =
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tvName)!!.text.toString() }

    /** Long-presses the row and taps the entry of its menu (0 edit, 1 delete). */
    private fun menu(rows: RecyclerView, entry: Int) {
        // The first row is always used, since the test keeps one entry at a time.
        rows.getChildAt(0).performLongClick()
        // The popup is taken as the application's most recent popup window, so it must be the one
        // this long press just opened.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        (popup.contentView as android.view.ViewGroup).getChildAt(entry).performClick()
        WalletScreens.idle(10)
    }

    @Test
    fun aScannedAddressIsAddedEditedAndDeletedAndAnInvalidOneIsRefused() {
        val home = WalletScreens.openHome(standIn, "ann@example.org")
        home.findViewById<View>(R.id.ivSetting)!!.performClick()
        open(SettingActivity::class.java).findViewById<View>(R.id.rlAddressBook)!!.performClick()
        val book = WalletScreens.fragment(open(AddressBookActivity::class.java), AddressBookFragment::class.java)
        val rows = book.binding.recyclerView

        book.binding.addButton.performClick()
        val add = open(NewOrEditAddressActivity::class.java)
        // A five-digit address is refused, so confirming stays disabled and the error text shows.
        add.binding.etAddress.setText("0x12345")
        assertFalse(add.binding.btnConfirm.isEnabled)
        assertEquals(View.VISIBLE, add.binding.tvError.visibility)
        // The address comes from the QR scanner.
        add.binding.ivScan.performClick()
        val scan = shadowOf(add).nextStartedActivityForResult.intent
        assertEquals(ScanQrActivity::class.java.name, scan.component!!.className)
        // The scanner screen is not run: its result is handed back directly, with the address
        // under the QR_SCAN_RESULT extra, and the error then hides.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("QR_SCAN_RESULT", "0x2222222222222222222222222222222222222222"))
        assertEquals(View.INVISIBLE, add.binding.tvError.visibility)
        add.binding.etName.setText("Bob")
        add.binding.btnConfirm.performClick()
        // The add screen finishes on success, and the book's list then holds the single new entry.
        StandInRule.await { add.isFinishing && names(rows) == listOf("Bob") }

        menu(rows, 0)
        val edit = open(NewOrEditAddressActivity::class.java)
        // The edit screen is prefilled from the stored entry, so the name is awaited before it is
        // overwritten.
        StandInRule.await { edit.binding.etName.text.toString() == "Bob" }
        edit.binding.etName.setText("Robert")
        edit.binding.btnConfirm.performClick()
        StandInRule.await { names(rows) == listOf("Robert") }

        menu(rows, 1)
        val confirm = WalletScreens.fragment(book.requireActivity(), NormalDialogFragment::class.java)
        confirm.binding.confirmButton.performClick()
        // Deleting the only entry leaves no rows and shows the empty-state layout.
        StandInRule.await { rows.childCount == 0 && book.binding.emptyView.emptyLayout.visibility == View.VISIBLE }
    }
}
