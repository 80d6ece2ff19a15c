/*
 * Shows a bottom sheet with a three-option wheel that cannot be cancelled, and reports the choice
 * through getGender. onCreate inflates DialogPickerBinding, widens the window to the display width
 * and calls initView. initView fills the wheel, keeps gender in step with the selected index, and
 * forwards both buttons' clicks to the caller's listeners. The dialog does not dismiss itself.
 */
package cn.torrivex.collegenovel.widget;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import cn.torrivex.collegenovel.R;
import cn.torrivex.collegenovel.databinding.DialogPickerBinding;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class PickerDialog extends BottomSheetDialog {
    private DialogPickerBinding binding;
    private View.OnClickListener agreeListener, disagreeListener;
    /**
     * Starts as the wheel's first option, so getGender returns that option if no selection
     * callback ever fires.
     */
    private String gender = "男";

    public PickerDialog(Context context) {
        super(context);
    }

    public PickerDialog(Context context, int theme) {
        super(context, theme);
    }

    public PickerDialog setAgree(View.OnClickListener listener) {
        agreeListener = listener;
        return this;
    }

    public PickerDialog setDisagree(View.OnClickListener listener) {
        disagreeListener = listener;
        return this;
    }

    public String getGender() {
        return gender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogPickerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCancelable(false);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        // The window is stretched to the full display width in pixels, as in a dialog sized from
        // the default display.
        p.width = size.x;
        getWindow().setAttributes(p);
        initView();
    }

    private void initView() {
        // Non-cyclic, so scrolling stops at the first and last option instead of wrapping around.
        binding.wheelView.setCyclic(false);

        List<String> optionsItems = new ArrayList<>();
        optionsItems.add("男");
        optionsItems.add("女");
        optionsItems.add("保密");

        binding.wheelView.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        binding.wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index is the wheel position and maps into the same optionsItems list given
                // to the adapter; for example, index 2 yields the third entry.
                gender = optionsItems.get(index);
            }
        });

        // Clicks are passed on only when a listener was set. The agree listener can read
        // getGender, which already holds the last selected option.
        binding.btnAgree.setOnClickListener(view -> {
            if (view.getId() == R.id.btn_agree) {
                if (agreeListener != null) {
                    agreeListener.onClick(view);
                }
            }
        });
        binding.btnDisagree.setOnClickListener(view -> {
            if (view.getId() == R.id.btn_disagree) {
                if (disagreeListener != null) {
                    disagreeListener.onClick(view);
                }
            }
        });
    }
}
