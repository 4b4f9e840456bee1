/*
 * Builds a DialogBinding for the owner DebugConfigDialog by looking up each required child of its
 * R.id.container view, and serves as a zero-argument Kotlin function. invoke resolves the views
 * one at a time in a fixed order. Before each lookup it records in i2 the id it is about to look
 * up, and it constructs the binding only after every lookup has returned non-null. The first
 * missing view stops the chain, and the method throws a NullPointerException that names that
 * view's resource. Apart from the owner dialog nothing is kept between calls, so each invoke
 * repeats all lookups and returns a new binding.
 */
package com.walletconnect;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBindings;

import com.meta.avive.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Extending Lambda and implementing Function0 lets this object be passed wherever a Kotlin () ->
 * Any function is expected.
 */
public final class ViewBindingProvider extends Lambda<Object> implements Function0<Object> {
    /**
     * The dialog whose view tree is searched; it is set at construction and read on every invoke.
     */
    public final DebugConfigDialog owner;

    public ViewBindingProvider(DebugConfigDialog debugConfigDialog) {
        // Arity 0 for Lambda, matching the no-argument invoke that Function0 requires.
        super(0);
        this.owner = debugConfigDialog;
    }

    /**
     * Returns the new DialogBinding as Object and never returns null, because any failed lookup
     * ends in the throw at the bottom instead.
     */
    @Override
    public final Object invoke() {
        // All lookups are made relative to this container view, which also becomes the binding's
        // root after the FrameLayout cast below.
        View viewOwner = this.owner.findViewById(R.id.container);
        // i2 is reassigned before every lookup, so when a lookup returns null and control falls
        // out of the nested ifs, i2 still holds the missing id. For example, if both buttons are
        // found but cb_debug_webview is not, i2 ends as R.id.cb_debug_webview.
        int i2 = R.id.btn_enable_log;
        // Each result is cast to the widget type the binding expects, so a view with the right id
        // but a different class raises ClassCastException instead of the missing-view error.
        Button button = (Button) ViewBindings.findChildViewById(viewOwner, R.id.btn_enable_log);
        if (button != null) {
            i2 = R.id.btn_password_confirm;
            Button button2 = (Button) ViewBindings.findChildViewById(viewOwner, R.id.btn_password_confirm);
            if (button2 != null) {
                i2 = R.id.cb_debug_webview;
                CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(viewOwner, R.id.cb_debug_webview);
                if (checkBox != null) {
                    i2 = R.id.cb_proxy;
                    CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(viewOwner, R.id.cb_proxy);
                    if (checkBox2 != null) {
                        i2 = R.id.clear_web_resource_cache;
                        Button button3 = (Button) ViewBindings.findChildViewById(viewOwner, R.id.clear_web_resource_cache);
                        if (button3 != null) {
                            i2 = R.id.close_recaptcha_loading;
                            Button button4 = (Button) ViewBindings.findChildViewById(viewOwner, R.id.close_recaptcha_loading);
                            if (button4 != null) {
                                // The container itself becomes the root argument. This cast runs
                                // only after the first six lookups succeed, and it fails with
                                // ClassCastException if the container is not a FrameLayout.
                                FrameLayout frameLayout = (FrameLayout) viewOwner;
                                i2 = R.id.et_password;
                                EditText editText = (EditText) ViewBindings.findChildViewById(viewOwner, R.id.et_password);
                                if (editText != null) {
                                    i2 = R.id.ll_content_container;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewOwner, R.id.ll_content_container);
                                    if (linearLayout != null) {
                                        i2 = R.id.ll_password_container;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewOwner, R.id.ll_password_container);
                                        if (linearLayout2 != null) {
                                            i2 = R.id.mock_recaptcha_loading;
                                            Button button5 = (Button) ViewBindings.findChildViewById(viewOwner, R.id.mock_recaptcha_loading);
                                            if (button5 != null) {
                                                i2 = R.id.open_aa_wallet;
                                                Button button6 = (Button) ViewBindings.findChildViewById(viewOwner, R.id.open_aa_wallet);
                                                if (button6 != null) {
                                                    i2 = R.id.open_api_log;
                                                    Button button7 = (Button) ViewBindings.findChildViewById(viewOwner, R.id.open_api_log);
                                                    if (button7 != null) {
                                                        i2 = R.id.open_crash_log;
                                                        Button button8 = (Button) ViewBindings.findChildViewById(viewOwner, R.id.open_crash_log);
                                                        if (button8 != null) {
                                                            i2 = R.id.open_wallet;
                                                            Button button9 = (Button) ViewBindings.findChildViewById(viewOwner, R.id.open_wallet);
                                                            if (button9 != null) {
                                                                // Each of the six radio buttons must exist or
                                                                // binding fails with the usual exception, but none
                                                                // of them is passed to DialogBinding, which keeps
                                                                // only the three radio groups.
                                                                i2 = R.id.rb_dev;
                                                                RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(viewOwner, R.id.rb_dev);
                                                                if (radioButton != null) {
                                                                    i2 = R.id.rb_http;
                                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(viewOwner, R.id.rb_http);
                                                                    if (radioButton2 != null) {
                                                                        i2 = R.id.rb_https;
                                                                        RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(viewOwner, R.id.rb_https);
                                                                        if (radioButton3 != null) {
                                                                            i2 = R.id.rb_prod;
                                                                            RadioButton radioButton4 = (RadioButton) ViewBindings.findChildViewById(viewOwner, R.id.rb_prod);
                                                                            if (radioButton4 != null) {
                                                                                i2 = R.id.rb_web_dev;
                                                                                RadioButton radioButton5 = (RadioButton) ViewBindings.findChildViewById(viewOwner, R.id.rb_web_dev);
                                                                                if (radioButton5 != null) {
                                                                                    i2 = R.id.rb_web_prod;
                                                                                    RadioButton radioButton6 = (RadioButton) ViewBindings.findChildViewById(viewOwner, R.id.rb_web_prod);
                                                                                    if (radioButton6 != null) {
                                                                                        i2 = R.id.rg_host;
                                                                                        RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(viewOwner, R.id.rg_host);
                                                                                        if (radioGroup != null) {
                                                                                            i2 = R.id.rg_http;
                                                                                            RadioGroup radioGroup2 = (RadioGroup) ViewBindings.findChildViewById(viewOwner, R.id.rg_http);
                                                                                            if (radioGroup2 != null) {
                                                                                                i2 = R.id.rg_web_host;
                                                                                                RadioGroup radioGroup3 = (RadioGroup) ViewBindings.findChildViewById(viewOwner, R.id.rg_web_host);
                                                                                                if (radioGroup3 != null) {
                                                                                                    // The argument order must match DialogBinding's
                                                                                                    // constructor: the root first, then the remaining
                                                                                                    // views in lookup order, with the radio buttons left
                                                                                                    // out.
                                                                                                    return new DialogBinding(frameLayout, button, button2, checkBox, checkBox2, button3, button4, editText, linearLayout, linearLayout2, button5, button6, button7, button8, button9, radioGroup, radioGroup2, radioGroup3);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns i2 into the full
        // resource name, so the message names the missing view instead of showing a bare integer.
        String strConcat = "Missing required view with ID: ".concat(viewOwner.getResources().getResourceName(i2));
        throw new NullPointerException(strConcat);
    }
}
