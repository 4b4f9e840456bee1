// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the members the wallet screens call, written from those callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark under the selected tab. */
public interface IPagerIndicator {
    /** The titles' positions, left to right, laid out by the navigator. */
    void onPositionDataProvide(List<View> titles);

    void onPageSelected(int position);
}
