/*
 * Stores each batch bookshelf deletion result in the view model's matching result state.
 */
package cn.torrivex.collegenovel.viewmodel

/**
 * 批量删除书架结果
 */
internal class DeleteBatchBookshelfResultCollector(private val model: NovelViewModel) {
    suspend operator fun invoke(value: Boolean) {
        model._deleteBatchBookshelfResult.value = value
    }
}
