/*
 * Stores each dislike result, null included, in the view model's dislike result state.
 */
package cn.torrivex.collegenovel.viewmodel

import cn.torrivex.collegenovel.data.Dislike

/**
 * 不喜欢
 */
internal class DislikeCollector(private val model: NovelViewModel) {
    suspend operator fun invoke(value: Dislike?) {
        model._dislikeResult.value = value
    }
}
