/*
 * A single shared bytes-field instance that reports itself as never being the default value. It
 * writes an empty byte array under field 5 and takes its size from FieldWriter's boolean-size
 * helper for field 0.
 */
package com.walletconnect;

import java.io.IOException;

public final class EmptyBytesField extends AbstractBytesField {

  /**
   * One zero-length array is shared by every write.
   */
  public static final byte[] EMPTY_BYTES = new byte[0];
  public static final EmptyBytesField DEFAULT_INSTANCE = new EmptyBytesField();

  @Override
  public final boolean isDefaultValue() {
    return false;
  }

  @Override
  public final void writeTo(FieldWriter writer, boolean duplicateList) throws IOException {
    writer.writeBytes(5, EMPTY_BYTES, duplicateList);
  }

  @Override
  public final int computeSerializedSize(boolean duplicateList) {
    return FieldWriter.computeBooleanSize(0, duplicateList);
  }
}
