package cn.torrivex.collegenovel.ui.bookshelf

import androidx.lifecycle.ViewModelProvider
import cn.torrivex.collegenovel.base.ui.BaseFragment
import cn.torrivex.collegenovel.di.InjectingViewModelFactory

/**
 * The base that Hilt puts under BookshelfManageFragment: its view models come from the injecting factory.
 */
abstract class Hilt_BookshelfManageFragment : BaseFragment() {
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        InjectingViewModelFactory(this, arguments, super.getDefaultViewModelProviderFactory())
}
