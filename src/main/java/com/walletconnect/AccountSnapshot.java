/*
 * Declares an AutoValue value type holding a non-null string address and two long values,
 * createdAt and updatedAt.
 */
package com.walletconnect;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AccountSnapshot {
  @NonNull
  public abstract String address();

  @NonNull
  public abstract long createdAt();

  @NonNull
  public abstract long updatedAt();
}
