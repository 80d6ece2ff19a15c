/*
 * Shows a welcome screen where the user picks preferred novel categories before reaching the main
 * screen. Tapping a primary classification in the horizontal list sets channelId and reloads the
 * three-column grid of secondary classifications. Pull-to-refresh and the confirm button both read
 * that same channelId. Confirm saves the chosen secondary keys and channelId to shared preferences
 * and goes to main, while skip and system back go to main without saving.
 */
package cn.torrivex.collegenovel.ui.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.ListObserver
import cn.torrivex.collegenovel.databinding.FragmentWelcomeBinding
import cn.torrivex.collegenovel.ui.welcome.adapter.PrimaryClassificationAdapter
import cn.torrivex.collegenovel.ui.welcome.adapter.SecondaryClassificationAdapter
import cn.torrivex.collegenovel.util.StatusBarUtils
import cn.torrivex.collegenovel.viewmodel.ClassificationViewModel
import cn.torrivex.collegenovel.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WelcomeFragment : Hilt_WelcomeFragment() {
    private val classificationViewModel by viewModels<ClassificationViewModel>()
    private val userViewModel by viewModels<UserViewModel>()
    private lateinit var binding: FragmentWelcomeBinding
    /**
     * An empty value means no channel filter. It starts empty, so the first secondary load is
     * unfiltered until a primary item is tapped.
     */
    private var channelId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        val sp = requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
        // A missing flag reads as true, so only the first visit writes false. Later visits find
        // false and do nothing.
        if (sp.getBoolean("toWelcome", true)){
            sp.edit().putBoolean("toWelcome", false).apply()
        }
    }

    private fun initView() {
        val statusHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // Gives the filler view the status bar's height so the content below starts under the
        // status bar. Assigning layoutParams back makes the view lay out again with the new
        // height.
        binding.viewStatusFill.layoutParams = binding.viewStatusFill.layoutParams.apply {
            height = statusHeight
        }
        binding.btnSkip.setOnClickListener {
            findNavController().navigate(R.id.welcome_to_main)
        }
        binding.btnEnsure.setOnClickListener {
            ensureLikeType()
        }
        // Reloads page 1 of both lists. The secondary list keeps whatever channel filter is
        // currently selected.
        binding.swipe.setOnRefreshListener {
            classificationViewModel.getPrimaryClassificationList(1)
            classificationViewModel.getSecondaryClassificationList(channelId, 1)
        }
        initPrimaryList()
        initSecondaryList()
    }

    private fun initPrimaryList() {
        // Holds the last primary page that ListObserver reported back. For example, once page 1
        // has loaded it is 1, so reaching the end of the list requests page 2.
        var page = 1
        val adapter = PrimaryClassificationAdapter()
        binding.primaryRv.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.HORIZONTAL, false)
        binding.primaryRv.adapter = adapter
        adapter.setEmptyView(R.layout.empty_list)
        adapter.loadMoreModule.setOnLoadMoreListener {
            classificationViewModel.getPrimaryClassificationList(page + 1)
        }
        // Marks the tapped item as current, then reloads the secondary grid from page 1 for the
        // new channel.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.updateCurrentPrimaryClassification(
                adapter.data[position].id
            )
            // Classification 3 loads secondary classifications without a channel filter
            channelId = if (adapter.data[position].id == 3){
                ""
            }else{
                adapter.data[position].id.toString()
            }
            classificationViewModel.getSecondaryClassificationList(channelId, 1)
        }
        classificationViewModel.getPrimaryClassificationList(1)
        // One observer gets the swipe layout, the page getter and setter, the current primary list
        // and the adapter, so loading state and paging for the primary list are handled in one
        // place.
        classificationViewModel.loadState.observe(
            viewLifecycleOwner,
            ListObserver(
                requireContext(),
                binding.swipe,
                { classificationViewModel.paramPrimaryPage },
                { page = it },
                { classificationViewModel.primaryClassificationList.value },
                adapter
            )
        )
    }

    private fun initSecondaryList() {
        val adapter = SecondaryClassificationAdapter()
        binding.secondaryRv.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.secondaryRv.adapter = adapter
        adapter.setEmptyView(R.layout.empty_list)
        // Toggles the item by syncCid, then refreshes the label from selectedKeys. For example,
        // after two picks it shows "(已选择2类)".
        adapter.setOnItemClickListener { _, _, position ->
            adapter.updateCurrentSecondaryClassification(
                adapter.data[position].syncCid
            )
            binding.tvClassificationCount.text = "(已选择${adapter.selectedKeys.size}类)"
        }
        classificationViewModel.getSecondaryClassificationList(channelId, 1)
        // setList replaces the grid contents on each emission, so changing channel swaps the items
        // instead of adding to them.
        classificationViewModel.secondaryClassificationList.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }
    }

    private fun ensureLikeType() {
        val sp = requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
        sp.edit().apply {
            // Joins the selected keys with commas, so keys 5 and 9 are saved as "5,9" and no
            // selection is saved as an empty string. The cast depends on initSecondaryList having
            // set this adapter.
            putString("likeTypes",with((binding.secondaryRv.adapter as SecondaryClassificationAdapter)){
                selectedKeys.joinToString(prefix = "",postfix = "",separator = ",",truncated = "")
            }).apply()
        }
        // Saves the current channel, which is empty when classification 3 or no primary item was
        // chosen.
        sp.edit().putString("likeType", channelId).apply()
        findNavController().navigate(R.id.welcome_to_main)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as owner ties the callback to its lifecycle. Back then
        // goes to main instead of popping the welcome screen.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.welcome_to_main)
            }
        })
    }

}
