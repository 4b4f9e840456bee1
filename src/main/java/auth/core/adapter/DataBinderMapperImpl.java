package auth.core.adapter;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.walletconnect.ActivityAccountBinding;
import com.walletconnect.SignLayoutBindingImpl;
import com.walletconnect.SignSendContentBinding;
import com.walletconnect.ShimmerBindingBaseImpl;
import com.walletconnect.SettingBinding;
import com.walletconnect.ForgotPaymentPwdBinding;
import com.walletconnect.ItemButtonBindingImpl;
import com.walletconnect.FragmentRestorePwdBinding;
import com.walletconnect.FragmentSetMasterpwdBinding;
import com.zendetor.auth.R;

/**
 * The data-binding mapper of the auth SDK module: its layouts (root tag "layout/<name>_0") and
 * their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        if (layoutId == R.layout.ac_fragment_set_masterpwd) {
            if ("layout/ac_fragment_set_masterpwd_0".equals(tag)) {
                return new FragmentSetMasterpwdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_set_masterpwd is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ac_fragment_restore_masterpwd) {
            if ("layout/ac_fragment_restore_masterpwd_0".equals(tag)) {
                return new FragmentRestorePwdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_restore_masterpwd is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ac_activity_account) {
            if ("layout/ac_activity_account_0".equals(tag)) {
                return new ActivityAccountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_activity_account is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ac_fragment_sign) {
            if ("layout/ac_fragment_sign_0".equals(tag)) {
                return new SignLayoutBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_sign is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ac_fragment_sign_send_content) {
            if ("layout/ac_fragment_sign_send_content_0".equals(tag)) {
                return new SignSendContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_sign_send_content is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ac_fragment_sign_send_content_loading) {
            if ("layout/ac_fragment_sign_send_content_loading_0".equals(tag)) {
                return new ShimmerBindingBaseImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_sign_send_content_loading is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ac_fragment_sign_setting) {
            if ("layout/ac_fragment_sign_setting_0".equals(tag)) {
                return new SettingBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_sign_setting is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ac_fragment_forgot_paymentpwd) {
            if ("layout/ac_fragment_forgot_paymentpwd_0".equals(tag)) {
                return new ForgotPaymentPwdBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_forgot_paymentpwd is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.ac_fragment_sign_success_failed) {
            if ("layout/ac_fragment_sign_success_failed_0".equals(tag)) {
                return new ItemButtonBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for ac_fragment_sign_success_failed is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/ac_fragment_set_masterpwd_0".equals(tag)) {
            return R.layout.ac_fragment_set_masterpwd;
        }
        if ("layout/ac_fragment_restore_masterpwd_0".equals(tag)) {
            return R.layout.ac_fragment_restore_masterpwd;
        }
        if ("layout/ac_activity_account_0".equals(tag)) {
            return R.layout.ac_activity_account;
        }
        if ("layout/ac_fragment_sign_0".equals(tag)) {
            return R.layout.ac_fragment_sign;
        }
        if ("layout/ac_fragment_sign_send_content_0".equals(tag)) {
            return R.layout.ac_fragment_sign_send_content;
        }
        if ("layout/ac_fragment_sign_send_content_loading_0".equals(tag)) {
            return R.layout.ac_fragment_sign_send_content_loading;
        }
        if ("layout/ac_fragment_sign_setting_0".equals(tag)) {
            return R.layout.ac_fragment_sign_setting;
        }
        if ("layout/ac_fragment_forgot_paymentpwd_0".equals(tag)) {
            return R.layout.ac_fragment_forgot_paymentpwd;
        }
        if ("layout/ac_fragment_sign_success_failed_0".equals(tag)) {
            return R.layout.ac_fragment_sign_success_failed;
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
