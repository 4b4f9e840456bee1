/*
 * AutoValue type holding a backend name, optional extras bytes and a priority. builder() returns a
 * builder already set to Priority.DEFAULT. withPriority copies the name and extras into a fresh
 * builder, overrides the priority and builds a new EncodedEvent.
 */
package com.walletconnect;

import android.util.Base64;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TransportContext {
   public static EncodedEvent.Builder builder() {
      EncodedEvent.Builder builder = new EncodedEvent.Builder();
      builder.setPriority(Priority.DEFAULT);
      return builder;
   }

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
   public final EncodedEvent withPriority(Priority priority) {
      EncodedEvent.Builder builder = builder();
      builder.setBackendName(this.getBackendName());
      builder.setPriority(priority);
      builder.extras = this.getExtras();
      return builder.build();
   }

   public abstract String getBackendName();

   @Nullable
   public abstract byte[] getExtras();

   @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
   public abstract Priority getPriority();

   @Override
   public final String toString() {
      Object[] args = new Object[3];
      args[0] = this.getBackendName();
      args[1] = this.getPriority();
      String extras;
      if (this.getExtras() == null) {
         extras = "";
      } else {
         // Flag 2 is Base64.NO_WRAP, so the text has no line breaks. Null extras print as an empty
         // third field, for example "TransportContext(name, DEFAULT, )".
         extras = Base64.encodeToString(this.getExtras(), 2);
      }

      args[2] = extras;
      return String.format("TransportContext(%s, %s, %s)", args);
   }

   @AutoValue.Builder
   public abstract static class Builder {
   }
}
