/*
 * Inflates the main layout through its view binding and makes the binding's root the whole content
 * of the activity.
 */
package cn.torrivex.collegenovel

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import cn.torrivex.collegenovel.databinding.ActivityMainBinding

/**
 * Hosts the navigation graph (res/navigation/nav_graph.xml), which starts at the splash.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate, so reading it before onCreate runs throws.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
