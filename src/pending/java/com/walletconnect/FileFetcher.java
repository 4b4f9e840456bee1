package com.walletconnect;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileFetcher implements Fetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetch(Continuation<? super FetchResult> continuation)
    {
        String separator = FilePath.SEPARATOR;
        File file = this.file;
        // Path of the file
        FilePath source = FilePath.Companion.fromFile(file);

        // Image source reading that path from the system file system
        FileImageSource sourceProvider = new FileImageSource(source, FileSystems.SYSTEM, null, null);

        // Get MIME type from File
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        String fileName = file.getName();

        String mimeType = singleton.getMimeTypeFromExtension(StringSuffixUtils.substringAfterLast('.', fileName, ""));

        // Return a Bitmap2 instance with the source, mime type, and disk data source
        return new Bitmap2(sourceProvider, mimeType, DataSourceType.DISK);
    }

    public static final class FileFetcherFactory implements Fetcher.Factory<File> {

        @Override
        public final Fetcher create(Object data, Options options) {
            File file = (File) data;
            return new FileFetcher(file);
        }
    }
}
