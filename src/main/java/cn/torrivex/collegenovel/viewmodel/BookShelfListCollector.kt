/*
 * Stores each emitted book list in the view model's bookshelf list state, replacing it.
 */
package cn.torrivex.collegenovel.viewmodel

import cn.torrivex.collegenovel.data.Book

/**
 * 书架列表
 */
internal class BookShelfListCollector(private val model: NovelViewModel) {
    suspend operator fun invoke(value: List<Book>) {
        model._bookShelfList.value = value
    }
}
