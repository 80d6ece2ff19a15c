/*
 * Shows a bubble popup from the HappyBubble library with three clickable rows and reports which
 * row was tapped. The constructor sets a transparent background and the top position, inflates
 * R.layout.dialog_bubble, and finds the rows through ViewHolder. It registers the dialog itself as
 * their click listener, and onClick passes the tapped view's id to the listener given to
 * setClickListener.
 */
package cn.torrivex.collegenovel.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.torrivex.collegenovel.R;

import com.xujiaji.happybubble.BubbleDialog;

public class CustomBubbleDialog extends BubbleDialog implements View.OnClickListener {
    private ViewHolder mViewHolder;

    public CustomBubbleDialog(Context context, String thirdTitle) {
        super(context);

        setTransParentBackground();
        setPosition(Position.TOP);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_bubble, null);
        mViewHolder = new ViewHolder(view);
        addContentView(view);

        mViewHolder.linearNotInterest.setOnClickListener(this);
        mViewHolder.linearHaveSeen.setOnClickListener(this);
        mViewHolder.linearNotLike.setOnClickListener(this);
        // An empty thirdTitle keeps the layout's text for tv_third_title; a null one would throw
        // here.
        if (!thirdTitle.isEmpty()) {
            mViewHolder.tvThirdTitle.setText(thirdTitle);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before setClickListener is called are dropped. The receiver tells the
        // rows apart by comparing the id with R.id.linear_not_interest, R.id.linear_have_seen or
        // R.id.linear_not_like.
        if (mListener != null) {
            mListener.onClick(v.getId());
        }
    }

    public interface OnClickCustomButtonListener {
        void onClick(int id);
    }

    private OnClickCustomButtonListener mListener;

    public void setClickListener(OnClickCustomButtonListener l) {
        this.mListener = l;
    }

    private static class ViewHolder {
        LinearLayout linearNotInterest;
        LinearLayout linearHaveSeen;
        LinearLayout linearNotLike;
        TextView tvThirdTitle;

        public ViewHolder(View view) {
            linearNotInterest = view.findViewById(R.id.linear_not_interest);
            linearHaveSeen = view.findViewById(R.id.linear_have_seen);
            linearNotLike = view.findViewById(R.id.linear_not_like);
            tvThirdTitle = view.findViewById(R.id.tv_third_title);
        }
    }
}
