/*
 * Shows the bookshelf screen: a ViewPager with the shelf and read-record child fragments, driven
 * by a MagicIndicator tab strip. onViewCreated sizes the status-bar spacer, fills the pager, ties
 * the manage link's visibility to the record tab, builds the indicator, and listens on the event
 * bus for requests to open the record tab. tabDataList both names the pager pages and gives the
 * indicator its count and titles, so pages and tabs always match in number.
 */
package cn.torrivex.collegenovel.ui.bookshelf

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.ui.BaseFragment
import cn.torrivex.collegenovel.databinding.FragmentBookshelfBinding
import cn.torrivex.collegenovel.ui.bookshop.adapter.ViewPagerAdapter
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.widget.ScaleTransitionPagerTitleView
import com.jeremyliao.liveeventbus.LiveEventBus
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.BezierPagerIndicator

/**
 * The bookshelf page: the tabs 书架 and 阅读记录; the record tab has its manage link.
 */
class BookshelfFragment : BaseFragment() {
    private lateinit var binding: FragmentBookshelfBinding
    /**
     * The order is relied on throughout: index 0 is the shelf and index 1 the records, and both
     * the manage link and the event bus handler use position 1.
     */
    private val tabDataList = listOf("书架", "阅读记录")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookshelfBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reassigning layoutParams, rather than only changing the height, makes the view lay
        // itself out again with the new height.
        binding.viewStatusFill.layoutParams = binding.viewStatusFill.layoutParams.apply {
            height = StatusBarUtils.getStatusBarHeight(requireContext())
        }
        // The child fragment manager ties the page fragments to this fragment; the order of the
        // addFragment calls is the page order.
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(ShelfFragment(), tabDataList[0])
        adapter.addFragment(ReadRecordFragment(), tabDataList[1])
        binding.viewPager.adapter = adapter
        // Hidden at first because the pager opens on page 0; the listener below shows the link
        // only when page 1 is selected.
        binding.tvReadRecordManage.visibility = View.GONE
        binding.tvReadRecordManage.setOnClickListener {
            findNavController().navigate(R.id.main_to_read_record_manage)
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.tvReadRecordManage.visibility = if (position == 1) View.VISIBLE else View.GONE
            }
        })
        initMagicIndicator()
        // Any value posted under toReadRecord switches the pager to the record tab, and the Long
        // itself is ignored. Observing with viewLifecycleOwner stops delivery once the view is
        // destroyed.
        LiveEventBus.get("toReadRecord", Long::class.javaObjectType).observe(viewLifecycleOwner) {
            binding.viewPager.currentItem = 1
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = tabDataList.size
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                return ScaleTransitionPagerTitleView(context!!).apply {
                    text = tabDataList[index]
                    // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX
                    // to avoid scaling it a second time.
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        this@BookshelfFragment.resources.getDimension(R.dimen.font_size_medium)
                    )
                    // Unselected titles use the normal color; the selected color is the same one
                    // the indicator below uses.
                    normalColor = Color.parseColor("#6D5139")
                    selectedColor = Color.parseColor("#BF7D4D")
                    // A tap only moves the pager; the binding below then moves the indicator to
                    // match.
                    setOnClickListener { binding.viewPager.currentItem = index }
                }
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                return BezierPagerIndicator(context).apply {
                    setColors(Color.parseColor("#BF7D4D"))
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // bind forwards the pager's scrolling and selection to the indicator, so the indicator
        // follows swipes as well as taps.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
    }
}
