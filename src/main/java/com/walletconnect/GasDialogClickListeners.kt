package com.walletconnect

import android.view.View

/*
 * The gas dialog's plus and minus buttons of the priority fee and the max fee. GasEstimateDialog
 * registers each with itself and a kind, as the app's shared click listeners take them.
 */

/** Priority fee minus (ivTipMinus). */
class ViewClickDispatcher(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        EditTextUtils.decrementText((target as GasEstimateDialog).binding.etTipGwei)
    }
}

/** Priority fee plus (ivTipAdd). */
class ActionClickDispatcher(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        EditTextUtils.incrementText((target as GasEstimateDialog).binding.etTipGwei)
    }
}

/** Max fee minus (ivMaxFeeMinus). */
class IndexedClickHandler(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        EditTextUtils.decrementText((target as GasEstimateDialog).binding.etMaxTipGwei)
    }
}

/** Max fee plus (ivMaxFeeAdd). */
class SwitchClickHandler(val target: View.OnCreateContextMenuListener, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        EditTextUtils.incrementText((target as GasEstimateDialog).binding.etMaxTipGwei)
    }
}
