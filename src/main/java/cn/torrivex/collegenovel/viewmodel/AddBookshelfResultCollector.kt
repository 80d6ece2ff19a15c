/*
 * Stores each add-to-bookshelf result in the view model's add-bookshelf result state.
 */
package cn.torrivex.collegenovel.viewmodel

/**
 * 添加书架结果
 */
internal class AddBookshelfResultCollector(private val model: NovelViewModel) {
    suspend operator fun invoke(value: Boolean) {
        model._addBookshelfResult.value = value
    }
}
