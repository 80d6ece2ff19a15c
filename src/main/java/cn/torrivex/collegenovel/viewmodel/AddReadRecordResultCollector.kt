/*
 * Stores each add-read-record result in the view model's add-read-record result state.
 */
package cn.torrivex.collegenovel.viewmodel

/**
 * 添加阅读历史结果
 */
internal class AddReadRecordResultCollector(private val model: NovelViewModel) {
    suspend operator fun invoke(value: Boolean) {
        model._addReadRecordResult.value = value
    }
}
