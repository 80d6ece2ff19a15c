// Stand-in for happy-bubble (com.xujiaji.happybubble), which is not served by any registry here.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A dialog that shows its content view in a rounded white bubble placed beside the clicked view
 * (above it for TOP, below it for BOTTOM, and so on); without a clicked view it is centred.
 */
public class BubbleDialog extends Dialog {
    /** Where the bubble goes relative to the clicked view. */
    public enum Position {
        LEFT, TOP, RIGHT, BOTTOM
    }

    private View contentView;
    private View clickedView;
    private Position position = Position.BOTTOM;
    private boolean transparentBackground;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position position) {
        this.position = position;
        return this;
    }

    /** No dimming of the screen behind the bubble. */
    public BubbleDialog setTransParentBackground() {
        transparentBackground = true;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getContext().getResources().getDisplayMetrics().density;
        // A plain rounded white box with no arrow, unlike happy-bubble, which wraps the content in
        // a bubble layout whose arrow points at the clicked view.
        FrameLayout bubble = new FrameLayout(getContext());
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        bubble.setBackground(background);
        int pad = (int) (6 * density);
        bubble.setPadding(pad, pad, pad, pad);
        if (contentView != null) {
            if (contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) contentView.getParent()).removeView(contentView);
            }
            bubble.addView(contentView);
        }
        setContentView(bubble);

        Window window = getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (transparentBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (clickedView != null) {
            place(window, bubble);
        }
    }

    private void place(Window window, View bubble) {
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        bubble.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = bubble.getMeasuredWidth();
        int h = bubble.getMeasuredHeight();
        int[] at = new int[2];
        clickedView.getLocationOnScreen(at);
        Rect frame = new Rect();
        clickedView.getWindowVisibleDisplayFrame(frame);
        int left = at[0];
        int top = at[1] - frame.top;
        int x;
        int y;
        switch (position) {
            case TOP:
                x = left + (clickedView.getWidth() - w) / 2;
                y = top - h;
                break;
            case LEFT:
                x = left - w;
                y = top + (clickedView.getHeight() - h) / 2;
                break;
            case RIGHT:
                x = left + clickedView.getWidth();
                y = top + (clickedView.getHeight() - h) / 2;
                break;
            default:
                x = left + (clickedView.getWidth() - w) / 2;
                y = top + clickedView.getHeight();
                break;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = Math.max(0, Math.min(x, screenWidth - w));
        params.y = Math.max(0, y);
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}
