/*
 * Hosts the app's three main pages in a ViewPager2 driven by a bottom navigation bar, and once the
 * view exists it starts an update check, a one-tap login SDK and a next-day retention report.
 * onViewCreated builds the pager first. initData then runs the update check, the SDK setup, the
 * event-bus observer and the retention check, in that order. Page changes flow both ways: a menu
 * tap moves the pager, and a pager change checks the menu item at the same index. Menu order and
 * page order must therefore match.
 */
package cn.torrivex.collegenovel.ui.main

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.Constant
import cn.torrivex.collegenovel.base.ui.BaseFragment
import cn.torrivex.collegenovel.databinding.FragmentMainBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.ui.bookshelf.BookshelfFragment
import cn.torrivex.collegenovel.ui.bookshop.BookshopFragment
import cn.torrivex.collegenovel.ui.main.adapter.BottomNavigationAdapter
import cn.torrivex.collegenovel.ui.mine.MineFragment
import com.fm.openinstall.OpenInstall
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import com.g.gysdk.GyConfig
import com.jeremyliao.liveeventbus.LiveEventBus
import com.xuexiang.xupdate.XUpdate
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class MainFragment : BaseFragment() {
    private lateinit var binding: FragmentMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is set only here, so every method that touches it can run only after
        // onCreateView.
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because the observer registered in initData moves the pager that
        // initView attaches the adapter to.
        initView()
        initData()
    }

    private fun initData() {
        //请求版本更新接口
        XUpdate.newBuild(requireContext())
            .updateUrl(Constant.getPrivacyOrAgreeUrlOrServer(requireContext(), 0) + "/version/check_version")
            .update()
        //初始化一键登录SDK
        initGySdk()
        updateData()
        retention()
    }

    //若上次打开的日期是昨天，上报次日留存
    private fun retention() {
        // The same preference file and key hold the last-open date from one launch to the next.
        val sharedPreferences =
            requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
        //历史记录
        val historyDate = sharedPreferences.getString("historyDate", "") ?: ""
        // An empty value means no earlier open was recorded, so nothing is reported.
        if (historyDate.isNotEmpty()) {
            val retentionDate = LocalDate.parse(historyDate, DateTimeFormatter.ISO_LOCAL_DATE)
            // Reports only when the stored day is exactly one day before today. Reopening on the
            // same day, or after a gap of two or more days, reports nothing.
            if (LocalDate.now().minusDays(1) == retentionDate) {
                OpenInstall.reportEffectPoint("retention", 1)
            }
        }

        // Today is written on every call, whether or not a report was sent. Later opens on the
        // same day compare against today and do not report again. LocalDate.toString gives the ISO
        // form parsed above.
        sharedPreferences.edit()
            .putString("historyDate", LocalDate.now().toString())
            .apply()
    }

    private fun initGySdk() {
        //初始化一键登录
        GYManager.getInstance().init(
            GyConfig.with(requireContext())
                .channel("xxxxxx") //渠道标识
                .callBack(object : GyCallBack {
                    // Success is ignored; only a failure is logged and shown as a toast that
                    // includes the response.
                    override fun onSuccess(response: GYResponse) {
                    }

                    override fun onFailed(response: GYResponse) {
                        Log.d("---gyresponse", "---$response")
                        requireContext().toast("一键登录初始化失败，请稍后重试$response")
                    }

                })
                .build()
        )
        //环境检测，预取号，超时时间8000毫秒
        GYManager.getInstance().ePreLogin(8000, object : GyCallBack {
            // The pre-fetch result is ignored whether it succeeds or fails.
            override fun onSuccess(response: GYResponse) {
            }

            override fun onFailed(response: GYResponse) {
            }
        })
    }

    private fun initView() {
        // The pages are this fragment's children and live with its view, so a recreated view
        // finds its own pages again rather than the activity holding stale ones.
        val fragmentManager = childFragmentManager
        val lifecycle = viewLifecycleOwner.lifecycle
        val bottomNavigationAdapter = BottomNavigationAdapter(fragmentManager, lifecycle)
        bottomNavigationAdapter.addFragment(BookshelfFragment())
        bottomNavigationAdapter.addFragment(BookshopFragment())
        bottomNavigationAdapter.addFragment(MineFragment())
        // All three pages are added before the adapter is attached, so the pager sees a count of 3
        // from its first query.
        binding.viewPager.adapter = bottomNavigationAdapter
        // Every page is made at start, so the bookshelf page already hears the first "toReadRecord".
        binding.viewPager.offscreenPageLimit = 2
        //关闭滑动事件，只能点击事件
        binding.viewPager.isUserInputEnabled = false
        // A null tint list makes the menu icons draw in their own colors instead of a tinted
        // selection color.
        binding.bottomNavigationView.itemIconTintList = null
        // Each menu id maps to a fixed pager index and switches without smooth scrolling.
        // Returning true keeps the tapped item shown as selected.
        binding.bottomNavigationView.setOnNavigationItemSelectedListener {
            if (it.itemId == R.id.bookshelf) {
                binding.viewPager.setCurrentItem(0, false)
            } else if (it.itemId == R.id.bookshop) {
                binding.viewPager.setCurrentItem(1, false)
            } else if (it.itemId == R.id.mine) {
                binding.viewPager.setCurrentItem(2, false)
            }
            return@setOnNavigationItemSelectedListener true
        }
        // This is set after the listener exists, so the listener fires and opens the bookshop page
        // at index 1 on start.
        binding.bottomNavigationView.selectedItemId = R.id.bookshop

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeps the bar in step when the pager moves without a tap, such as the
                // toReadRecord switch to index 0. It relies on menu item n matching page n.
                binding.bottomNavigationView.menu.getItem(position).isChecked = true
            }
        })
    }

    private fun updateData() {
        // Any value posted to "toReadRecord" switches to the bookshelf page. The value is ignored,
        // and observing stops when this fragment's view is destroyed.
        LiveEventBus.get("toReadRecord", Long::class.javaObjectType).observe(viewLifecycleOwner, Observer<Long> {
            binding.viewPager.setCurrentItem(0, false)
        })
    }
}
