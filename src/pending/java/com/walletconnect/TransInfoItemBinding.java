/*
 * Binds one transaction row. The layout's seven views are mapped once; after that, setTransInfo or
 * invalidateAll set dirty bits and request a rebind. executeBindings then reads and clears those
 * bits under the lock and writes the time, status icon, status-text visibility, amount and
 * signature. Bit 2 marks a changed transaction and bit 8 a full refresh; the higher bits record
 * only which status branch was taken in one pass.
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
import com.zendetor.api.infrastructure.db.table.TransInfoEvm;
import com.zendetor.gui.R;

public final class TransInfoItemBinding extends ViewBindingBase {
   @NonNull
   public final TextView timeText;
   @NonNull
   public final TextView statusText;
   public long dirtyFlags = -1L;
   @Nullable
   public static final SparseIntArray viewsWithIds = new SparseIntArray();

   static {
      // The view with this id fills index 6 of the bindings array; indices 0 to 5 are filled from
      // layout tags.
      viewsWithIds.put(R.id.textView, 6);
   }

   public TransInfoItemBinding(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
      this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, (ViewDataBinding.IncludedLayouts)null, viewsWithIds));
   }

   private TransInfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ImageView)bindings[1], (MaterialCardView)bindings[0], (TextView)bindings[4], (TextView)bindings[2]);
      this.statusIcon.setTag((Object)null);
      this.timeText = (TextView)bindings[3];
      this.timeText.setTag((Object)null);
      this.statusText = (TextView)bindings[5];
      this.statusText.setTag((Object)null);
      this.cardView.setTag((Object)null);
      this.amountText.setTag((Object)null);
      this.signatureText.setTag((Object)null);
      this.setRootTag(root);
      // Marks everything dirty so the first pass binds every view.
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized (this) {
         // Taking a snapshot and zeroing the flags under the lock keeps any bits set by
         // setTransInfo during the pass; they trigger the next pass.
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      TransInfoEvm transInfoEvm = this.transInfo;
      String viewTime = null;
      boolean biz = false;
      int statusValue = 0;
      // 10 is bits 2 and 8, so both setTransInfo and invalidateAll lead into this block.
      long transInfoDirty = dirty & 10L;
      if (transInfoDirty != 0L) {
         Integer status = null;
         long time = 0;
         if (transInfoEvm != null) {
            time = transInfoEvm.getTimestamp();
            status = transInfoEvm.getStatus();
         }

         viewTime = FragmentFactoryResolver.formatTimestamp(time);

         // A null status, or a null transaction, unboxes to 0 and counts as status 0.
         statusValue = ViewDataBinding.safeUnbox(status);
         biz = statusValue == 0;
         if (transInfoDirty != 0L) {
            if (biz) {
               dirty |= 128L;
            } else {
               dirty |= 64L;
            }
         }
      }

      // Example: status 1 sets bit 64 and counts as failed; status 2 also sets bit 64 but is not
      // 1, so the status text becomes invisible (4).
      boolean failedStatus = (dirty & 64L) != 0L && statusValue == 1;

      // the status text is shown for status 0 or 1, otherwise kept invisible
      int statusTextVisibility = 0;
      if ((dirty & 10L) != 0L) {
         boolean showStatus = biz || failedStatus;
         dirty |= showStatus ? 32L : 16L;
         if (!showStatus) {
            statusTextVisibility = 4;
         }
      }

      if ((dirty & 10L) != 0L) {
         BindingCacheAdapter.setTokenTransStatusIcon(this.statusIcon, transInfoEvm);
         TextViewBindingAdapter.setText(this.timeText, viewTime);

         this.statusText.setVisibility(statusTextVisibility);
         BindingCacheAdapter.setTransAmount(this.amountText, transInfoEvm, 9);
         BindingCacheAdapter.setTransSignatureFormat(this.signatureText, transInfoEvm);
      }

   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.dirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableID, @Nullable Object value) {
      switch (variableID) {
         // Ids 14 and 20 return true without storing anything, id 19 sets the transaction, and any
         // other id returns false to report the variable as unknown.
         default:
            return false;
         case 14:
         case 20: {
            Integer intValue = (Integer) value;
            return true;
         }
         case 19:
            this.setTransInfo((TransInfoEvm) value);
            return true;
      }
   }

   @Override
   public final void setTransInfo(@Nullable TransInfoEvm transInfo) {
      this.transInfo = transInfo;
      synchronized (this) {
         this.dirtyFlags |= 2L;
      }

      // Notifies property 19, the same id that setVariable routes here.
      this.notifyPropertyChanged(19);
      this.requestRebind();
   }
}
