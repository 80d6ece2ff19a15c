package cn.torrivex.collegenovel.net

/**
 * 接口请求结果中，接口本身的异常，例如：操作失败，数据不存在等
 */
class ApiException(
    var code: Int, override var message: String
) : RuntimeException()
