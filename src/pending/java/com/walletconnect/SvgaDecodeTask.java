/*
 * Decodes SVGA data from an input stream on whatever thread runs it and reports through the
 * parser's callbacks. The stream is first made markable, fully buffering it in memory when needed,
 * then read once to choose between the zip path and the plain stream path. Empty data gives an
 * EMPTY_DATA failure, any Throwable goes to notifyError and is logged, and both the working stream
 * and the original are closed at the end.
 */
package com.walletconnect;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class SvgaDecodeTask implements Runnable {
    public final SvgaParser parser;
    public final InputStream inputStream;
    public final SvgaParser.Callback callback;
    /**
     * Fixed at true, so the caller's stream is closed after every run.
     */
    public final boolean closeStream = true;
    public final String cacheKey;
    public final int width;
    public final int height;

    public SvgaDecodeTask(SvgaParser svgaParser, InputStream inputStream, SvgaParser.Callback callback, String str, int i, int i2) {
        this.parser = svgaParser;
        this.inputStream = inputStream;
        this.callback = callback;
        this.cacheKey = str;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void run() {
        SvgaParser.Callback callback = this.callback;
        boolean z = this.closeStream;
        SvgaParser svgaParser = this.parser;
        InputStream inputStream = this.inputStream;
        InputStream inputStream2 = null;
        try {
            // Streams without mark support are copied into a ByteArrayInputStream, which supports
            // mark and reset.
            inputStream2 = inputStream.markSupported() ? inputStream : new ByteArrayInputStream(CryptoUtils.readAllBytes(inputStream));
            byte[] readAll = SvgaParser.readAll(inputStream2);
            if (readAll == null) {
                svgaParser.notifyFailure(callback, SvgaParseStrategy.EMPTY_DATA);
                return;
            }
            if (SvgaParser.isZipData(readAll)) {
                // Zip data goes to decodeZip with the cache key; other data is decoded from the
                // stream at the given width and height.
                svgaParser.decodeZip(this.cacheKey, callback, inputStream2);
            } else {
                svgaParser.decodeStream(inputStream2, null, this.width, this.height, this.callback);
            }
        } catch (Throwable th) {
            svgaParser.notifyError(th, callback);
            Logger2.logError(th, "SVGAParser decodeFromInputStream");
        } finally {
            if (inputStream2 != null) {
                // Close failures other than RuntimeException are printed and ignored; a
                // RuntimeException propagates out of run.
                try {
                    inputStream2.close();
                } catch (RuntimeException e6) {
                    throw e6;
                } catch (Exception e7) {
                    e7.printStackTrace();
                }
            }
            // When the original stream was markable it is the same object as inputStream2, so it
            // is closed a second time here.
            if (z && inputStream != null) {
                try {
                    inputStream.close();
                } catch (RuntimeException e8) {
                    throw e8;
                } catch (Exception e9) {
                    e9.printStackTrace();
                }
            }
        }
    }
}
