/*
 * Stand-in for the Toasty library's resource class (see Toasty.kt): its colours are the app's
 * resources of the same name.
 */
package es.dmoral.toasty;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int defaultTextColor = com.meta.avive.R.color.defaultTextColor;

        private color() {
        }
    }
}
