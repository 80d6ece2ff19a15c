package cn.torrivex.collegenovel.ui.login

import androidx.lifecycle.ViewModelProvider
import cn.torrivex.collegenovel.base.ui.BaseFragment
import cn.torrivex.collegenovel.di.InjectingViewModelFactory

/**
 * The base that Hilt puts under LoginVerificationFragment: its view models come from the injecting factory.
 */
abstract class Hilt_LoginVerificationFragment : BaseFragment() {
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        InjectingViewModelFactory(this, arguments, super.getDefaultViewModelProviderFactory())
}
