/*
 * Keeps one current LogSink, which starts as the shared no-op sink. openLogFile replaces it with a
 * FileLogSink writing to the "userlog" file that storage resolves for the given path.
 */
package com.walletconnect;

import java.io.File;

public final class FileLogger {

    public LogSink logger;
    public final LogStorage storage;


    public final static  class NoOpLogger implements LogSink {
        @Override
        public void append(long ms, String msg) {

        }

        @Override
        public void close() {
        }

        @Override
        public void flush() {
        }

        @Override
        public byte[] getBytes() {
            return null;
        }

        @Override
        public String getContent() {
            return null;
        }

    }

    public static final  NoOpLogger NO_OP = new NoOpLogger();


    public FileLogger(LogStorage storage) {
        this.storage = storage;
        this.logger = NO_OP;
    }

    public FileLogger(LogStorage storage, String path) {
        this(storage);
        openLogFile(path);
    }


    public void openLogFile(String path) {
        // The old sink is closed and reset first, so a null path leaves logging disabled through
        // NO_OP rather than on the previous file.
        logger.close();
        logger = NO_OP;
        if (path == null) {
            return;
        }
        File file = storage.getFile(path, "userlog");
        logger = new FileLogSink(file);
    }

}
