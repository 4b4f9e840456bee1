/*
 * Presenter behind the airdrop screen. It calls MintApi2 from MintRepository to start or collect a
 * mint after a captcha, to load banners and the task list, and to collect a task bonus. Most calls
 * show loading first, then enqueue a CallbackAdapter whose parser turns the body into a model for
 * a dedicated callback built with this presenter. detail is read by isNotOpen, and lastFetchTime
 * throttles loadHomeBanners. release tears down the hCaptcha held by captchaHelper.
 */
package com.pridadex.ui.main.airdrop;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.pridadex.ui.main.airdrop.domain.AirdropDetail;
import com.pridadex.ui.main.airdrop.domain.BannerData;
import com.pridadex.ui.main.airdrop.domain.BatchHomeBanner;
import com.pridadex.ui.main.airdrop.domain.FetchTaskEvent;
import com.pridadex.ui.main.airdrop.domain.TaskItem;
import com.simple.mvp.BasePresenter;
import com.simple.mvp.views.LoadingMvpView;
import com.walletconnect.AirdropCallback;
import com.walletconnect.AnalyticsTracker;
import com.walletconnect.ApiService;
import com.walletconnect.AppContext;
import com.walletconnect.CallbackAdapter;
import com.walletconnect.JsonHelper;
import com.walletconnect.JsonModelParser;
import com.walletconnect.MintApi2;
import com.walletconnect.ResponseCallback;
import com.walletconnect.ToastUtil;
import com.walletconnect.SuccessParser;
import com.walletconnect.AirdropTasksCallback;
import com.walletconnect.HomeBannersCallback;
import com.walletconnect.CollectRoundsCallback;
import com.walletconnect.AirdropCaptchaHelper;
import com.walletconnect.HCaptchaVerifier;
import com.walletconnect.MintRepository;
import com.walletconnect.JsonDataConverter;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.ResponseBody;
import org.json.JSONObject;
import retrofit2.Call;

public final class AirdropPresenter extends BasePresenter<AirdropPresenter.AirdropView> {

  public static final int DEFAULT_FLAG = 0;

  public AirdropDetail detail;
  public List<TaskItem> tasks;
  public List<BannerData> homeBanners = new ArrayList<>();
  /**
   * Wall-clock time in milliseconds when the last banner request began. It stays 0 until the first
   * request, and 0 means never fetched.
   */
  public long lastFetchTime;
  public List<BannerData> shareBanners = new ArrayList<>();

  public final MintRepository api = new MintRepository();
  /**
   * Owns the hCaptcha instance that release takes apart.
   */
  public final AirdropCaptchaHelper captchaHelper = new AirdropCaptchaHelper();

  public AirdropPresenter() {
    new ArrayList<>();
  }

  /**
   * Runs after super.release(). It clears the captcha's three collections, resets and drops its
   * verifier, then nulls helper.captcha so nothing is held after teardown.
   */
  @Override public final void release() {
    super.release();
    AirdropCaptchaHelper helper = captchaHelper;
    com.hcaptcha.sdk.HCaptcha captcha = helper.captcha;
    // With no captcha there is nothing to tear down. A second release finds helper.captcha already
    // null and does nothing.
    if (captcha != null) {
      captcha.onSuccessListeners.clear();
      captcha.onFailureListeners.clear();
      captcha.onOpenListeners.clear();
      HCaptchaVerifier verifier = captcha.captchaVerifier;
      if (verifier != null) {
        verifier.reset();
        captcha.captchaVerifier = null;
      }
      helper.captcha = null;
    }
  }

  public final void verifyCaptcha(int code, String siteKey, String token) {
    // A null siteKey or token throws a NullPointerException here, before loading is shown.
    Intrinsics.checkNotNullParameter(siteKey, "siteKey");
    Intrinsics.checkNotNullParameter(token, "token");
    getView().showLoading();
    AirdropCallback c = new AirdropCallback(this, token, code);
    JSONObject object = new JSONObject();
    // -1 means no code was entered
    if (!TextUtils.isEmpty(token) || code != -1) {
      // An empty token with code -1 leaves the body as an empty object. Token "" with code 42
      // sends code "42", and token "t" with code -1 sends code "".
      JsonHelper.put(object, "token", token);
      JsonHelper.put(object, "code", code == -1 ? "" : String.valueOf(code));
      JsonHelper.put(object, "hsk", siteKey);
    }
    MintApi2 service = api.getService();
    // A null service or Call sends nothing, and the callback is never called.
    if (service != null) {
      Call<ResponseBody> call = service.startMint(ApiService.postJson(object));
      if (call != null) {
        call.enqueue(new CallbackAdapter<>(c, new JsonDataConverter()));
      }
    }
  }

