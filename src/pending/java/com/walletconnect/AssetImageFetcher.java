/*
 * Reads images packaged in the app's assets when they are addressed by a file URI. The nested
 * Factory accepts only file URIs whose first path segment is android_asset and returns null for
 * anything else. fetch drops that segment, opens the rest of the path through the AssetManager and
 * wraps the stream as a buffered source with the cache directory and file name. It returns that
 * source with a MIME type guessed from the path and a disk data-source tag.
 */
package com.walletconnect;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Loads an asset from the 'android_asset' directory of a file URI.
 */
public final class AssetImageFetcher implements ImageFetcher {

    public final Uri uri;
    public final FetchOptions context;

    public AssetImageFetcher(Uri uri, FetchOptions options) {
        this.uri = uri;
        this.context = options;
    }

    public static final class Factory implements ImageFetcher.Factory<Uri> {
        @Override
        public final ImageFetcher create(Object data, FetchOptions options) {
            Uri uri = (Uri) data;
            Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
            boolean isAsset = Intrinsics.a(uri.getScheme(), "file") && Intrinsics.a((String) CollectionUtils.firstOrNull(uri.getPathSegments()), "android_asset");
            if (isAsset) {
                return new AssetImageFetcher(uri, options);
            }
            return null;
        }
    }

    @Override
    public final Object fetch(Continuation2<? super ValueHolder> continuation) {
        try {
            // Joins the segments after the first with "/", turning the example into "img/a.png", a
            // path relative to the assets root as AssetManager.open expects.
            String path = CollectionUtils.joinToString((Iterable<? extends CharSequence>) CollectionUtils.withoutFirst(uri.getPathSegments()), "/", null, null, null, 62);
            BufferedInput bufferedInput = StreamUtils.buffer(StreamUtils.source(context.androidContext.getAssets().open(path)));
            String lastPathSegment = uri.getLastPathSegment();
            Intrinsics.c(lastPathSegment);
            AssetFileInfo assetInfo = new AssetFileInfo(lastPathSegment);
            Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
            File cacheDir = context.androidContext.getCacheDir();
            // The cache directory is created if absent before the source receives it; the mkdirs
            // result is ignored, so an existing directory is fine.
            cacheDir.mkdirs();
            FileImageSource source = new FileImageSource(bufferedInput, cacheDir, assetInfo);
            String mimeType = ImageUtils.mimeTypeFromPath(MimeTypeMap.getSingleton(), path);
            return new Bitmap2(source, mimeType, DataSourceType.DISK);
        } catch (Throwable thrown) {
            // An IOException from opening a missing asset reaches the caller unwrapped, even
            // though fetch declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
