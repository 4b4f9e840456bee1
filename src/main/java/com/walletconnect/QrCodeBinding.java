/*
 * Data-binding class for a QR code layout. It maps the inflated view tree to a root frame, a close
 * image and a QR image, and tracks whether bindings are pending. The constructor binds an included
 * child view, tags the root and calls invalidateAll, which marks everything dirty and requests a
 * rebind. executeBindings then only clears the flag.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zendetor.gui.R;

public final class QrCodeBinding extends QrCodeBindingBase {
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    public QrCodeBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, view, mapBindings(bindingComponent, view));
    }

    private QrCodeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root frame, 2 the close image and 3 the QR image, matching viewIdMap and
        // the array size of 4 passed to mapBindings.
        super(bindingComponent, view, (AppCompatImageView) bindings[2], (FrameLayout) bindings[0], (ImageView) bindings[3]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object)null);
        Object includedView = bindings[1];
        // Slot 1 holds an included view, which is bound separately only when the layout contains
        // it.
        if (includedView != null) {
            ViewUtils.bind((View)includedView);
        }

        this.setRootTag(view);
        this.invalidateAll();
    }

    private static Object[] mapBindings(DataBindingComponent component, View view) {
        return ViewDataBinding.mapBindings(component, view, 4, (ViewDataBinding.IncludedLayouts)null,viewIdMap);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != (long)0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 marks the binding dirty, so hasPendingBindings reports true until
            // executeBindings resets it to 0.
            this.dirtyFlags = (long)2;

        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.close, 2);
        viewIdMap.put(R.id.ivQr, 3);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted, with its value cast to String. Any other id returns
        // false.
        if(5 == variableId){
            String uri = (String) variable;
            variableSet = true;
        }else{
            variableSet = false;
        }
        return variableSet;
    }
}