  /**
   * 获取轮播图
   */
  public final void loadHomeBanners() {
    // The window is 5*60*1000 = 300000 ms. After a fetch at time t, a call at t+120000 returns
    // early, while a call at t+300000 goes ahead.
    if (lastFetchTime != 0 && System.currentTimeMillis() - lastFetchTime < 5 * 60 * 1000) {
      // 5分钟内不重复获取
      return;
    }
    // The time is stored before the request is sent, so even a failed request blocks the next
    // attempt for five minutes.
    lastFetchTime = System.currentTimeMillis();
    HomeBannersCallback c = new HomeBannersCallback(this, 0);
    MintApi2 service = api.getService();
    if (service != null) {
      // Both channels are requested in one call, and the result is parsed as one BatchHomeBanner.
      Call<ResponseBody> call = service.getBannersByChannel("home_page,share_icon");
      if (call != null) {
        call.enqueue(new CallbackAdapter<>(c, new JsonModelParser<>(BatchHomeBanner.class)));
      }
    }
  }

  /**
   * afterAction is handed to AirdropTasksCallback. collectTask passes true after a successful
   * collection.
   */
  public final void loadTasks(boolean afterAction) {
    getView().showLoading();
    AirdropTasksCallback c = new AirdropTasksCallback(this, afterAction);
    MintApi2 service = api.getService();
    if (service != null) {
      Call<ResponseBody> call = service.getTaskList();
      if (call != null) {
        call.enqueue(new CallbackAdapter<>(c, new JsonDataConverter()));
      }
    }
  }

  /**
   * Collects a task's bonus. On success the airdrop reloads and a FetchTaskEvent tells the reward
   * list (TaskListFragment) to load again; a refusal shows the server's reason.
   */
  public final void collectTask(TaskItem task) {
    getView().showLoading();
    JSONObject body = new JSONObject();
    // Only the task's bonusType is sent in the request body.
    JsonHelper.put(body, "bonus_type", task.bonusType);
    MintApi2 service = api.getService();
    if (service != null) {
      // The lambda acts as a ResponseCallback of Boolean, with SuccessParser.PARSER producing the
      // flag. A null error counts as success.
      service.collectTaskBonus(ApiService.postJson(body)).enqueue(new CallbackAdapter<>((ResponseCallback<Boolean>) (error, ok) -> {
        getView().hideLoading();
        if (error == null) {
          // Loading is hidden just above, then loadTasks shows it again while the task list
          // reloads.
          loadTasks(true);
          EventBus.getDefault().post(new FetchTaskEvent());
        } else {
          ToastUtil.show(AppContext.getContext(), Toast.LENGTH_SHORT, error.reason);
        }
      }, SuccessParser.PARSER));
    }
  }

  /**
   * Builds the same payload as verifyCaptcha but sends it through collectMint with a CollectRoundsCallback.
   */
  public final void submitCaptcha(int code, String siteKey, String token) {
    // As in verifyCaptcha, a null siteKey or token throws before loading is shown.
    Intrinsics.checkNotNullParameter(siteKey, "siteKey");
    Intrinsics.checkNotNullParameter(token, "token");
    getView().showLoading();
    CollectRoundsCallback c = new CollectRoundsCallback(this, token, code);
    JSONObject object = new JSONObject();
    // -1 means no code was entered
    if (!TextUtils.isEmpty(token) || code != -1) {
      // The payload rules match verifyCaptcha. An empty token with code -1 sends an empty object,
      // and otherwise code -1 goes out as "".
      JsonHelper.put(object, "token", token);
      JsonHelper.put(object, "code", code == -1 ? "" : String.valueOf(code));
      JsonHelper.put(object, "hsk", siteKey);
    }
    MintApi2 service = api.getService();
    if (service != null) {
      Call<ResponseBody> call = service.collectMint(ApiService.postJson(object));
      if (call != null) {
        call.enqueue(new CallbackAdapter<>(c, new JsonDataConverter()));
      }
    }
  }

  public interface AirdropView extends LoadingMvpView {
    void showDetail(AirdropDetail detail);

    void showTasks(List<? extends TaskItem> td);

    void hideLoading();

    void onLoadError();

    void showBanners(List<BannerData> home, List<BannerData> share);
  }

  /**
   * Logs the open_airdrop event with is_success and reason. A null from is replaced by "", so
   * reason is always a string.
   */
  public static final void trackOpenAirdrop(String from, boolean result) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_success", result);
    if (from == null) {
      from = "";
    }
    bundle.putString("reason", from);
    AnalyticsTracker.getInstance().logEvent(bundle, "open_airdrop");
  }

  public final boolean isNotOpen() {
    AirdropDetail airdropDetail = detail;
    String status = airdropDetail != null ? airdropDetail.mintStatus : null;
    // True when no detail has been set, when mintStatus is null, or when it equals "not_open". Any
    // other status gives false. areEqual accepts a null status without throwing.
    return Intrinsics.areEqual(status, "not_open") || status == null;
  }
}
