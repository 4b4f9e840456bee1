package com.pridadex.ui.main.airdrop;

import android.os.Bundle;
import android.text.TextUtils;

import com.pridadex.ui.main.airdrop.domain.AirdropDetail;
import com.pridadex.ui.main.airdrop.domain.BannerData;
import com.pridadex.ui.main.airdrop.domain.BatchHomeBanner;
import com.pridadex.ui.main.airdrop.domain.TaskItem;
import com.walletconnect.c40;
import com.walletconnect.dq4;
import com.walletconnect.h94;
import com.walletconnect.je;
import com.walletconnect.m14;
import com.walletconnect.mc2;
import com.walletconnect.qd;
import com.walletconnect.rd;
import com.walletconnect.sc;
import com.walletconnect.sd;
import com.walletconnect.t62;
import com.walletconnect.ud;
import com.walletconnect.up2;
import com.walletconnect.ut1;
import com.walletconnect.ve;
import com.walletconnect.vy1;
import com.walletconnect.yd;
import com.walletconnect.zc;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AirdropPresenter extends h94<AirdropPresenter.AirdropView> {

  public static final int DEFAULT_FLAG = 0;

  public AirdropDetail detail;
  public List<TaskItem> tasks;
  public List<BannerData> homeBanners = new ArrayList<>();
  public long lastFetchTime;
  public List<BannerData> shareBanners = new ArrayList<>();

  public final yd api = new yd();
  public final ut1 captchaHelper = new ut1();

  public AirdropPresenter() {
    new ArrayList<>();
  }

  /**
   * Runs after super.b(). It clears the captcha's three collections, resets and drops its
   * verifier, then nulls helper.a so nothing is held after teardown.
   */
  @Override public final void b() {
    super.b();
    ut1 helper = captchaHelper;
    com.hcaptcha.sdk.a captcha = helper.a;
    if (captcha != null) {
      captcha.c.clear();
      captcha.d.clear();
      captcha.e.clear();
      vy1 verifier = captcha.h;
      if (verifier != null) {
        verifier.reset();
        captcha.h = null;
      }
      helper.a = null;
    }
  }

  public final void verifyCaptcha(int code, String siteKey, String token) {
    t62.f(siteKey, "siteKey");
    t62.f(token, "token");
    f().showLoading();
    ud c = new ud(this, token, code);
    m14 repo = api;
    JSONObject object = new JSONObject();
    // -1 means no code was entered
    if (!TextUtils.isEmpty(token) || code != -1) {
      je.d(object, "token", token);
      je.d(object, "code", code == -1 ? "" : String.valueOf(code));
      je.d(object, "hsk", siteKey);
    }
    sc service = (sc) repo.e();
    if (service != null) {
      c40 call = service.g(m14.d(object));
      if (call != null) {
        call.x(new mc2<>(c, new zc()));
      }
    }
  }

  /**
   * 获取轮播图
   */
  public final void loadHomeBanners() {
    // 5 * 60 * 1000 = 300000 ms. A lastFetchTime of 0 means never fetched. The time is stored
    // before the request, so a failed fetch still blocks retries for five minutes.
    if (lastFetchTime != 0 && System.currentTimeMillis() - lastFetchTime < 5 * 60 * 1000) {
      // 5分钟内不重复获取
      return;
    }
    lastFetchTime = System.currentTimeMillis();
    rd c = new rd(this, 0);
    m14 repo = api;
    sc service = (sc) repo.e();
    if (service != null) {
      c40 call = service.k("home_page,share_icon");
      if (call != null) {
        call.x(new mc2<>(c, new dq4<>(BatchHomeBanner.class)));
      }
    }
  }

  public final void loadTasks(boolean z) {
    f().showLoading();
    qd c = new qd(this, z);
    m14 repo = api;
    sc service = (sc) repo.e();
    if (service != null) {
      c40 call = service.i();
      if (call != null) {
        call.x(new mc2<>(c, new zc()));
      }
    }
  }

  /**
   * Builds the same payload as verifyCaptcha but sends it through service.f with an sd callback.
   */
  public final void submitCaptcha(int code, String siteKey, String token) {
    t62.f(siteKey, "siteKey");
    t62.f(token, "token");
    f().showLoading();
    sd c = new sd(this, token, code);
    m14 repo = api;
    JSONObject object = new JSONObject();
    // -1 means no code was entered
    if (!TextUtils.isEmpty(token) || code != -1) {
      je.d(object, "token", token);
      je.d(object, "code", code == -1 ? "" : String.valueOf(code));
      je.d(object, "hsk", siteKey);
    }
    sc service = (sc) repo.e();
    if (service != null) {
      c40 call = service.f(m14.d(object));
      if (call != null) {
        call.x(new mc2<>(c, new zc()));
      }
    }
  }

  public interface AirdropView extends up2 {
    void showDetail(AirdropDetail detail);

    void showTasks(List<? extends TaskItem> td);

    void hideLoading();

    void onLoadError();

    void showBanners(List<BannerData> home, List<BannerData> share);
  }

  public static final void trackOpenAirdrop(String from, boolean result) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("is_success", result);
    // A null reason is logged as an empty string.
    if (from == null) {
      from = "";
    }
    bundle.putString("reason", from);
    ve.a().d(bundle, "open_airdrop");
  }

  public final boolean isNotOpen() {
    AirdropDetail airdropDetail = detail;
    String status = airdropDetail != null ? airdropDetail.mintStatus : null;
    // True when detail is missing, mintStatus is null, or it equals "not_open". Only other
    // statuses count as open.
    return t62.a(status, "not_open") || status == null;
  }
}
