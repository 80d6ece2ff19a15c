/*
 * A loading dialog that the user cannot cancel and that shows one message. The message is copied
 * into its view only in onCreate.
 */
package cn.torrivex.collegenovel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import cn.torrivex.collegenovel.databinding.DialogLoadingCustomBinding

class CustomLoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    private var _msg: String? = null
    private lateinit var binding:DialogLoadingCustomBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLoadingCustomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Text set by setMessage after the dialog's first show does not appear, because it is read
        // only here.
        binding.tvMsg.text = _msg
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    fun setMessage(msg: String) {
        _msg = msg
    }



}
