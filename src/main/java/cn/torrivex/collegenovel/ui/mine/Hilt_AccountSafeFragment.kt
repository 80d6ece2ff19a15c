package cn.torrivex.collegenovel.ui.mine

import androidx.lifecycle.ViewModelProvider
import cn.torrivex.collegenovel.base.ui.BaseFragment
import cn.torrivex.collegenovel.di.InjectingViewModelFactory

/**
 * The base that Hilt puts under AccountSafeFragment: its view models come from the injecting factory.
 */
abstract class Hilt_AccountSafeFragment : BaseFragment() {
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        InjectingViewModelFactory(this, arguments, super.getDefaultViewModelProviderFactory())
}
