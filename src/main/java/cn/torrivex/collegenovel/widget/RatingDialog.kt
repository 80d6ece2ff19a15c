/*
 * Shows a full-width rating prompt. Cancel only closes it; agree runs the callback and then closes
 * it. The width is taken from the display size in the same way as the other dialogs.
 */
package cn.torrivex.collegenovel.widget

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import cn.torrivex.collegenovel.databinding.DialogRatingBinding

/**
 * 评分弹窗
 */
@SuppressLint("InflateParams")
class RatingDialog(context: Context, themeResId: Int, val callback: () -> Unit) : Dialog(context, themeResId) {

    private lateinit var binding: DialogRatingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogRatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        setDialogWidth()
        binding.btnCancel.setOnClickListener {
            dismiss()
        }
        binding.btnAgree.setOnClickListener {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            callback()
            dismiss()
        }
    }

    /**
     * 设置弹窗宽度
     */
    private fun setDialogWidth() {
        val d = window!!.windowManager.defaultDisplay // 获取屏幕宽、高用
        val p = window!!.attributes // 获取对话框当前的参数值
        val size = Point()
        d.getSize(size) // 为了获取屏幕宽、高
        // Full display width in pixels; the height is left as it was.
        p.width = size.x
        window!!.attributes = p
    }
}
