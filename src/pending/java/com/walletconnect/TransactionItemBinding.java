/*
 * Data-binding implementation for one transaction card. Its setters store the transaction info or
 * view model, set a dirty bit and request a rebind. executeBindings later turns those bits into
 * view updates. Bit 4 marks the transaction, bit 8 the view model, and bit 16 a full rebind. A
 * card click publishes the currently bound transaction to the view model's selectedTrans.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.zendetor.api.infrastructure.db.table.TransInfo;
import com.zendetor.gui.R;

public final class TransactionItemBinding extends TransactionItemBaseBinding implements PositionClickListener.ItemClickCallback {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final PositionClickListener clickListener;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView titleView;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Places R.id.textView in bindings slot 5, found by id rather than by binding tag.
        sViewsWithIds.put(R.id.textView, 5);
    }

    public TransactionItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings gathers six views into an array that the private constructor unpacks slot by
        // slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, null, sViewsWithIds));
    }

    private TransactionItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 1, 4 and 2 go to the base class; slot 0 is the card root and slot 3 the title
        // text.
        super(bindingComponent, view, (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        // All bits set, so hasPendingBindings is true until the first bind. invalidateAll below
        // then narrows the flags to the full-rebind bit.
        this.mDirtyFlags = -1;
        // Clears the layout's binding tags now that each view reference has been captured.
        this.statusIcon.setTag(null);
        this.cardView = ((MaterialCardView) bindings[0]);
        this.cardView.setTag(null);
        this.titleView = ((TextView) bindings[3]);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        this.signatureView.setTag(null);
        setRootTag(view);
        // Created once and attached to the card only when executeBindings sees the full-rebind
        // bit.
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int result, View view) {
        // Reads the fields at click time, so the click sends whatever transaction is bound now.
        // Nothing happens while no view model is set.
        TransInfo transInfo = this.transInfo;
        TransactionViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            Intrinsics.checkNotNullParameter(transInfo, "tokenTrans");
            viewModel.selectedTrans.setValue(transInfo);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Every read or write of mDirtyFlags locks on this binding, so flag updates from setters
        // and binding passes do not interleave.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 16 (0x10) is the full-rebind bit. executeBindings treats it as dirtying the
            // transaction views and the click listener alike.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for ids this binding does not handle.
        switch (variableId) {
            case 14:
            case 20:
                Integer index = (Integer) value;
                return true;

            case 19:
                setTransInfo((TransInfo) value);
                return true;

            case 22:
                setViewModel((TransactionViewModel) value);
                return true;

            default:
                return false;
        }
    }

    @Override
    public final void setTransInfo(@Nullable TransInfo TransInfo) {
        this.transInfo = TransInfo;
        synchronized (this) {
            // Bit 4 marks the transaction views for refresh; the notification uses the same id 19
            // that setVariable maps to this setter.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable TransactionViewModel TransactionViewModel) {
        this.viewModel = TransactionViewModel;
        synchronized (this) {
            // No binding step reads bit 8; the view model is consulted only inside onItemClick.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransInfo transInfoTransInfo = this.transInfo;
        // set when the transaction info changed or a full rebind is pending
        long transInfoDirty = dirtyFlags & 0x14L;
        // A null transaction formats time 0. For example, flags 4 give 4 & 0x14 = 4, so the four
        // transaction views update but the listener is left alone.
        String bindTransTimeNullCaseBindTransTimeTimeJava = transInfoDirty != 0L
                ? FragmentFactoryResolver.formatTime(transInfoTransInfo != null ? transInfoTransInfo.getBlockTime() : 0L)
                : null;
        if (transInfoDirty != 0L) {
            TransformUtils.bindTokenStatusIcon(this.statusIcon, transInfoTransInfo);

            TextViewBindingAdapter.setText(this.titleView, bindTransTimeNullCaseBindTransTimeTimeJava);
            TransformUtils.bindTransAmount(this.amountView, transInfoTransInfo);
            TransformUtils.bindSignatureShort(this.signatureView, transInfoTransInfo);
        }
        // Only a full rebind (bit 16) reattaches the click listener; flags holding just bit 4 skip
        // this step.
        if ((dirtyFlags & 0x10L) != 0L) {

            this.cardView.setOnClickListener(this.clickListener);
        }
    }
}
