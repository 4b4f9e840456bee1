/*
 * Loads an animation composition for a URL and always returns it wrapped in an AsyncResult. It
 * first creates, once per process, the shared NetworkFetcher and NetworkCache stored in
 * AnimationGlobals. When a cacheKey is given, it tries a cached file on disk, checking the JSON
 * name before the ZIP name. If no composition comes from disk, it downloads the URL and parses the
 * response through network.fromInputStream, and any failure during the download is returned as the
 * result's exception. A result that holds a value is then stored in CompositionCache under the
 * cacheKey.
 */
package com.walletconnect;

import android.content.Context;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class FetchResultCallable implements Callable<AsyncResult<AnimationComposition>> {
     public final Context context;

     public final String url;

     public final String cacheKey;

     public FetchResultCallable(Context context, String url, String cacheKey) {
          this.context = context;
          this.url = url;
          this.cacheKey = cacheKey;
     }

     @Override
     public AsyncResult<AnimationComposition> call() {
          AnimationComposition composition;
          AsyncResult<AnimationComposition> fetchSync;
          HttpFetchResult fetchResult = null;
          // Lazily creates the shared network fetcher and its cache
          NetworkFetcher network = AnimationGlobals.networkFetcher;
          // Double-checked locking: the field is read again inside the lock, so threads racing
          // here build only one fetcher, and the cache is created the same way under its own lock.
          if (network == null) {
               synchronized (NetworkFetcher.class) {
                    network = AnimationGlobals.networkFetcher;
                    if (network == null) {
                         // The cache outlives this call, so its directory provider is built from
                         // the application context rather than from this.context.
                         Context applicationContext = this.context.getApplicationContext();
                         NetworkCache sharedCache = AnimationGlobals.networkCache;
                         if (sharedCache == null) {
                              synchronized (NetworkCache.class) {
                                   sharedCache = AnimationGlobals.networkCache;
                                   if (sharedCache == null) {
                                        sharedCache = new NetworkCache(new CacheDirProvider(applicationContext));
                                        AnimationGlobals.networkCache = sharedCache;
                                   }
                              }
                         }
                         network = new NetworkFetcher(sharedCache, new DefaultUrlFetcher());
                         AnimationGlobals.networkFetcher = network;
                    }
               }
          }
          Pair cache = null;

          // Without a cacheKey the disk cache is skipped entirely, and the result is also left out
          // of CompositionCache at the end.
          if (this.cacheKey == null) {
               composition = null;
          } else {
               NetworkCache networkCache = network.cache;
               if (networkCache == null) {
                    composition = null;
               } else {
                    try {
                         // The file named for JSON is checked first and the ZIP name only if that
                         // file is missing; if neither exists, cacheFile becomes null and the
                         // lookup counts as a miss.
                         File cacheFile = new File(networkCache.parentDir(), NetworkCache.filenameForUrl(this.url, FileExtension.JSON, false));
                         if (!cacheFile.exists()) {
                              cacheFile = new File(networkCache.parentDir(), NetworkCache.filenameForUrl(this.url, FileExtension.ZIP, false));
                              if (!cacheFile.exists()) {
                                   cacheFile = null;
                              }
                         }

                         if (cacheFile != null) {
                              FileInputStream fileInputStream = new FileInputStream(cacheFile);
                              FileExtension extension = FileExtension.JSON;
                              // The extension is taken from the path of the file actually found,
                              // so the ZIP parser runs only on the .zip file.
                              if (cacheFile.getAbsolutePath().endsWith(".zip")) {
                                   extension = FileExtension.ZIP;
                              }
                              LottieLog.debug();
                              cache = new Pair<>(extension, fileInputStream);
                         }
                    } catch (FileNotFoundException e) {
                         cache = null;
                    }

                    if (cache != null) {
                         FileExtension extension = (FileExtension) cache.first;
                         InputStream inputStream = (InputStream) cache.second;
                         Object value = (extension == FileExtension.ZIP ? CompositionFactory.fromZipStream(this.context, new ZipInputStream(inputStream), this.cacheKey) : CompositionFactory.fromJsonStream(inputStream, this.cacheKey)).value;
                         // A cached file that parses to no value falls through to the network
                         // fetch below.
                         if (value != null) {
                              composition = (AnimationComposition) value;
                         } else {
                              composition = null;
                         }
                    } else {
                         composition = null;
                    }
               }
          }
          if (composition != null) {
               fetchSync = new AsyncResult<>(composition);
          } else {
               LottieLog.debug();
               LottieLog.debug();
               try {
                    fetchResult = ((DefaultUrlFetcher) network.fetcher).fetchSync(this.url);

                    boolean isSuccessful = false;
                    try {
                         // Integer division keeps only 2xx codes: for example 204/100 = 2 counts
                         // as success, while 304/100 = 3 does not.
                         isSuccessful = fetchResult.connection.getResponseCode() / 100 == 2;
                    } catch (IOException e) {
                         // An unreadable response code counts as a failed request
                    }
                    if (isSuccessful) {
                         fetchSync = network.fromInputStream(this.context, this.url, fetchResult.connection.getInputStream(), fetchResult.connection.getContentType(), this.cacheKey);
                         LottieLog.debug();
                    } else {
                         // A non-2xx response becomes a failed result carrying the fetcher's error
                         // message; nothing is thrown.
                         fetchSync = new AsyncResult<>(new IllegalArgumentException(fetchResult.errorMessage()));
                    }
               } catch (Exception e) {
                    fetchSync = new AsyncResult<>(e);
               } finally {
                    // Runs on every path once a fetch result exists, including parse failures; a
                    // failure to close is only logged and does not replace fetchSync.
                    if (fetchResult != null) {
                         try {
                              fetchResult.close();
                         } catch (IOException e) {
                              LottieLog.warning("LottieFetchResult close failed ", e);
                         }
                    }
               }
          }
          // Only results that hold a value go into the memory cache, so a failure is not stored
          // there.
          if (!(this.cacheKey == null || fetchSync.value == null)) {
               CompositionCache.instance.cache.put(this.cacheKey, fetchSync.value);
          }
          return fetchSync;
     }
}
