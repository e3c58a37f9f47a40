package com.galvivex.module_tianxing.bean

/**
 * The envelope of every tianapi answer: code 200 carries a result; any other code comes with msg
 * and no result.
 */
class TianResponse<T>(val code: Int, val msg: String, val result: T)
