/*
 * Stores each emitted novel list, unchanged, in the view model's novel choice list state.
 */
package cn.torrivex.collegenovel.viewmodel

import cn.torrivex.collegenovel.data.Novel

/**
 * 小说列表
 */
internal class NovelChoiceListCollector(private val model: NovelViewModel) {
    suspend operator fun invoke(value: List<Novel>) {
        model._novelChoiceList.value = value
    }
}
