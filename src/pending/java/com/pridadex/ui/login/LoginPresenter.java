package com.pridadex.ui.login;

import com.android.app.muser.domain.User;
import com.meta.avive.R;
import com.zendetor.network.WalletSDK;
import com.tencent.mmkv.MMKV;
import com.walletconnect.b00;
import com.walletconnect.h94;
import com.walletconnect.jp;
import com.walletconnect.l73;
import com.walletconnect.lo3;
import com.walletconnect.m14;
import com.walletconnect.mc2;
import com.walletconnect.nr2;
import com.walletconnect.qe5;
import com.walletconnect.t62;
import com.walletconnect.up2;
import com.walletconnect.ve;
import com.walletconnect.y14;
import com.walletconnect.yd5;
import com.walletconnect.zd5;

public final class LoginPresenter extends h94<LoginPresenter.LoginView> {

  public final qe5 repository = new qe5();

  public static final int DEFAULT_STATE = 0;

  public interface LoginView extends up2 {
    void onLoginSuccess(User user);
  }

  public static final class LoginHelper {

    public static final void logout(final Runnable callback) {
      // The token is read first so it can be unbound before zd5.f.j() runs in the callback.
      String token = zd5.f.e().token;
      lo3.MANAGER.unbindPushToken(token, "logout");
      lo3.MANAGER.resetUploadStatus();
      WalletSDK.INSTANCE.logout();

      final m14<yd5> repository = new qe5();

      // The local wipe and the callback run only when the server request completes, after the push
      // and wallet logouts above.
      b00 callback2 = new b00() {
        @Override
        public final void d(y14 error, Object result) {
          super.d(error, (Boolean) result);
          zd5.f.j();
          // keep the device id across the storage wipe
          String did = nr2.a();
          MMKV kv = nr2.a;
          kv.clear();
          kv.putString("USER_DID", did);
          // By the time callback runs, storage holds only USER_DID.
          callback.run();
          ve.a().b("log_out");
        }
      };
      repository.e().a().x(new mc2<>(callback2, jp.a));
    }

    public static final void handleError(y14 error) {
      int messageId;
      t62.f(error, "error");
      // -1 and the three 3000xx codes show fixed strings. 300777 shows the server text in error.b.
      // Any other code is shown as its bare number, so 300099 appears as "300099".
      switch (error.a) {
        case -1:
          messageId = R.string.try_again;
          l73.h(messageId);
          break;
        case 300007:
          messageId = R.string.invalid_code;
          l73.h(messageId);
          break;
        case 300016:
          messageId = R.string.device_register_limit;
          l73.h(messageId);
          break;
        case 300023:
          messageId = R.string.device_login_more;
          l73.h(messageId);
          break;
        case 300777:
          l73.i(error.b);
          break;
        default:
          String showMessage = String.valueOf(error.a);
          l73.i(showMessage);
          break;
      }
    }
  }
}
