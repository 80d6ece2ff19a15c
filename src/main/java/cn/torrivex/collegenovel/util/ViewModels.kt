package cn.torrivex.collegenovel.util

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The activity's instance of an AndroidViewModel, made on first use.
 */
fun <VM : ViewModel> getViewModel(activity: AppCompatActivity, modelClass: Class<VM>): VM {
    return ViewModelProvider(
        activity,
        ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
    ).get(modelClass)
}
