/*
 * Results of the surname and idiom-allusion look-ups, each inside a TianResponse.
 */
package com.galvivex.module_tianxing.bean.origin

/** The origin of a surname, as HTML. */
class SurnameResult(val content: String)

class IdiomAllusionResult(val list: List<IdiomAllusion>)

/** The story behind an idiom and the book it comes from. */
class IdiomAllusion(val diangu: String, val chuchu: String)
