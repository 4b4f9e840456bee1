/*
 * Swaps the typeface of text views for one of three app fonts, loaded from font resources and
 * cached in static fields. applyTypeface and both getters first call initTypeface, which loads any
 * font still null, so no setup call is needed beforehand.
 */
package androidx.appcompat.widget.text;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.meta.avive.R;
import com.walletconnect.AppContext;

/**
 * Text style for supporting custom font-style bold, medium and light rather than normal. Medium is default.
 */
public final class TextStyleUtil {

    /**
     * Shared caches, null until first loaded; a load that yields null is retried on the next call.
     */
    private static Typeface sMediumTypeFace;
    private static Typeface sBoldTypeFace;
    private static Typeface sLightTypeFace;

    public static void applyTypeface(TextView textView) {
        if (textView == null) {
            return;
        }

        initTypeface(AppContext.getContext());

        Typeface currentTypeFace = textView.getTypeface();
        if (currentTypeFace != null) {
            // Bold is checked first, so bold italic still gets the bold font.
            if (currentTypeFace.isBold()) {
                textView.setTypeface(sBoldTypeFace);
            } else {
                // Example: on API 28+ weight 300 picks light, while 400 or 500 falls to medium;
                // below API 28 only italic leads to light.
                if (currentTypeFace.isItalic() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && currentTypeFace.getWeight() < 400)) { // 400 is regular weight on Android P+
                    textView.setTypeface(sLightTypeFace);
                } else {
                    textView.setTypeface(sMediumTypeFace);
                }
            }
        } else {
            textView.setTypeface(sMediumTypeFace);
        }
    }

    public static Typeface getBoldTypeFace() {
        initTypeface(AppContext.getContext());

        return sBoldTypeFace;
    }

    public static Typeface getMediumTypeFace() {
        initTypeface(AppContext.getContext());

        return sMediumTypeFace;
    }

    private static void initTypeface(Context context) {
        if (sBoldTypeFace == null) {
            // The bold slot is filled from the medium-weight font resource and the medium slot
            // from the regular one.
            sBoldTypeFace = ResourcesCompat.getFont(context, R.font.poppins_medium);
        }

        if (sMediumTypeFace == null) {
            sMediumTypeFace = ResourcesCompat.getFont(context, R.font.poppins_regular);
        }

        if (sLightTypeFace == null) {
            sLightTypeFace = ResourcesCompat.getFont(context, R.font.poppins_light);
        }
    }
}
