package cn.torrivex.collegenovel.services.help

import android.content.Context
import cn.torrivex.collegenovel.services.BaseReadAloudService

/**
 * Controls read-aloud. No read-aloud service exists yet, so stopping only clears the paused state.
 */
object ReadAloud {

    fun stop(context: Context) {
        BaseReadAloudService.pause = false
    }
}
