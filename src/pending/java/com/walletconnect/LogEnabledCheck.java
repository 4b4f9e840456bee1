/*
 * Answers zza with true only when the wrapped object is a zzfr whose field b is empty and the tag
 * from s() on its field i is loggable at debug level.
 */
package com.walletconnect;

import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.measurement.internal.zzeb;
import com.google.android.gms.measurement.internal.zzeh;
import com.google.android.gms.measurement.internal.zzfr;

public final class LogEnabledCheck implements zzeb {
   public final Object measurement;

   public LogEnabledCheck(zzfr measurement) {
      this.measurement = measurement;
   }

   public LogEnabledCheck(EdgeField edgeField) {
      this.measurement = edgeField;
   }

   @Override
   public final boolean zza() {
      // Instances built from an EdgeField always land here and return false.
      if (!(this.measurement instanceof zzfr)) {
         return false;
      }

      if (TextUtils.isEmpty(((zzfr)this.measurement).b)) {
         zzeh logger = ((zzfr)this.measurement).i;
         zzfr.k(logger);
         // Level 3 is Log.DEBUG.
         if (Log.isLoggable(logger.s(), 3)) {
            return true;
         }
      }

      return false;
   }
}
