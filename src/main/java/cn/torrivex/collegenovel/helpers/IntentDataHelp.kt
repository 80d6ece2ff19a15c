package cn.torrivex.collegenovel.helpers

import java.util.concurrent.ConcurrentHashMap

/**
 * Hands objects to the next screen: putData keeps one under a new key for the intent, getData
 * takes it back once.
 */
object IntentDataHelp {

    private val data = ConcurrentHashMap<String, Any>()

    fun putData(value: Any): String {
        val key = System.nanoTime().toString()
        data[key] = value
        return key
    }

    fun getData(key: String?): Any? = key?.let { data.remove(it) }
}
