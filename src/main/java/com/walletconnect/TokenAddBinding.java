/*
 * Binds the token-add screen's views to two variables, a title string and a WalletAccount, and
 * records pending changes as bits in dirtyFlags. Setters and field-change callbacks only set bits
 * and request a rebind. executeBindings later takes a snapshot of the mask, clears it under the
 * lock and applies only the affected updates. Depending on account.isToken, either the top or the
 * bottom layout is shown. The back image is loaded from the title.
 */
package com.walletconnect;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zendetor.gui.R;

public final class TokenAddBinding extends PasswordSetupBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    /**
     * Bit meanings: 0x1 means account.isToken changed, 0x2 means title, 0x4 means account, and 0x8
     * means everything. Starting at -1 marks every bit dirty until invalidateAll resets the mask
     * to 0x8.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final LinearLayout bottomLayout;

    static {
        viewIndexMap.put(R.id.toolbar, 5);
        viewIndexMap.put(R.id.tvTitle, 6);
        viewIndexMap.put(R.id.mcvAddress, 7);
        viewIndexMap.put(R.id.et_address, 8);
        viewIndexMap.put(R.id.tv_address_error, 9);
        viewIndexMap.put(R.id.etSymbol, 10);
        viewIndexMap.put(R.id.tv_symbol_error, 11);
        viewIndexMap.put(R.id.et_precision, 12);
        viewIndexMap.put(R.id.tv_token, 13);
        viewIndexMap.put(R.id.tv_balance, 14);
        viewIndexMap.put(R.id.tv_token_name, 15);
        viewIndexMap.put(R.id.tv_token_uiamount, 16);
        viewIndexMap.put(R.id.btAdd, 17);
        viewIndexMap.put(R.id.sk_loading, 18);
    }
    public TokenAddBinding(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 19 is the slot count: the highest slot used is 18 (sk_loading), so indices 0 through 18
        // exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, viewIndexMap));
    }
    private TokenAddBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (androidx.appcompat.widget.AppCompatButton) bindings[17]
                , (android.widget.EditText) bindings[8]
                , (android.widget.EditText) bindings[12]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageView) bindings[3]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                );
        // Clearing the tags on bound views keeps them from being taken for layout-tag markers on a
        // later rebind.
        this.backImage.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        Object originalBinding_loginBox = bindings[4];
        // Slot 4 may be absent from the inflated layout, so it is bound only when present.
        if (originalBinding_loginBox != null) {
            ViewUtils.bind((View) originalBinding_loginBox);
        }
        this.topLayout = (android.widget.LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        this.bottomLayout = (android.widget.LinearLayout) bindings[2];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 rather than OR-ing it discards the individual bits, because 0x8
                // alone already triggers every update branch.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 and 22 are the generated ids for title and account; any other id reports false so the
        // caller knows it was not consumed.
        if (6 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (22 == variableId) {
            setAccount((WalletAccount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Listeners are told about the change before the rebind is requested, and the view update
        // itself waits for executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable WalletAccount Account) {
        this.account = Account;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Replacing the account marks bit 0x4, so executeBindings re-registers the observable and
        // re-reads isToken from the new object.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccountIsToken((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountIsToken(androidx.databinding.ObservableField<java.lang.Boolean> AccountIsToken, int fieldId) {
        // Field id 0 means the whole observable changed, which sets 0x1 and returns true so the
        // framework schedules a rebind. Other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one synchronized step, so a change that arrives
            // during execution sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        int topLayoutVisibility = 0;
        android.graphics.drawable.Drawable tokenNormalDrawable = null;
        boolean accountIsTokenSafeUnbox = false;
        java.lang.Boolean accountIsTokenGetBoolean = null;
        android.graphics.drawable.Drawable placeholderCircleDrawable = null;
        int bottomLayoutVisibility = 0;
        WalletAccount account = this.account;
        androidx.databinding.ObservableField<java.lang.Boolean> accountIsToken = null;

        // 0xd is 0x1, 0x4 and 0x8 together, so a change to isToken, to the account or a full
        // invalidation recomputes visibility. For example, a title-only change (0x2) skips this
        // branch.
        if ((dirtyFlags & 0xdL) != 0) {
                if (account != null) {
                    // read account.isToken
                    accountIsToken = account.isToken;
                }
                // Registering even a null observable drops any listener left on a previous
                // account's isToken field.
                updateRegistration(0, accountIsToken);

                if (accountIsToken != null) {
                    // read account.isToken.get()
                    accountIsTokenGetBoolean = accountIsToken.get();
                }
                // read safe_unbox(account.isToken.get())
                accountIsTokenSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(accountIsTokenGetBoolean);
            if ((dirtyFlags & 0xdL) != 0) {
                if (accountIsTokenSafeUnbox) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (accountIsTokenSafeUnbox) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
                // the top layout is hidden for tokens, the bottom layout is shown only for tokens
                topLayoutVisibility = ((accountIsTokenSafeUnbox) ? (View.GONE) : (View.VISIBLE));
                bottomLayoutVisibility = ((accountIsTokenSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xa is 0x2 plus 0x8, so the drawables are resolved only when the title changed or
        // everything is invalidated.
        if ((dirtyFlags & 0xaL) != 0) {



                // read @drawable/pn_ic_placeholder_circle
                placeholderCircleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(backImage.getContext(), R.drawable.pn_ic_placeholder_circle);
                // read @drawable/pn_ic_token_normal
                tokenNormalDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(backImage.getContext(), R.drawable.pn_ic_token_normal);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.topLayout.setVisibility(topLayoutVisibility);
            this.bottomLayout.setVisibility(bottomLayoutVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The title is passed where an address is expected, with the placeholder and token
            // drawables as the fallback images.
            ImageBindingAdapters.loadImageWithAddress(this.backImage, title, placeholderCircleDrawable, tokenNormalDrawable, null);
        }
    }
}
