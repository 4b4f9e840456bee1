/*
 * Does modular arithmetic on five-limb values and, separately, serves as a callback object through
 * the shared INSTANCE. Products and squares are built at ten limbs by Pack and folded back by
 * reduceWide. The folds rely on 2^160 = 2^32 + 21389 mod p, and modulusLimbsA is used in the final
 * checks against p. The callbacks write a ByteBuffer to a file, turn an AppsFlyer campaign link
 * into stored preferences and an analytics event, and forward loadData.
 */
package com.walletconnect;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.AppsFlyerConversionListener;
import com.google.android.gms.internal.measurement.zzki;
import com.google.android.gms.internal.recaptcha.zzn;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Arithmetic on 160-bit values held in five 32-bit limbs (least significant first),
 * modulo 2^160 - 2^32 - 21389; double-width values use ten limbs.
 * <p>
 * Also writes byte buffers to files, listens for AppsFlyer conversion data and loads values.
 */
public final class FieldArithmetic2 implements ObservableSource2, zzki, zzn, AppsFlyerConversionListener, vg5 {
  public static final FieldArithmetic2 INSTANCE = new FieldArithmetic2();
  // modulus limbs as unsigned int
  public static final int[] modulusLimbsA = {
          -21389, -2, -1, -1, -1
  };
  public static final int[] orderLimbs = {
          457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1
  };
  public static final int[] orderLimbsNeg = {
          -457489321, -42779, -2, -1, -1, 42777, 2
  };

  public FieldArithmetic2() {}

  public FieldArithmetic2(int ignored) {}

  /**
   * Reduce wide value t into out.
   */
  public static void reduceWide(int[] t, int[] out) {
    long si0;
    long si1;
    long si5;
    long si6;
    long si7;
    long si8;
    long si9;
    long carry0;
    long carry1;
    long carry2;
    long carry3;
    long carry4;
    si5 = t[5] & 0xffffffffL;
    si6 = t[6] & 0xffffffffL;
    si7 = t[7] & 0xffffffffL;
    si8 = t[8] & 0xffffffffL;
    si9 = t[9] & 0xffffffffL;
// fold the high limbs down, using 2^160 = 2^32 + 21389 (mod p)
    carry0 = (si5) * (21389 & 0xffffffffL) + (t[0] & 0xffffffffL) + 0L;
    out[0] = ((int) (carry0));
    // Each high limb counts twice, times 21389 five limbs down and unscaled four limbs down; e.g.
    // t[5] = 1 with all else zero gives out[0] = 21389 and out[1] = 1.
    carry1 = (si6) * (21389 & 0xffffffffL) + (si5) + (t[1] & 0xffffffffL) + (carry0 >>> 32);
    out[1] = ((int) (carry1));
    carry2 = (si7) * (21389 & 0xffffffffL) + (si6) + (t[2] & 0xffffffffL) + (carry1 >>> 32);
    out[2] = ((int) (carry2));
    carry3 = (si8) * (21389 & 0xffffffffL) + (si7) + (t[3] & 0xffffffffL) + (carry2 >>> 32);
    out[3] = ((int) (carry3));
    carry4 = (si9) * (21389 & 0xffffffffL) + (si8) + (t[4] & 0xffffffffL) + (carry3 >>> 32);
    out[4] = ((int) (carry4));
// propagated carry word
    carry0 = (carry4 >>> 32) + (si9);
    // si9's unscaled share belongs at limb 5, past out, so it joins the top carry; the sum can
    // exceed 32 bits and is split into low word si0 and high word si1.
    si0 = carry0 & 0xffffffffL;
    si1 = carry0 >>> 32;
// fold the carry word the same way
    carry0 = (si0) * (21389 & 0xffffffffL) + (out[0] & 0xffffffffL) + 0L;
    out[0] = ((int) (carry0));
    // si1 is worth 2^192, so it lands times 21389 at limb 1 and unscaled at limb 2; from limb 3 up
    // only the carry moves.
    carry1 = (si1) * (21389 & 0xffffffffL) + (si0) + (out[1] & 0xffffffffL) + (carry0 >>> 32);
    out[1] = ((int) (carry1));
    carry2 = (si1) + (out[2] & 0xffffffffL) + (carry1 >>> 32);
    out[2] = ((int) (carry2));
    carry3 = (carry2 >>> 32) + (out[3] & 0xffffffffL);
    out[3] = ((int) (carry3));
    // && binds tighter than ||; the out[4] == -1 test gates the comparison because p's top limb is
    // all ones, so only then can the value reach p.
    if (((carry3 >>> 32) != 0L && Pack.propagateCarry(5, 4, out) != 0)
            || (out[4] == -1 && Pack.greaterOrEqual(out, modulusLimbsA))) {
      Pack.conditionalSubtract(5, 21389, out);
    }
  }

  @Override
  public boolean writeToFile(@NonNull Object obj, @NonNull File file, @NonNull DecodeOptions options) {
    // A non-ByteBuffer obj throws ClassCastException outside the try; only an IOException turns
    // into false, logged at debug level 3 when the tag allows.
    ByteBuffer byteBuffer = (ByteBuffer) obj;
    try {
      ByteBufferWriter.write(byteBuffer, file);
      return true;
    } catch (IOException e) {
      if (Log.isLoggable("ByteBufferEncoder", 3)) {
        Log.d("ByteBufferEncoder", "Failed to write data", e);
      }
      return false;
    }
  }

