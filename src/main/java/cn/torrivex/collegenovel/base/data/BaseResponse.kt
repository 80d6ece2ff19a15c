package cn.torrivex.collegenovel.base.data

/**
 * The envelope of every answer of the server: code 200 means success, message says why not,
 * data carries the payload.
 */
abstract class BaseResponse<T> {
    abstract val code: Int
    abstract val message: String
    abstract val data: T
}
