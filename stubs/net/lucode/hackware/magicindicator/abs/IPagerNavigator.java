// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which no registry
// serves: the members the wallet screens call, written from those callers.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: told of the pager's scroll and selection. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
