package com.galvivex.module_tianxing.bean.enviroment

/** One solar term: its date, the origin of its name, a verse, an introduction and its customs. */
class SolarTermsResult(
    val day: String,
    val yuanyin: String,
    val shiju: String,
    val jieshao: String,
    val xishu: String
)
