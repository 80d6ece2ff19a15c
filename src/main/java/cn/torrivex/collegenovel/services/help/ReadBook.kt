package cn.torrivex.collegenovel.services.help

import cn.torrivex.collegenovel.data.Book

/**
 * The book being read and its reading state.
 */
object ReadBook {
    var inBookshelf = false
    var book: Book? = null
}
