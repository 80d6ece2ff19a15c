package cn.torrivex.collegenovel.ui.chapter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.databinding.ActivityChapterListBinding

/**
 * The catalog of a book: started with "bookId" (Long) and "chapterIndex" (the current chapter);
 * a chosen chapter finishes it with RESULT_OK and its index as "index".
 */
class ChapterListActivity : AppCompatActivity() {

    lateinit var binding: ActivityChapterListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChapterListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title = getString(R.string.chapter_list)
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = 1

            override fun getItem(position: Int): Fragment = ChapterListFragment()
        }
    }

    fun chapterSelected(index: Int) {
        setResult(Activity.RESULT_OK, Intent().putExtra("index", index))
        finish()
    }
}
