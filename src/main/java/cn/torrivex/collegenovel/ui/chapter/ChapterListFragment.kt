/*
 * Reads the book id and current chapter index from the host activity's intent. It loads that
 * book's chapters from the database on the IO dispatcher, sorts them by chapterIndex and hands
 * them to ChapterListAdapter. It then jumps to the current chapter and shows its name. A tap
 * reports the chapter's own chapterIndex through ChapterListActivity.chapterSelected; the two
 * arrows jump to the first and last row.
 */
package cn.torrivex.collegenovel.ui.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.databinding.FragmentChapterListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The stored table of contents of the book the catalog was started for, scrolled to the current
 * chapter; a tap chooses a chapter.
 */
class ChapterListFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that span
     * throws.
     */
    private var _binding: FragmentChapterListBinding? = null
    val binding get() = _binding!!

    private val adapter = ChapterListAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChapterListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = requireActivity().intent
        val bookId = intent.getLongExtra("bookId", 0L)
        // Set before the list arrives, so the first bind already marks the current chapter.
        adapter.durChapterIndex = intent.getIntExtra("chapterIndex", 0)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            (activity as? ChapterListActivity)?.chapterSelected(adapter.getItem(position).chapterIndex)
        }
        binding.ivChapterTop.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        binding.ivChapterBottom.setOnClickListener {
            // With an empty list, itemCount - 1 is -1, and coerceAtLeast turns it into 0.
            binding.recyclerView.scrollToPosition((adapter.itemCount - 1).coerceAtLeast(0))
        }
        // Taken before launching because requireContext() throws once the fragment is detached.
        val context = requireContext().applicationContext
        // The view lifecycle's scope cancels the load when the view is destroyed, so the result
        // never reaches a nulled binding.
        viewLifecycleOwner.lifecycleScope.launch {
            val chapters = withContext(Dispatchers.IO) {
                AppDatabase.getInstance(context).chapterDao().getChapterList(bookId)
                    .sortedBy { it.chapterIndex }
            }
            adapter.setList(chapters)
            // If the current chapter is not stored, position is -1: the list stays at the top and
            // the chapter info text is left unset.
            val position = chapters.indexOfFirst { it.chapterIndex == adapter.durChapterIndex }
            if (position >= 0) {
                // Offset 0 puts the current chapter's row at the top edge, e.g. position 40
                // becomes the first visible row.
                layoutManager.scrollToPositionWithOffset(position, 0)
                binding.tvCurrentChapterInfo.text = chapters[position].chapterName
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