  @Override // com.appsflyer.AppsFlyerConversionListener
  public void onConversionDataSuccess(Map map) {
    Log.e("", "### onConversionDataSuccess: " + map);
    String scheme = "avive";
    // Only a non-empty string campaign is used: its link and ad, adset, cp and url parameters are
    // stored only for scheme avive, the ic invite code only when non-empty, and the analytics
    // event fires for any such campaign.
    Object result = map.get("campaign");
    if (result instanceof String) {
      String campaign = (String) result;
      if (!TextUtils.isEmpty(campaign)) {
        Uri uri = Uri.parse(campaign);
        if (uri != null && scheme.equals(uri.getScheme()) ) {
          Preferences.instance().store("deferred_link", uri.toString());
          Preferences.instance().store("ad_id", uri.getQueryParameter("ad"));
          Preferences.instance().store("ad_set_id", uri.getQueryParameter("adset"));
          Preferences.instance().store("campaign_id", uri.getQueryParameter("cp"));
          Preferences.instance().store("ad_url", uri.getQueryParameter("url"));
          KeyValueStore store = Preferences.instance();
          String inviteCode = uri.getQueryParameter("ic");
          if (!TextUtils.isEmpty(inviteCode)) {
            store.store("invite_code", inviteCode);
          }
        }
        Bundle bundle = new Bundle();
        bundle.putString("channel", "appsflyer_campaign");
        bundle.putString("referrer", campaign);
        Analytics2.getInstance().logEvent(bundle, "fetch_install_referrer");
      }
    }
  }

  @Override // com.appsflyer.AppsFlyerConversionListener
  public void onConversionDataFail(String errorMessage) {
    Log.e("", "### onConversionDataFail: " + errorMessage);
  }

  @Override // com.appsflyer.AppsFlyerConversionListener
  public void onAppOpenAttribution(Map map) {
    Log.e("", "### onAppOpenAttribution: " + map);
  }

  @Override // com.appsflyer.AppsFlyerConversionListener
  public void onAttributionFailure(String cause) {}

  public static void multiplyReduce(int[] x, int[] y, int[] out) {
    int[] t = new int[10];
    Pack.multiply(x, y, t);
    reduceWide(t, out);
  }

  /**
   * Folds an overflow word x, worth x·2^160, into t as x·21389 at limb 0 plus x at limb 1, e.g. x
   * = 1 on zero t gives t[0] = 21389 and t[1] = 1; x = 0 only runs the final check against p.
   */
  public static void mulSmallReduce(int x, int[] t) {
    long si0;
    long si1;
    long si2;
    long carry0;
    if (x != 0) {
      si0 = x & 0xffffffffL;
      si1 = (21389 & 0xffffffffL) * si0 + (t[0] & 0xffffffffL) + 0L;
      t[0] = ((int) (si1));
      si2 = si0 + (t[1] & 0xffffffffL) + (si1 >>> 32);
      t[1] = ((int) (si2));
      carry0 = (si2 >>> 32) + (t[2] & 0xffffffffL);
      t[2] = ((int) (carry0));
      if ((carry0 >>> 32) != 0L && Pack.propagateCarry(5, 3, t) != 0) {
        Pack.conditionalSubtract(5, 21389, t);
        return;
      }
    }
    if (t[4] == -1 && Pack.greaterOrEqual(t, modulusLimbsA)) {
      Pack.conditionalSubtract(5, 21389, t);
    }
  }

  public static void normalize(int[] X, int[] modulo, int[] out) {
    // && binds before ||, so either a carry out of the ten-limb sum or a top limb of all ones with
    // out not below orderLimbs leads to the reduction using orderLimbsNeg.
    if (Pack.add(X, modulo, out) != 0 || out[9] == -1
            && !Pack.lessThan(out, orderLimbs, 10)) {
      if (Pack.subtractSigned(orderLimbsNeg, out, 7) != 0) {
        Pack.reduceOnce(10, 7, out);
      }
    }
  }

  public static void subtract(int[] X, int[] modulo, int[] out) {
    if (Pack.subtractWithBorrow(X, modulo, out) != 0) {
      Pack.addModulus(5, 21389, out);
    }
  }

  public static void square(int[] t, int[] out) {
    int[] c = new int[10];
    Pack.squareLimbs(t, c);
    reduceWide(c, out);
  }

  /**
   * Raises t to the power 2^times, e.g. times = 3 squares and reduces three times for t^8; times
   * of 0 or less still squares once, as the loop reduces before testing.
   */
  public static void squareTimes(int[] t, int[] out, int times) {
    int[] c = new int[10];
    Pack.squareLimbs(t, c);
    while (true) {
      reduceWide(c, out);
      times--;
      if (times > 0) {
        Pack.squareLimbs(out, c);
      } else {
        return;
      }
    }
  }

  @Override
  public Object loadData(ObjectLoader bd, float f) throws WebSocketIoException {
    // Forwards both arguments unchanged to ObjectLoaders.load.
    return ObjectLoaders.load(bd, f);
  }
}
