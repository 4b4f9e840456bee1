/*
 * Text view whose constructors each call TextStyleUtil.applyTypeface after the appcompat setup,
 * replacing the typeface with a bold, light or medium app font.
 */
package androidx.appcompat.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class NewTextView extends AppCompatTextView {

    public NewTextView(@NonNull Context context) {
        super(context);

        TextStyleUtil.applyTypeface(this);
    }

    public NewTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TextStyleUtil.applyTypeface(this);
    }

    public NewTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Comes after super so XML and style typefaces are already applied.
        TextStyleUtil.applyTypeface(this);
    }
}
