// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served by any registry here.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Told the chosen date when the picker's confirm button is clicked. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
