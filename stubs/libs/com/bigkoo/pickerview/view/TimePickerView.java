// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served by any registry here.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A dialog at the bottom of the screen with year, month and day wheels (starting at today) under
 * a cancel and a confirm button. Confirm hands the chosen day, at 00:00, to the listener.
 */
public class TimePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;

    public TimePickerView(TimePickerBuilder builder) {
        Context context = builder.context;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);

        LinearLayout bar = new LinearLayout(context);
        TextView cancel = button(context, "取消", builder.cancelColor, pad);
        TextView submit = button(context, "确定", builder.submitColor, pad);
        bar.addView(cancel);
        bar.addView(new android.view.View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);

        yearWheel = new WheelView(context);
        monthWheel = new WheelView(context);
        dayWheel = new WheelView(context);
        // Only the year wheel is made non-cyclic, so the month and day wheels wrap around in this
        // stub, unlike Android-PickerView, whose wheels do not wrap unless setCyclic(true) is
        // called on the builder.
        yearWheel.setCyclic(false);
        yearWheel.setAdapter(new ArrayWheelAdapter<>(range(START_YEAR, END_YEAR)));
        monthWheel.setAdapter(new ArrayWheelAdapter<>(range(1, 12)));
        Calendar today = Calendar.getInstance();
        yearWheel.setCurrentItem(today.get(Calendar.YEAR) - START_YEAR);
        monthWheel.setCurrentItem(today.get(Calendar.MONTH));
        updateDays();
        dayWheel.setCurrentItem(today.get(Calendar.DAY_OF_MONTH) - 1);
        yearWheel.setOnItemSelectedListener(index -> updateDays());
        monthWheel.setOnItemSelectedListener(index -> updateDays());

        LinearLayout wheels = new LinearLayout(context);
        for (WheelView wheel : new WheelView[]{yearWheel, monthWheel, dayWheel}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // This stub shows the picker in a Dialog, unlike Android-PickerView, which by default adds
        // its view to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            Calendar chosen = Calendar.getInstance();
            chosen.clear();
            chosen.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), dayWheel.getCurrentItem() + 1);
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onTimeSelect(chosen.getTime(), v);
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /** Days of the chosen month, keeping the chosen day where the month still has it. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(START_YEAR + yearWheel.getCurrentItem(), monthWheel.getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = dayWheel.getAdapter() == null ? 0 : Math.min(dayWheel.getCurrentItem(), days - 1);
        dayWheel.setAdapter(new ArrayWheelAdapter<>(range(1, days)));
        dayWheel.setCurrentItem(day);
    }

    private static List<Integer> range(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private static TextView button(Context context, String text, int color, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
