package com.pridadex.ui.login;

import com.android.app.muser.domain.User;
import com.meta.avive.R;
import com.zendetor.network.WalletSDK;
import com.tencent.mmkv.MMKV;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.ApiService;
import com.walletconnect.AppSettings2;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.PushManager;
import com.walletconnect.RequestCallback2;
import com.walletconnect.RequestError;
import com.walletconnect.UserApi;
import com.walletconnect.SuccessParser;
import com.walletconnect.UiUtils;
import com.walletconnect.DefaultPrefs;
import com.walletconnect.UserAccountRepository;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPresenter extends BasePresenter<LoginPresenter.LoginView> {

  public final UserAccountRepository repository = new UserAccountRepository();

  public static final int DEFAULT_STATE = 0;

  public interface LoginView extends LoadingMvpView {
    void onLoginSuccess(User user);
  }

  /**
   * Signs in with the email and the code mailed to it; errors show through LoginHelper.handleError.
   */
  public final void login(String email, String code) {
    getView().showLoading();
    repository.login(email, code, new SignInCallback());
  }

  /**
   * Signs up with the email, the mailed code and an invite code.
   */
  public final void register(String email, String code, String inviteCode) {
    getView().showLoading();
    repository.register(email, code, inviteCode, new SignInCallback());
  }

  final class SignInCallback extends RequestCallback2<User> {
    @Override
    public void onError(RequestError error) {
      getView().hideLoading();
      LoginHelper.handleError(error);
    }

    @Override
    public void onSuccess(User user) {
      getView().hideLoading();
      getView().onLoginSuccess(user);
    }
  }

  public static final class LoginHelper {

    public static final void logout(final Runnable callback) {
      // The token is read first so it can be unbound before the session is cleared in the callback.
      String token = AppSettings2.instance.getCurrentUser().token;
      PushManager.MANAGER.unbindPushToken(token, "logout");
      PushManager.MANAGER.resetUploadStatus();
      WalletSDK.INSTANCE.logout();

      final ApiService<UserApi> repository = new UserAccountRepository();

      // The local wipe and the callback run only when the server request completes, after the push
      // and wallet logouts above.
      RequestCallback2<Boolean> callback2 = new RequestCallback2<Boolean>() {
        @Override
        public final void onResult(RequestError error, Boolean result) {
          super.onResult(error, result);
          AppSettings2.instance.clear();
          // keep the device id across the storage wipe
          String did = DefaultPrefs.getDeviceId();
          MMKV kv = DefaultPrefs.mmkv;
          kv.clear();
          kv.putString("USER_DID", did);
          // By the time callback runs, storage holds only USER_DID.
          callback.run();
          AnalyticsTracker.getInstance().logEvent("log_out");
        }
      };
      repository.getService().logout().enqueue(new CallbackAdapter<>(callback2, SuccessParser.PARSER));
    }

    public static final void handleError(RequestError error) {
      int messageId;
      Intrinsics.checkNotNullParameter(error, "error");
      // -1 and the three 3000xx codes show fixed strings. 300777 shows the server text in
      // error.reason. Any other code is shown as its bare number, so 300099 appears as "300099".
      switch (error.statusCode) {
        case -1:
          messageId = R.string.try_again;
          UiUtils.INSTANCE.showToastRes(messageId);
          break;
        case 300007:
          messageId = R.string.invalid_code;
          UiUtils.INSTANCE.showToastRes(messageId);
          break;
        case 300016:
          messageId = R.string.device_register_limit;
          UiUtils.INSTANCE.showToastRes(messageId);
          break;
        case 300023:
          messageId = R.string.device_login_more;
          UiUtils.INSTANCE.showToastRes(messageId);
          break;
        case 300777:
          UiUtils.INSTANCE.showToast(error.reason);
          break;
        default:
          String showMessage = String.valueOf(error.statusCode);
          UiUtils.INSTANCE.showToast(showMessage);
          break;
      }
    }
  }
}
