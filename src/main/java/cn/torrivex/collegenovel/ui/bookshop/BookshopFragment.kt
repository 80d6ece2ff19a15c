/*
 * Builds the bookshop screen: a three-tab pager of novel lists with a matching tab indicator, a
 * bar for resuming the last book read, and a once-a-month rating prompt. onViewCreated calls
 * initView, which sizes the status-bar spacer, wires the search and history buttons, and then runs
 * the pager, indicator, rating, continue-reading and event setup in that order. The
 * continue-reading bar is filled from the database on a background thread and then shown on the
 * main thread. The rating prompt opens a brand market's comment page when the device brand
 * matches, otherwise a generic market details page, and it records the month in shared
 * preferences.
 */
package cn.torrivex.collegenovel.ui.bookshop

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.ui.BaseFragment
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.databinding.FragmentBookshopBinding
import cn.torrivex.collegenovel.extensions.toast
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.ui.bookinfo.BookInfoActivity
import cn.torrivex.collegenovel.ui.bookshop.adapter.ViewPagerAdapter
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.widget.RatingDialog
import cn.torrivex.collegenovel.widget.ScaleTransitionPagerTitleView
import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator
import org.jetbrains.anko.runOnUiThread

class BookshopFragment : BaseFragment() {
    /**
     * Set in onCreateView; every later method reads views through it, so none may run before the
     * view is inflated.
     */
    lateinit var binding: FragmentBookshopBinding

    /**
     * Market package names, tried in this order by jumpToComment.
     */
    private val PKG_MK_HEYTAP = "com.heytap.market"
    private val PKG_MK_OPPO = "com.oppo.market"

    /**
     * The app's own package name is appended to form the deep link.
     */
    private val COMMENT_DEEPLINK_PREFIX = "oaps://mk/developer/comment?pkg="
    /**
     * Minimum version code either market must report before the deep link is attempted.
     */
    private val SUPPORT_MK_VERSION = 84000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentBookshopBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Making the spacer as tall as the status bar pushes the content below it.
        binding.viewStatusFill.layoutParams = binding.viewStatusFill.layoutParams.apply {
            height = StatusBarUtils.getStatusBarHeight(requireContext())
        }
        binding.linearSearch.setOnClickListener {
            binding.linearContinue.visibility = View.GONE
            findNavController().navigate(R.id.main_to_search)
        }
        binding.linearHistory.setOnClickListener {
            // Posts 0L on the "toReadRecord" channel; the screen takes no other action here.
            LiveEventBus.get<Long>("toReadRecord").post(0L)
        }

