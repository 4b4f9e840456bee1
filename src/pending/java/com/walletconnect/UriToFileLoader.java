/*
 * Turns a local Uri into a File by asking the content resolver for the media file path column. The
 * Factory creates a loader, handles limits which Uris it takes, and buildLoadData pairs a
 * UriStreamFetcher with a FilePathFetcher that does the lookup when loadData is called.
 */
package com.walletconnect;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileNotFoundException;

/** Loads {@link File}s from {@link Uri}s by resolving their file path. */
public final class UriToFileLoader implements ModelLoader<Uri, File> {
  public final Context context;

  @Override
  public boolean handles(@NonNull Uri uri) {
    return UriUtils.isLocalFileUri(uri);
  }

  @Override
  public LoadData<File> buildLoadData(
      @NonNull Uri uri, int width, int height, @NonNull Options options) {
    return new LoadData<>(new UriStreamFetcher(uri), new FilePathFetcher(context, uri));
  }

  public UriToFileLoader(Context context) {
    this.context = context;
  }

  public static final class FilePathFetcher implements DataFetcher<File> {
    public static final String[] PROJECTION = new String[] {MediaStore.MediaColumns.DATA};

    public final Context context;
    public final Uri uri;

    public FilePathFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void loadData(
        @NonNull Priority priority, @NonNull DataCallback<? super File> callback) {
      // The query runs on the calling thread; a null cursor, an empty result or an empty path all
      // end in onLoadFailed with a FileNotFoundException.
      Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null /*selection*/, null /*selectionArgs*/,
              null /*sortOrder*/);
      String filePath = null;
      if (cursor != null) {
        try {
          if (cursor.moveToFirst()) {
            // Throws IllegalArgumentException when the provider has no DATA column; the finally
            // block still closes the cursor.
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            filePath = cursor.getString(columnIndex);
          }
        } finally {
          cursor.close();
        }
      }
      if (TextUtils.isEmpty(filePath)) {
        callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
      } else {
        callback.onDataReady(new File(filePath));
      }
    }

    /**
     * Nothing to release or stop: the cursor is opened and closed within loadData, which reports
     * its result before returning.
     */
    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Do nothing.
    }

    @NonNull
    @Override
    public Class<File> getDataClass() {
      return File.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
      // LOCAL because the path comes from a content provider on the device rather than a remote
      // source.
      return DataSource.LOCAL;
    }
  }

  /**
   * Factory for producing {@link UriToFileLoader} instances.
   */
  public static final class Factory implements LoaderFactory<Uri, File> {
    public final Context context;

    public Factory(Context context) {
      this.context = context;
    }

    @Override
    @NonNull
    public ModelLoader<Uri, File> buildLoader(ModelLoaderRegistry registry) {
      // The registry is not consulted; each call returns a new loader sharing this factory's
      // context.
      return new UriToFileLoader(context);
    }
  }
}
