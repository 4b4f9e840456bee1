/*
 * Wraps an input stream under a name. closeAndRemove first removes the name from StreamRegistry
 * and then closes the stream; close only closes it. In both, a null stream is skipped, runtime
 * exceptions from closing propagate, and checked ones are printed and swallowed.
 */
package com.walletconnect;

import java.io.Closeable;
import java.io.InputStream;

public final class StreamSource2 implements ClosableSource {

  public final String name;
  public final InputStream stream;

  public StreamSource2(InputStream stream, String name) {
    this.name = name;
    this.stream = stream;
  }


  @Override
  public final void closeAndRemove() {
    StreamRegistry.remove(name);
    Closeable closeable = stream;
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

  @Override
  public final void close() {
    Closeable closeable = stream;
    if (closeable != null) {
      try {
        closeable.close();
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

  }

}
