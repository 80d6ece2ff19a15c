package cn.torrivex.collegenovel.base

import android.content.Context

object Constant {

    /** The server's root when no "server" setting is stored. */
    private const val DEFAULT_SERVER = "https://books.example"

    /**
     * type 1 gives the privacy page, 2 the user agreement, any other the server's root, which is
     * the "server" setting of collegeNovelSp.
     */
    fun getPrivacyOrAgreeUrlOrServer(context: Context, type: Int): String {
        val server = context.getSharedPreferences("collegeNovelSp", Context.MODE_PRIVATE)
            .getString("server", DEFAULT_SERVER)!!.trimEnd('/')
        return when (type) {
            1 -> "$server/privacy"
            2 -> "$server/agreement"
            else -> server
        }
    }
}
