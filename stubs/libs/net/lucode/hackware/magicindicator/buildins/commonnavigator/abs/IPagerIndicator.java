// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served by any registry here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark a CommonNavigator draws over its titles (a View), told where the titles are. */
public interface IPagerIndicator {
    /** The titles' bounds in the navigator, in page order, after each layout. */
    void onTitleBounds(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
