/*
 * Looks up the fee-choice sheet's views once, at construction: its close control, the list
 * container with its RecyclerView, and the send button.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of pn_fragment_aafee_choice (AAFeeChoiceFragment). */
public final class FragmentAaFeeChoiceBinding extends LayoutViewsBinding {
    public final View close;
    public final View listContainer;
    public final RecyclerView recyclerView;
    public final Button btSend;

    /**
     * findViewById returns null for an id that root lacks, and the matching final field then stays
     * null.
     */
    public FragmentAaFeeChoiceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        close = root.findViewById(R.id.close);
        listContainer = root.findViewById(R.id.listContainer);
        recyclerView = root.findViewById(R.id.recyclerView);
        btSend = root.findViewById(R.id.btSend);
    }
}
