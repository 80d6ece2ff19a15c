package cn.torrivex.collegenovel.ui.splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import cn.torrivex.collegenovel.R
import cn.torrivex.collegenovel.base.vm.LoadState
import cn.torrivex.collegenovel.data.db.AppDatabase
import cn.torrivex.collegenovel.databinding.FragmentSplashBinding
import cn.torrivex.collegenovel.helpers.ensureBackgroundThread
import cn.torrivex.collegenovel.viewmodel.UserViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.security.MessageDigest
import org.jetbrains.anko.runOnUiThread

/**
 * The start screen: counts the app's starts, makes sure a user is stored (a tourist from the
 * server the first time), then goes to Welcome while "toWelcome" holds, else to Main.
 */
@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment() {
    private val userViewModel: UserViewModel by viewModels()
    private lateinit var binding: FragmentSplashBinding
    private var routed = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sp = requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
        // BookshopFragment asks for a rating on the third start.
        sp.edit().putInt("ratingCount", sp.getInt("ratingCount", 0) + 1).apply()

        userViewModel.touristUserResult.observe(viewLifecycleOwner) {
            // MineFragment shows this name to a tourist.
            sp.edit().putString("userName", it.userName ?: "游客").apply()
            route()
        }
        // Without a tourist the lists cannot load, but the app still opens.
        userViewModel.loadState.observe(viewLifecycleOwner) {
            if (it is LoadState.Fail) route()
        }
        val context = requireContext().applicationContext
        ensureBackgroundThread {
            val hasUser = AppDatabase.getInstance(context).userDao().getUser().isNotEmpty()
            context.runOnUiThread {
                if (hasUser) {
                    route()
                } else {
                    val timestamp = System.currentTimeMillis().toString()
                    userViewModel.randUser(sign(timestamp), timestamp)
                }
            }
        }
    }

    private fun sign(timestamp: String): String =
        MessageDigest.getInstance("MD5").digest((requireContext().packageName + timestamp).toByteArray())
            .joinToString("") { "%02x".format(it) }

    private fun route() {
        if (routed || view == null) return
        routed = true
        val sp = requireActivity().getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
        findNavController().navigate(
            if (sp.getBoolean("toWelcome", true)) R.id.splash_to_welcome else R.id.splash_to_main
        )
    }
}
