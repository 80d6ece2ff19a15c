/*
 * Holds a named URL, with an id defaulting to creation time in milliseconds.
 */
package cn.torrivex.collegenovel.data

data class HttpTTS(val id: Long = System.currentTimeMillis(), var name: String="", var url: String="")
