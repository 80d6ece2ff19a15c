/*
 * Stores each single bookshelf deletion result in the view model's result state.
 */
package cn.torrivex.collegenovel.viewmodel

/**
 * 删除书架结果
 */
internal class DeleteBookshelfResultCollector(private val model: NovelViewModel) {
    suspend operator fun invoke(value: Boolean) {
        model._deleteBookshelfResult.value = value
    }
}
