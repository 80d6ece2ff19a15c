/*
 * Lays out a horizontal row of images. setImageList clears the row and adds one ATNativeImageView
 * per URI, each with weight 1 and a height derived from the screen width and the image count.
 */
package cn.torrivex.collegenovel.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.torrivex.collegenovel.util.SelfRenderViewUtil;

import com.anythink.nativead.api.ATNativeImageView;

import java.util.List;

public class MultiImageView extends LinearLayout {
    int padding;

    public MultiImageView(Context context) {
        super(context);

        setOrientation(LinearLayout.HORIZONTAL);

        padding = SelfRenderViewUtil.dip2px(context, 5);
    }

    public void setImageList(List<String> imageUri, int oriWidth, int oriHeight){

        // Clearing first means each call replaces the previous images; an empty list leaves the
        // row empty and skips the divisions below.
        removeAllViews();

        int imageSize = imageUri.size();
        int imageMaxWidth = 600;
        for(String image : imageUri){
            int screenWidth = getResources().getDisplayMetrics().widthPixels;

            ATNativeImageView imageView = new ATNativeImageView(getContext());
            imageView.setImage(image);

            imageView.setPadding(padding, padding, padding, padding);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The default height assumes a 600:1024 ratio split across the images; for example, a
            // 1080-pixel screen and 3 images give 1080*600/3/1024 = 210 after integer division.
            lp.height = screenWidth * imageMaxWidth / imageSize / 1024;
            // When both original dimensions are positive, the ratio comes from them instead; for
            // example, 1200x628 over 3 images on a 1080-pixel screen gives 1080*628/3/1200 = 188.
            if(oriWidth > 0 && oriHeight > 0){
                lp.height = screenWidth * oriHeight / imageSize / oriWidth;
            }
            lp.weight = 1;
            addView(imageView, lp);
        }
    }
}
