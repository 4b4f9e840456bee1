/*
 * Radio button whose constructors each finish by passing the view to TextStyleUtil.applyTypeface,
 * swapping its typeface by weight and style.
 */
package androidx.appcompat.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;

public class NewRadioButton extends AppCompatRadioButton {

    public NewRadioButton(Context context) {
        super(context);

        TextStyleUtil.applyTypeface(this);
    }

    public NewRadioButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Placed after super so attribute-set typefaces decide the swap.
        TextStyleUtil.applyTypeface(this);
    }

    public NewRadioButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TextStyleUtil.applyTypeface(this);
    }
}
