/*
 * Binds an empty-state layout made of an icon, shown through ImageBindingAdapters.loadGif, and a
 * title text view. setTitle stores the text, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets the flags to bit 2. executeBindings then reads and clears the flags under the
 * object lock and refreshes only what those bits mark: bit 2 reloads the icon, and either bit
 * resets the title text.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zendetor.gui.R;

public final class EmptyRecordBinding extends IncludedLayoutBinding {

   @Nullable
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * After the constructor's invalidateAll runs, this holds 2, so the first executeBindings both
    * loads the icon and sets the title.
    */
   public long mDirtyFlags = -1L;
   @NonNull
   public final ImageView emptyIcon;


   static {
      // Maps any view with this id into slot 3 of the array that mapBindings fills, in addition to
      // the views found through their binding tags.
      sViewsWithIds.put(R.id.tv_no_record_title, 3);
   }

   public EmptyRecordBinding(@NonNull View view, @Nullable DataBindingComponent component) {
      this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
   }

   private EmptyRecordBinding(View view, DataBindingComponent component, Object[] bindings) {
      super(component, view, (RelativeLayout) bindings[0], (TextView) bindings[2]);
      this.emptyIcon = (ImageView) bindings[1];
      this.emptyIcon.setTag(null);
      this.root.setTag(null);
      this.tvNoRecordTitle.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Sets only bit 2, which still passes the mask-3 title test, so a full rebind redraws
         // both the icon and the text.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int fieldId, Object object, int changeId) {
      return false;
   }

   @Override
   public void setTitle(@Nullable String title) {
      this.title = title;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(11);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean handled;
      // 11 is the same id that setTitle passes to notifyPropertyChanged; any other id is reported
      // as unhandled.
      if (11 == variableId) {
         this.setTitle((String) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      // Reading and zeroing the flags inside one lock means a setTitle that runs during this pass
      // sets its bit again for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      String title = this.title;

      if ((dirtyFlags & 2L) != 0L) {
         ImageView icon = this.emptyIcon;
         ImageBindingAdapters.loadGif(icon, AppCompatResources.getDrawable(icon.getContext(), R.drawable.pn_gf_empty));
      }

      // Mask 3 covers bit 1 (title changed) and bit 2 (full invalidate), so either one rewrites
      // the text, including when the title is null.
      if ((dirtyFlags & 3L) != 0L) {
         TextViewBindingAdapter.setText(this.tvNoRecordTitle, title);
      }
   }
}
