/*
 * Copies input streams into files under "lottie_network_cache" in the app's cache directory. A
 * file name is "lottie_cache_" plus the key plus the file type's temp or normal extension.
 * writeToCache always uses the temp extension.
 */
package com.walletconnect;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class NetworkCache {
   @NonNull
   public final ContextProvider context;

   public NetworkCache(@NonNull AppContextProvider ctxProvider) {
      this.context = ctxProvider;
   }

   public static String buildFileName(String file, CacheFileType fileType, boolean tempExtension) {
      StringBuilder builder = new StringBuilder("lottie_cache_");
      builder.append(file.replaceAll("", ""));
      builder.append(tempExtension ? fileType.tempExtension() : fileType.extension);
      return builder.toString();
   }

   public final File getNetworkCacheDir() {
      // The cast holds because the constructor only accepts an AppContextProvider.
      AppContextProvider provider = (AppContextProvider) this.context;
      File dir = new File(provider.context.getCacheDir(), "lottie_network_cache");
      // A plain file in the way of the cache directory is removed first.
      if (dir.isFile()) {
         dir.delete();
      }

      // The directory and any missing parents are created only when absent. This check runs again
      // on every write.
      if (!dir.exists()) {
         dir.mkdirs();
      }

      return dir;
   }

   public final File writeToCache(String key, InputStream input, CacheFileType fileType) throws IOException {
      String fileName = buildFileName(key, fileType, true);
      File file = new File(this.getNetworkCacheDir(), fileName);

      try {
         OutputStream output = new FileOutputStream(file);

         try {
            // Copies in 1024-byte chunks until read returns -1, then flushes once.
            byte[] buffer = new byte[1024];

            while(true) {
               int read = input.read(buffer);
               if (read == -1) {
                  output.flush();
                  break;
               }

               output.write(buffer, 0, read);
            }
         } finally {
            // Closes the output on success or failure.
            output.close();
         }
      } finally {
         // The input is closed in every case, including when opening the output file throws.
         input.close();
      }

      return file;
   }
}
