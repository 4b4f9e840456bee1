/*
 * Acts as the interceptor that UIAppCompatDelegate consults while inflating views. It maps five
 * tag names, TextView, EditText, RadioButton, a TextDrawableView class and the ViewPager class, to
 * replacement widgets built from the same context and attributes. shouldIntercept and createView
 * test the same five names case-insensitively, so a name accepted by one always produces a view in
 * the other.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.UIAppCompatDelegate;
import androidx.appcompat.widget.text.NewEditText;
import androidx.appcompat.widget.text.NewRadioButton;
import androidx.appcompat.widget.text.NewTextDrawableView;
import androidx.appcompat.widget.text.NewTextView;
import androidx.viewpager.widget.ViewPager;

import com.booking.rtlviewpager.SafeViewPager;

public class AppWidgetInterceptorImpl implements UIAppCompatDelegate.UIAppCompatDelegateInterceptor {
    private static final String WIDGET_TEXT_VIEW = "TextView";
    private static final String WIDGET_EDIT_TEXT = "EditText";
    private static final String WIDGET_RADIO_BUTTON = "RadioButton";
    private static final String WIDGET_TEXT_DRAWABLE_VIEW = "com.android.common.ui.ui.widgets.TextDrawableView";

    /**
     * The match ignores case, so a tag such as "textview" is claimed here just like "TextView".
     */
    @Override
    public boolean shouldIntercept(String name) {
        return WIDGET_TEXT_VIEW.equalsIgnoreCase(name)
                || WIDGET_EDIT_TEXT.equalsIgnoreCase(name)
                || WIDGET_TEXT_DRAWABLE_VIEW.equalsIgnoreCase(name)
                || WIDGET_RADIO_BUTTON.equalsIgnoreCase(name)
                || ViewPager.class.getName().equalsIgnoreCase(name);
    }

    @Override
    public View createView(View parent, String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        if (WIDGET_EDIT_TEXT.equalsIgnoreCase(name)) {
            return new NewEditText(context, attrs);
        } else if (WIDGET_TEXT_VIEW.equalsIgnoreCase(name)) {
            return new NewTextView(context, attrs);
        } else if (WIDGET_TEXT_DRAWABLE_VIEW.equalsIgnoreCase(name)) {
            return new NewTextDrawableView(context, attrs);
        } else if (WIDGET_RADIO_BUTTON.equalsIgnoreCase(name)) {
            return new NewRadioButton(context, attrs);
        } else if (ViewPager.class.getName().equalsIgnoreCase(name)) {
            return new SafeViewPager(context, attrs);
        }
        // Any name outside the five handled above returns null. That can only be reached if
        // createView is called for a name that shouldIntercept rejected.
        return null;
    }
}
