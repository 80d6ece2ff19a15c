/*
 * Holds one book's reading progress as a Room row in t_read_record, and is Serializable so it can
 * be passed whole.
 */
package cn.torrivex.collegenovel.data

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "t_read_record")
class ReadRecord(
    var androidId: String = "",
    var bookName: String = "",
    var coverImageUrl: String = "",
    var selfBookId: Long = 0L, // 当前设备上的book表的id
    var syncBookId: Long = System.currentTimeMillis(), // 与此json关联的小说唯一标识
    @PrimaryKey
    var bookId: Long = 0L, // 与此json关联的小说在服务端的id
    var readTime: Long = 0L,

    var durChapterTitle: String = "",
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = System.currentTimeMillis(),

    ) : Serializable {

}
