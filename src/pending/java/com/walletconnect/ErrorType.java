/*
 * Error type constructor whose text is built once, at construction. toString returns that text.
 * The other getters return fixed shared values: empty supertypes and parameters, the error class
 * as descriptor and a non-denotable flag.
 */
package com.walletconnect;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ErrorType implements TypeConstructor {
  public final ErrorTypeKind kind;
  public final String[] formatParams;
  public final String message;

  public ErrorType(ErrorTypeKind kind, String... formatParams) {
    Intrinsics.checkNotNullParameter(kind, "kind");
    Intrinsics.checkNotNullParameter(formatParams, "formatParams");

    this.kind = kind;
    this.formatParams = formatParams;
    String debugText = ErrorEntity.ERROR_TYPE.getDebugText();
    Object[] args = new Object[1];
    String debugMessage = kind.getDebugMessage();
    // The formatter receives a fresh copy of formatParams rather than the caller's varargs array.
    Object[] params = Arrays.copyOf(formatParams, formatParams.length);
    // The first stage combines the kind's debug message with every parameter. Its result becomes
    // the single argument of the second stage, which uses the ERROR_TYPE debug text as the outer
    // template.
    args[0] = StringFormatter.format(params, params.length, debugMessage, "format(this, *args)");
    message = StringFormatter.format(args, 1, debugText, "format(this, *args)");
  }

  @Override
  public String toString() {
    return message;
  }

  @Override
  public BuiltIns getBuiltIns() {
    return DefaultBuiltInsHolder.INSTANCE;
  }

  @Override
  public ResultValue getDescriptor() {
    return ErrorUtils.errorClass;
  }


  @Override
  public Collection<KotlinType> getSupertypes() {
    return EmptyList.INSTANCE;
  }


  @Override
  public List<TypeParameterDescriptor> getParameters() {
    return EmptyList.INSTANCE;
  }

  @Override
  public boolean isDenotable() {
        return false;
    }

}
