/*
 * Result types for the horoscope, birthday, pairing and phrase look-ups in RequestService; each is
 * the result inside a TianResponse.
 */
package com.galvivex.module_tianxing.bean

/** A horoscope: one entry per aspect, as 综合运势 to its text. */
class StarResult(val list: List<StarItem>)

class StarItem(val type: String, val content: String)

/** The personality of a birthday. */
class BirResult(val content: String)

class StarPairingResult(val title: String, val grade: String, val content: String)

class ZodiacResult(val title: String, val content: String)

/** The phrases of one phrase kind. */
class WordsResult(val list: List<String>)

/**
 * Unlike WordsResult, each ancient phrase keeps the source it comes from.
 */
class AncientLoveWordsResult(val list: List<AncientLoveWords>)

class AncientLoveWords(val content: String, val source: String)
