/*
 * Holds a tips dialog's title and body text and its two close controls, found once under the root.
 * Both close views are plain View, so any clickable view works there, and callers can only wire
 * clicks or visibility.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

/** Binding of pn_fragment_swap_tips_dialog (SwapTipsDialog: a title, a text and two close controls). */
public final class PnFragmentSwapTipsDialogBinding extends LayoutViewsBinding {
    public final TextView tvTitle;
    public final TextView tvContent;
    public final View close;
    public final View btClose;

    public PnFragmentSwapTipsDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvContent = root.findViewById(R.id.tvContent);
        close = root.findViewById(R.id.close);
        btClose = root.findViewById(R.id.btClose);
    }
}
