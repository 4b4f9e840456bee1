package com.android.app.pandora;

/**
 * The in-app debug box. AviveApp builds it at start with its options; the box keeps them.
 */
public final class PandoraBox {
    public static PandoraBox instance;
    public final boolean autoExit;
    public final PandoraBoxListener listener;

    /**
     * Told about the box's events.
     */
    public interface PandoraBoxListener {
    }

    PandoraBox(Builder builder) {
        this.autoExit = builder.autoExit;
        this.listener = builder.listener;
    }

    public static final class Builder {
        boolean autoExit;
        PandoraBoxListener listener;

        public Builder setAutoExit(boolean autoExit) {
            this.autoExit = autoExit;
            return this;
        }

        public Builder setPandoraBoxListener(PandoraBoxListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds the box and makes it the app's box.
         */
        public PandoraBox build() {
            instance = new PandoraBox(this);
            return instance;
        }
    }
}
