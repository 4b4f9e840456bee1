/*
 * Implements several callback interfaces with small delegating bodies: interpolation, executor
 * lookup, JSON reading, and a linear value mapping.
 */
package com.walletconnect;

import android.util.JsonReader;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.IOException;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class CallbackHelper implements ErrorHandler2, ResponseCallback, Interpolator, ConfigProvider, JsonParser.ParseCallback {
   /**
    * Maps linearly, with originalExtent acting as the multiplier: value 3 with min 1, extent 2 and
    * target 10 gives (3-1)*2+10 = 14.
    */
   public static float scaleValue(float originalValue, float originalMin, float originalExtent, float targetMin) {
      return (originalValue - originalMin) * originalExtent + targetMin;
   }

   @Override
   public float getInterpolation(float v) {
      return Transition.g(v);
   }

   @Override
   public Object getExecutor(ExecutorSupplier supplier) {
      // The supplier argument is not consulted, so the same registrar executor comes back for any
      // supplier.
      return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
   }

   @Override
   public Object readJson(JsonReader reader) throws IOException {
      return JsonParser.readValue(reader);
   }

   @Override
   public void consumeJsonObject(RequestError requestError, Object value) {
      JSONObject result = (JSONObject) value;
   }

   @Override
   public void onFailure(Exception e) {
   }
}
