/*
 * Shows a full-width prompt dialog that cannot be cancelled. Its title, content, edit text, button
 * texts, button background and layout variant are stored by setters before the dialog is first
 * shown. onCreate inflates DialogCommonBinding, stretches the window to the display width and
 * calls initView. initView copies the stored fields into the views, chooses which sections are
 * visible from type, and wires the four clickable views to the caller's listeners. The dialog
 * never dismisses itself, so callers close it from their own listeners.
 */
package cn.torrivex.collegenovel.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.torrivex.collegenovel.R;
import cn.torrivex.collegenovel.databinding.DialogCommonBinding;

/**
 * 提示框
 *
 * @type 参数 0:只有确定，1:有三条分割线少一度确定，2:提供在线联系电话免责确定，3:只有单独字段,4:编辑字段和描述字段 5:只有编辑字段
 */
public class CommonDialog extends Dialog {
    /**
     * Assigned only in onCreate, so getEtContent works only after the dialog has been created;
     * before that, binding is null.
     */
    private DialogCommonBinding binding;
    private String title;
    private String content;
    /**
     * Starting text for the edit field, copied into etBookMark once by initView; getEtContent
     * reads the live field, not this value.
     */
    private String etContent = "";
    /**
     * Empty means keep the button text from the layout, because initView replaces it only when
     * non-empty; a null value would throw at isEmpty.
     */
    private String agreeText = "", disagreeText = "";
    /**
     * Layout variant, 0 by default; the switch in initView decides what each value shows or hides.
     */
    private int type;
    private Boolean isTop = false;
    private int btnBg = R.drawable.layer_btn_bg3;
    private View.OnClickListener agreeListener, disagreeListener, contactListener, contactPhoneListener;
    private String renameTitle;

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Listeners are read from these fields when a click happens, so they can be set or replaced
     * even after the dialog is shown, unlike the text and type setters.
     */
    public CommonDialog setAgree(View.OnClickListener listener) {
        agreeListener = listener;
        return this;
    }

    public CommonDialog setDisagree(View.OnClickListener listener) {
        disagreeListener = listener;
        return this;
    }

    public CommonDialog setContact(View.OnClickListener listener) {
        contactListener = listener;
        return this;
    }

    public CommonDialog setContactPhone(View.OnClickListener listener) {
        contactPhoneListener = listener;
        return this;
    }

    /**
     * Values from these setters reach the views only in initView, which runs once from onCreate,
     * so they must be set before the first show().
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAgreeText(String agreeText) {
        this.agreeText = agreeText;
    }

    public void setDisagreeText(String disagreeText) {
        this.disagreeText = disagreeText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTop(Boolean top) {
        isTop = top;
    }

    public void setBtnBg(int btnBg) {
        this.btnBg = btnBg;
    }

    /**
     * Returns the current text of the edit field, including what the user typed, not the value
     * given to setEtContent.
     */
    public String getEtContent() {
        return binding.etBookMark.getText().toString();
    }

    public void setEtContent(String etContent) {
        this.etContent = etContent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogCommonBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back press and outside touches do not close the dialog; closing is left to the caller.
        setCancelable(false);
        WindowManager m = getWindow().getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        Point size = new Point();
        d.getSize(size);
        // Sets the window width to the full display width in pixels, for example 1080 on a
        // 1080-pixel-wide display; the height stays as the theme gives it.
        p.width = size.x;
        getWindow().setAttributes(p);
        initView();
    }

    private void initView() {
        binding.tvTitle.setText(title);
        binding.tvContent.setText(content);
        binding.etBookMark.setText(etContent);
        if (!agreeText.isEmpty()) {
            binding.btnAgree.setText(agreeText);
        }
        if (!disagreeText.isEmpty()) {
            binding.btnDisagree.setText(disagreeText);
        }
        // The agree button background is always set, falling back to R.drawable.layer_btn_bg3 when
        // setBtnBg was not called.
        binding.btnAgree.setBackgroundResource(btnBg);
        // The window moves to the top only when requested; otherwise the theme's default gravity
        // stays.
        if (isTop) {
            getWindow().setGravity(Gravity.TOP);
        }
        // Each case changes only the views it lists, and other views keep their layout visibility.
        // A type outside 0 to 5 leaves the layout as inflated. For example, type 3 hides the whole
        // button row, so that dialog has no button and must be closed by the caller's code.
        switch (type) {
            case 0:
                binding.tvContent.setVisibility(View.GONE);
                binding.viewLine.setVisibility(View.VISIBLE);
                binding.frameEditMark.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvContent.setVisibility(View.VISIBLE);
                binding.viewLine.setVisibility(View.VISIBLE);
                binding.frameEditMark.setVisibility(View.GONE);
                break;
            case 2:
                binding.linearDialogContact.setVisibility(View.VISIBLE);
                binding.tvContent.setVisibility(View.GONE);
                // Type 2 hides only the agree button; linearBtn and the disagree button are left
                // as the layout sets them.
                binding.btnAgree.setVisibility(View.GONE);
                binding.frameEditMark.setVisibility(View.GONE);
                break;
            case 3:
                binding.linearDialogContact.setVisibility(View.GONE);
                binding.tvContent.setVisibility(View.VISIBLE);
                binding.linearBtn.setVisibility(View.GONE);
                binding.frameEditMark.setVisibility(View.GONE);
                break;
            case 4:
                binding.linearDialogContact.setVisibility(View.GONE);
                binding.tvContent.setVisibility(View.VISIBLE);
                binding.frameEditMark.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.linearDialogContact.setVisibility(View.GONE);
                binding.tvContent.setVisibility(View.GONE);
                binding.frameEditMark.setVisibility(View.VISIBLE);
                break;
        }
        // The click is forwarded only when a listener is set; with no listener the button does
        // nothing.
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
        // The contact listeners are wired for every type, but only type 2 makes
        // linearDialogContact visible.
        binding.tvOnlineContact.setOnClickListener(view -> {
            if (contactListener != null) {
                contactListener.onClick(view);
            }
        });
        binding.tvContactPhone.setOnClickListener(view -> {
            if (contactPhoneListener != null) {
                contactPhoneListener.onClick(view);
            }
        });
    }
}
