/*
 * Shows the about screen: a top bar whose back button navigates up, links that open the privacy
 * policy and the user agreement in an H5 page, and the app's version name. Everything is wired in
 * initView once the view exists. The screen is reported to the analytics agent as a page while it
 * is resumed.
 */
package cn.torrivex.collegenovel.ui.mine

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.Constant
import cn.torrivex.collegenovel.base.ui.BaseFragment
import cn.torrivex.collegenovel.databinding.FragmentAboutBinding
import cn.torrivex.collegenovel.util.StatusBarUtils
import com.umeng.analytics.MobclickAgent

class AboutFragment : BaseFragment() {
    private lateinit var binding: FragmentAboutBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.topBar.tvMainTitle.text = "关于我们"
        binding.topBar.ivBack.setOnClickListener {
            it.findNavController().navigateUp()
        }
        // The filler view in the top bar is given the status bar's height, so the bar's content
        // sits below the status bar.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        val layoutParams = binding.topBar.viewStatusFill.layoutParams
        layoutParams.height = statusBarHeight
        binding.topBar.viewStatusFill.layoutParams = layoutParams
        binding.tvPrivacy.setOnClickListener {
            // Both links go through toH5Fragment and differ only in the title and in the number
            // passed to the Constant lookup.
            toH5Fragment("隐私政策", Constant.getPrivacyOrAgreeUrlOrServer(requireContext(), 1))
        }
        binding.tvAgreement.setOnClickListener {
            toH5Fragment("用户协议", Constant.getPrivacyOrAgreeUrlOrServer(requireContext(), 2))
        }
        val packageName = requireContext().packageName
        // Looks up this app's own package. A NameNotFoundException is rethrown unchecked instead
        // of being handled here.
        val packageInfo = try {
            requireContext().packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException(e)
        }
        val versionName = packageInfo.versionName
        // Shown with a V prefix; for example, versionName 1.2.0 is displayed as V1.2.0.
        binding.tvVersion.text = "V$versionName"
    }

    private fun toH5Fragment(title: String, url: String) {
        // The title and url keys are the arguments that travel with the about_to_h5 action.
        val bundle = bundleOf(
            "title" to title,
            "url" to url
        )
        findNavController().navigate(
            R.id.about_to_h5,
            bundle
        )
    }

    override fun onResume() {
        super.onResume()
        // onPageStart here and onPageEnd in onPause use the same page name, so the two calls pair
        // up as one visit.
        MobclickAgent.onPageStart("AboutFragment")
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("AboutFragment")
    }
}
