/*
 * Holds a line's durY value and whether it ends its chapter.
 */
package cn.torrivex.collegenovel.data

/**
 * Both fields are var and can change after creation.
 */
data class ReadLine(
    var durY: Float,
    var isLastLine: Boolean    /* 是否是章节最后一行 */
)
