package cn.torrivex.collegenovel.services

import android.app.Service

/**
 * Base of the read-aloud services. Nothing starts read-aloud yet; the companion holds the state
 * the reader checks.
 */
abstract class BaseReadAloudService : Service() {

    companion object {
        /** Read-aloud is paused (not stopped). */
        var pause = false
    }
}
