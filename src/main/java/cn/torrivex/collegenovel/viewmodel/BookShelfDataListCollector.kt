/*
 * Turns one page of bookshelf data into typed shelf entries and sets them as the view model's
 * whole shelf list.
 */
package cn.torrivex.collegenovel.viewmodel

import cn.torrivex.collegenovel.data.MultiBookShelf
import cn.torrivex.collegenovel.data.response.BookshelfData

/**
 * 书架数据列表
 */
internal class BookShelfDataListCollector(
    private val page: Int,
    private val model: NovelViewModel,
) {
    suspend operator fun invoke(value: List<BookshelfData>) {
        val shelves: MutableList<MultiBookShelf> = mutableListOf()
        // Only page 1 gets a type 2 entry, and it goes second: items a, b, c give 1(a), 2(b),
        // 1(b), 1(c).
        if (page == 1) {
            // An empty first page still yields one type 2 entry built from blank data.
            if (value.isEmpty()) shelves.add(
                // 增加静态占位符
                model.getMultiBookshelf(
                    2,
                    BookshelfData(
                        0, 0, 0, "", "", "", 0, "", 0, 0, "", "", "", "", "", "", "", "", "", 0, 0, 0,
                        "", 0, 0, 0L, 1, 0, 0
                    )
                )
            )
            value.onEachIndexed { index, bookshelfData ->
                if (value.size == 1) {
                    // A single item has no second slot, so the type 2 entry follows it.
                    shelves.add(model.getMultiBookshelf(1, bookshelfData))
                    shelves.add(model.getMultiBookshelf(2, bookshelfData))
                } else {
                    if (index == 1) shelves.add(
                        // 增加静态占位符
                        model.getMultiBookshelf(2, bookshelfData)
                    )
                    shelves.add(model.getMultiBookshelf(1, bookshelfData))
                }
            }
        } else {
            // 其他页数通用展示
            value.onEach {
                // Later pages map each item to one type 1 entry.
                shelves.add(model.getMultiBookshelf(1, it))
            }
        }
        model._bookShelfDataList.value = shelves
    }
}
