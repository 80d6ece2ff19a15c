/*
 * Shows a web page as a navigation destination. The status-bar fill view is sized to the status
 * bar's height, and back navigates up. A WebView built in code is added to webContainer and loads
 * the "url" argument; a missing argument loads an empty string.
 */
package cn.torrivex.collegenovel.ui.h5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.navigation.fragment.findNavController
import cn.torrivex.collegenovel.base.ui.BaseFragment
import cn.torrivex.collegenovel.databinding.FragmentH5Binding
import cn.torrivex.collegenovel.util.StatusBarUtils

/**
 * A web page: the arguments "title" and "url" give the top bar's title and the page.
 */
class H5Fragment : BaseFragment() {
    private lateinit var binding: FragmentH5Binding
    lateinit var webView: WebView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentH5Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topBar.viewStatusFill.layoutParams = binding.topBar.viewStatusFill.layoutParams.apply {
            height = StatusBarUtils.getStatusBarHeight(requireContext())
        }
        binding.topBar.tvMainTitle.text = arguments?.getString("title") ?: ""
        binding.topBar.ivBack.setOnClickListener { findNavController().navigateUp() }
        // A new WebView is made each time the view is created, and onDestroyView removes and
        // destroys it, so each lives only as long as its view.
        webView = WebView(requireContext())
        // With a plain WebViewClient, links the page follows load inside this WebView.
        webView.webViewClient = WebViewClient()
        binding.webContainer.addView(webView)
        webView.loadUrl(arguments?.getString("url") ?: "")
    }

    override fun onDestroyView() {
        // The WebView is taken out of its container before destroy() is called, and super runs
        // last, while binding is still set.
        binding.webContainer.removeAllViews()
        webView.destroy()
        super.onDestroyView()
    }
}
