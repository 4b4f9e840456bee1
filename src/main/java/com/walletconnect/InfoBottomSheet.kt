package com.walletconnect

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that only shows information; ClickDispatcher4 (type 4) closes it.
 */
class InfoBottomSheet : BottomSheetDialogFragment()
