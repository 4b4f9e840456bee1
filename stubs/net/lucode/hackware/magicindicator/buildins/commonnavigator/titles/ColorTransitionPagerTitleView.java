// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the members the wallet screens call, written from those callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** A SimplePagerTitleView (the library blends the two colours while the pager scrolls). */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
