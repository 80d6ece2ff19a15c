// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served by any registry here.
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows; it follows the pager through these calls. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
