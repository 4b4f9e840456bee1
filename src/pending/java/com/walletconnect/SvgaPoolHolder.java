package com.walletconnect;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Build;

import java.util.Set;

/**
 * Keeps one process-wide BitmapPool that is created on first request. The static application and
 * initialized fields must be set before getEngine is called; poolProvider decides how the pool is
 * built. DefaultPoolProvider supplies in-memory parsing, ARGB_8888 bitmaps and a pool sized from
 * the screen count, and leaves its lifecycle hooks empty.
 */
public final class SvgaPoolHolder {
    public static Application application;
    public static boolean initialized;
    /**
     * Volatile so that a pool created under the lock is fully visible to threads that read it
     * without locking.
     */
    public static volatile BitmapPool svgaEngine;
    public static final SvgaPoolHolder instance = new SvgaPoolHolder();
    /**
     * Replaceable; getEngine reads it only when the pool is first created, so a change after that
     * has no effect.
     */
    public static PoolProvider poolProvider = new DefaultPoolProvider();

    public static final class DefaultPoolProvider implements PoolProvider {
        @Override
        public MemorySvgaParseStrategy createParseStrategy() {
            return new MemorySvgaParseStrategy();
        }

        @Override
        public Bitmap.Config bitmapConfig() {
            return Bitmap.Config.ARGB_8888;
        }

        @Override
        public void onInit() {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void loadDefaults() {
            // Reading this static field loads SvgaDefaults' class initialisation if it has not run
            // yet; the value is otherwise unused.
            SvgaSettings settings = SvgaDefaults.settings;
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {
        }

        @Override
        public void onClear() {
        }

        @Override
        public void onTrimMemory() {
        }

        @Override
        public CacheSettings.Builder cacheSettingsBuilder() {
            return new CacheSettings.Builder();
        }

        @Override
        public SvgaBitmapPool createBitmapPool(Application application) {
            Object defaultConfig = SvgaBitmapPool.DEFAULT_CONFIG;
            long poolSize;
            // Without an application, the pool falls back to a fixed size of 104857600.
            if (application == null) {
                poolSize = 104857600L;
            } else {
                PoolSizeCalculator.Builder builder = new PoolSizeCalculator.Builder(application);
                float screens;
                // Devices below API 26 size the pool for 3 screens and newer ones for 1; both
                // values satisfy the non-negative check that follows.
                if (Build.VERSION.SDK_INT < 26) {
                    screens = 3.0F;
                } else {
                    screens = 1.0F;
                }
                Checks.checkArgument("Bitmap pool screens must be greater than or equal to 0", screens >= 0.0F);
                builder.bitmapPoolScreens = screens;
                poolSize = new PoolSizeCalculator(builder).bitmapPoolSize;
            }
            // The same "SVGA-" prefix is given to the key strategy and to the pool.
            KeyPrefixStrategy strategy = new KeyPrefixStrategy("SVGA-");
            Set<Bitmap.Config> configs = SvgaBitmapPool.allowedConfigs();
            return new SvgaBitmapPool(poolSize, strategy, configs, "SVGA-");
        }
    }

    public final BitmapPool getEngine() {
        // The initialized flag is checked before anything else; when it is false, or when the
        // application is still null at creation time, the call fails with the same
        // IllegalStateException.
        if (initialized) {
            if (svgaEngine == null) {
                // The second null check inside the lock ensures that two threads racing past the
                // first check create only one pool.
                synchronized (this) {
                    if (svgaEngine == null) {
                        PoolProvider provider = poolProvider;
                        Application application2 = application;
                        if (application2 != null) {
                            svgaEngine = provider.createBitmapPool(application2);
                        } else {
                            throw new IllegalStateException("SVGAPlayerSDK Must init first!");
                        }
                    }
                    Unit unit = Unit.a;
                }
            }
            BitmapPool bitmapPool = svgaEngine;
            Intrinsics.c(bitmapPool);
            return bitmapPool;
        }
        throw new IllegalStateException("SVGAPlayerSDK Must init first!");
    }
}