        initViewPager()
        // Must follow initViewPager, because ViewPagerHelper.bind ties the indicator to the
        // pager's adapter.
        initMagicIndicator()
        showRatingDialog()
        initContinue()
        updateData()
    }

    private fun initContinue() {
        ensureBackgroundThread {
            // The query runs off the main thread; with no record the block returns and the bar
            // keeps its layout visibility.
            val lastReadRecord = AppDatabase.getInstance(requireContext()).readRecordDao().getLastReadRecord()?: return@ensureBackgroundThread
            // View changes have to run on the main thread, so the rest of the work is posted
            // there.
            requireContext().runOnUiThread {
                binding.linearContinue.visibility = View.VISIBLE
                binding.frameBookshopClose.setOnClickListener {
                    binding.linearContinue.visibility = View.GONE
                }
                binding.tvContinue.setOnClickListener {
                    binding.linearContinue.visibility = View.GONE
                    BookInfoActivity.actionBookInfo(
                        requireActivity(), lastReadRecord.bookId, lastReadRecord.syncBookId, 0
                    )
                }
                // A null cover URL becomes an empty string, so the placeholder logo is shown.
                Glide.with(binding.ivCover)
                    .load(lastReadRecord.coverImageUrl ?: "")
                    .placeholder(R.drawable.ic_logo)
                    .into(binding.ivCover)
                binding.tvTitle.text = lastReadRecord.bookName ?: ""
                // durChapterIndex is zero-based, so index 4 is shown as chapter 5.
                binding.tvContent.text = "上次阅读到第${lastReadRecord.durChapterIndex + 1}章"
            }
        }
    }

    private fun showRatingDialog() {
        val spSchool = requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
        val ratingDate = spSchool.getString("ratingDate", "")?: ""
        val currentYearMonth = getCurrentYearMonth()
        val ratingCount = spSchool.getInt("ratingCount", 0)
        // The prompt shows only when the stored count is exactly 3 and the stored month differs
        // from the current one; a first run has an empty date, so that part passes.
        if (ratingDate != currentYearMonth && ratingCount == 3) {
            // Brand match skips the dialog and goes straight to the market comment deep link.
            if ("oppo".equals(Build.BRAND, ignoreCase = true)) {
                jumpToComment(requireActivity())
            } else {
                RatingDialog(
                    requireContext(), R.style.CustomDialog,
                    {
                        try {
                            val uri =
                                Uri.parse("market://details?id=" + "cn.torrivex.collegenovel" + "&th_name=" + "need_comment")
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            // NEW_TASK lets the market activity start in its own task.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            requireContext().startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            // Reached when no installed app handles the market URI.
                            requireContext().toast("无法打开应用商店！")
                        }
                    }
                ).show()
            }
            // Saving this month makes the check above fail until the month changes, so the prompt
            // shows at most once per calendar month.
            spSchool.edit().putString("ratingDate", getCurrentYearMonth()).apply()
        }
    }

    /**
     * @param context
     * @return 执行跳转的开关
     */
    fun jumpToComment(context: Activity): Boolean {
        // 应用商店评论页的深度链接
        val link: String = COMMENT_DEEPLINK_PREFIX + context.packageName
        // A missing package yields -1, which fails the check, so control falls to the second
        // market and then returns false.
        if (getVersionCode(context, PKG_MK_HEYTAP) >= SUPPORT_MK_VERSION) {
            val jumpUri = Uri.parse(link)
            return jumpApp(context, jumpUri, PKG_MK_HEYTAP)
        } else if (getVersionCode(context, PKG_MK_OPPO) >= SUPPORT_MK_VERSION) {
            val jumpUri = Uri.parse(link)
            return jumpApp(context, jumpUri, PKG_MK_OPPO)
        }
        return false
    }

    /**
     * 获取应用的版本号, 获取不到返回 -1
     * @param context
     * @param packageName
     */
    private fun getVersionCode(context: Activity, packageName: String?): Long {
        var pi: PackageInfo? = null
        try {
            // NameNotFoundException for an uninstalled package is swallowed, which leads to the -1
            // return.
            pi = context.packageManager.getPackageInfo(packageName!!, PackageManager.GET_META_DATA)
            // longVersionCode exists from API 28; older versions use the int versionCode.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi!!.longVersionCode else pi!!.versionCode.toLong()
        } catch (ignore: PackageManager.NameNotFoundException) {
        }
        return -1
    }

    /**
     * @param context
     * @param uri
     * @param targetPkgName
     * @return 跳转成功与否的开关
     */
    private fun jumpApp(context: Activity, uri: Uri?, targetPkgName: String): Boolean {
        return try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            // setPackage limits the intent to the chosen market, so other handlers of the link are
            // ignored.
            intent.setPackage(targetPkgName)
            intent.data = uri
            // Any failure, including no matching activity, is caught and reported as false;
            // request code 100 is not handled in this class.
            context.startActivityForResult(intent, 100)
            true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun getCurrentYearMonth(): String {
        val currentDate: LocalDate = LocalDate.now()
        // Gives a four-digit year, a dash and a two-digit month, the form stored as ratingDate.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM")
        return currentDate.format(formatter)
    }

    private fun initViewPager() {
        val homeBgImageRes = listOf(
            R.drawable.ic_home_bg1,
            R.drawable.ic_home_bg2,
            R.drawable.ic_home_bg3
        )
        // Kept in step with homeBgImageRes: position 1 loads ic_home_bg2 with background #FEFEFE.
        val homeBgColorRes = listOf("#F8F7F3", "#FEFEFE", "#FDFEFA")
        val adapter = ViewPagerAdapter(childFragmentManager)
        // The order of these three fragments must match tabDataList in initMagicIndicator, since
        // both are read by position.
        adapter.addFragment(NovelRecommendFragment(), "推荐")
        adapter.addFragment(NovelMaleFragment(), "男生")
        adapter.addFragment(NovelFemaleFragment(), "女生")
        binding.viewPager.adapter = adapter
        // With three pages, a limit of 3 keeps every tab fragment alive after it is created.
        binding.viewPager.offscreenPageLimit = 3
        // The pager does not save or restore its own state, such as the current page, with the
        // view hierarchy.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Only a page change swaps the header image and container color; both lists need an
            // entry for each page.
            override fun onPageSelected(position: Int) {
                Glide.with(binding.ivHomeBg)
                    .load(homeBgImageRes[position])
                    .into(binding.ivHomeBg)
                binding.frameHomeContainer.setBackgroundColor(
                    Color.parseColor(homeBgColorRes[position])
                )
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun initMagicIndicator() {
        val tabDataList = listOf("推荐", "男生", "女生")
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabDataList.size
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                // The indicator library passes a context here that is asserted to be non-null.
                val titleView = ScaleTransitionPagerTitleView(context!!)
                titleView.apply {
                    text = tabDataList[index]
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@BookshopFragment.resources.getDimension(R.dimen.font_size_medium)
                    )
                    normalColor = Color.parseColor("#6D5139")
                    selectedColor = Color.parseColor("#BF7D4D")
                    setOnClickListener {
                        // Tapping a tab moves the pager, and the pager then drives the indicator
                        // through the binding made below.
                        binding.viewPager.currentItem = index
                    }
                }
                return titleView
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return BezierPagerIndicator(context).apply {
                    // Giving all three colors the same value makes the bezier indicator one solid
                    // color.
                    setColors(
                        Color.parseColor("#BF7D4D"),
                        Color.parseColor("#BF7D4D"),
                        Color.parseColor("#BF7D4D")
                    )
                }
            }

        }
        binding.magicIndicator.navigator = commonNavigator
        // Syncs scrolling and selection between the indicator and the pager in both directions.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }

    private fun updateData() {
        // Hide the continue-reading bar when the "continue" event is posted
        LiveEventBus.get("continue", Long::class.javaObjectType).observe(viewLifecycleOwner) {
            binding.linearContinue.visibility = View.GONE
        }
    }

}
