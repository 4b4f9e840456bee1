/*
 * Input dialog with a title, one editable text field and confirm and cancel labels, laid out from
 * dialog_common_input_layout. The constructors only store their arguments; bindViews reads them to
 * fill the views and wire listeners. The confirm label starts in the color_808080 resource when
 * the initial value is empty, and a ConfirmColorWatcher keeps that color in sync with later edits.
 * Both click listeners receive this dialog, and the confirm listener also receives the EditText.
 * onAttachedToWindow stretches the window to full width and centers it.
 */
package com.walletconnect;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.meta.avive.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InputDialog extends LoadingDialog {
    public final String cancelBtnText;
    public final boolean cancelableOnTouchOutside;
    public final boolean autoDismiss;
    public final Function0<Unit> onCancel;
    public final Function1<String, Unit> onConfirm;
    public final String hint;
    public final String value;
    public final String title;

    @Override
    public final void bindViews() {
        this.setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
        EditText valueEt = this.findViewById(R.id.et_value);
        TextView confirmTv = this.findViewById(R.id.tv_confirm);
        TextView cancelTv = this.findViewById(R.id.tv_cancel);
        String cancel = this.cancelBtnText;
        // An empty cancel text keeps whatever label the layout defines; the short constructor
        // passes "", so it always keeps the layout's label.
        if (!TextUtils.isEmpty(cancel)) {
            cancelTv.setText(cancel);
        }
        ((TextView)this.findViewById(R.id.title_tv)).setText(this.title);
        String value = this.value;
        // The value is set before the watcher is attached, so the watcher never sees it; the color
        // for the initial value is set explicitly below for that reason.
        valueEt.setText(value);
        String hint = this.hint;
        valueEt.setHint(hint);
        if (TextUtils.isEmpty(value)) {
            confirmTv.setTextColor(this.getContext().getColor(R.color.color_808080));
        }
        // From here on, each edit recolors the confirm label, so emptying a prefilled field turns
        // it to color_808080 even though that was not its starting color.
        valueEt.addTextChangedListener(new ConfirmColorWatcher(confirmTv, this));
        confirmTv.setOnClickListener(new ConfirmClickListener(0, valueEt, this));
        cancelTv.setOnClickListener(new CancelClickListener(this, 0));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_common_input_layout;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window win = this.getWindow();
        if (win != null) {
            WindowManager.LayoutParams layoutParams = win.getAttributes();
            // Full width and content height; the centered gravity below goes onto the window's
            // attributes object.
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (layoutParams != null) {
                layoutParams.gravity = Gravity.CENTER;
            }
        }
    }

    public InputDialog(Context context, String title, String value, String hint, Function1<? super String, Unit> onConfirm, Function0<Unit> onCancel, boolean autoDismiss, boolean cancelableOnTouchOutside, String cancelBtnText) {
        super(context);
        this.title = title;
        this.value = value;
        this.hint = hint;
        // The cast only narrows the wildcard type so the field can be declared as taking String.
        this.onConfirm = (Function1)onConfirm;
        this.onCancel = onCancel;
        this.autoDismiss = autoDismiss;
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        this.cancelBtnText = cancelBtnText;
    }

    public InputDialog(FragmentActivity context, String title, String value, Function1 onConfirm) {
        // Defaults for the short form: empty hint, no cancel callback, autoDismiss and
        // cancel-on-outside-touch both true, and an empty cancel text.
        this(context, title, value, "", onConfirm, null, true, true, "");
    }
}
