/*
 * Data binding for a settings header layout. A static table gives five child view ids the binding
 * indices 1 to 5. mapBindings gathers six views, with the root RelativeLayout at index 0, and the
 * private constructor passes them to the base class. The dirty flags only record whether a rebind
 * is pending. executeBindings clears them without updating any view.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SettingBinding extends SettingBindingBase {
	@Nullable
	public static final SparseIntArray viewIds;
	public long dirtyFlags;

	static {
		SparseIntArray ids = new SparseIntArray();
		viewIds = ids;
		ids.put(ViewIds2.rlSettingNormal, 1);
		viewIds.put(ViewIds2.ivSetting, 2);
		viewIds.put(ViewIds2.tvPayMode, 3);
		viewIds.put(ViewIds2.rlSettingBack, 4);
		viewIds.put(ViewIds2.ivBack, 5);
	}

	public SettingBinding(@NonNull View view, @Nullable DataBindingComponent component) {
		// The count 6 is the number of slots: the root at index 0 plus the five tagged views.
		this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewIds));
	}

	// Receives the mapped views so they can be handed to the base constructor.
	private SettingBinding(DataBindingComponent component, View view, Object[] bindings) {
		// The arguments follow the base constructor's parameter order, not index order: the image
		// at 2, the root at 0, the layouts at 4 and 1, then the text at 3.
		super(component, view, (ImageView) bindings[2], (RelativeLayout) bindings[0], (RelativeLayout) bindings[4],
				(RelativeLayout) bindings[1], (TextView) bindings[3]);
		// -1 marks every bit dirty. invalidateAll then narrows the flags to 2 and requests a
		// rebind.
		this.dirtyFlags = -1L;
		this.rootLayout.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public final void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			boolean pending;
			if (this.dirtyFlags != 0L) {
				pending = true;
			} else {
				pending = false;
			}

			return pending;
		}
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}

		this.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, @Nullable Object value) {
		boolean handled;
		// Variable id 5 is accepted and cast to String, but the value is not stored. Every other
		// id returns false.
		if (5 == variableId) {
			String text = (String) value;
			handled = true;
		} else {
			handled = false;
		}

		return handled;
	}
}
