/*
 * Stores each batch read-history deletion result in the view model's matching result state.
 */
package cn.torrivex.collegenovel.viewmodel

/**
 * 批量删除阅读历史结果
 */
internal class DeleteBatchReadRecordResultCollector(private val model: NovelViewModel) {
    suspend operator fun invoke(value: Boolean) {
        model._deleteBatchReadRecordResult.value = value
    }
}
