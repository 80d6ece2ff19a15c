/*
 * Stores each emitted list of bookshelf data, unchanged, in the view model's bookshelf management
 * list state.
 */
package cn.torrivex.collegenovel.viewmodel

import cn.torrivex.collegenovel.data.response.BookshelfData

/**
 * 书架管理列表
 */
internal class BookShelfManageListCollector(private val model: NovelViewModel) {
    suspend operator fun invoke(value: List<BookshelfData>) {
        model._bookShelfManageList.value = value
    }
}
