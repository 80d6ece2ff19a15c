package cn.torrivex.collegenovel.ui.welcome

import androidx.lifecycle.ViewModelProvider
import cn.torrivex.collegenovel.base.ui.BaseFragment
import cn.torrivex.collegenovel.di.InjectingViewModelFactory

/**
 * The base that Hilt puts under WelcomeFragment: its view models come from the injecting factory.
 */
abstract class Hilt_WelcomeFragment : BaseFragment() {
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        InjectingViewModelFactory(this, arguments, super.getDefaultViewModelProviderFactory())
}
