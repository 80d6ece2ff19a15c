// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which is not served by any registry here.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * A dot under the selected title that slides to the next title while the pager scrolls. Its
 * colour is colors[page % colors.length].
 */
public class BezierPagerIndicator extends View implements IPagerIndicator {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private List<Rect> titleBounds = new ArrayList<>();
    private int[] colors = {0xFF000000};
    private int position;
    private float offset;

    public BezierPagerIndicator(Context context) {
        super(context);
        radius = 3.5f * context.getResources().getDisplayMetrics().density;
    }

    public void setColors(int... colors) {
        if (colors.length > 0) {
            this.colors = colors;
            invalidate();
        }
    }

    @Override
    public void onTitleBounds(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Draws one dot in the selected page's colour, unlike the library's indicator, which joins two
     * circles with Bezier curves and blends between colours while the pager scrolls.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (position < 0 || position >= titleBounds.size()) {
            return;
        }
        Rect from = titleBounds.get(position);
        Rect to = position + 1 < titleBounds.size() ? titleBounds.get(position + 1) : from;
        float x = from.exactCenterX() + (to.exactCenterX() - from.exactCenterX()) * offset;
        paint.setColor(colors[position % colors.length]);
        canvas.drawCircle(x, getHeight() - radius * 2, radius, paint);
    }
}
