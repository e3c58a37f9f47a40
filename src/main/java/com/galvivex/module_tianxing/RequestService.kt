/*
 * Declares the tianapi endpoints as Retrofit suspend calls, so they must be called from a
 * coroutine. Each @Query argument becomes a URL query parameter, key always among them. Every call
 * returns the TianResponse envelope, so the caller checks its code before reading result. The
 * phrase endpoints share one shape and differ only in path and result type.
 */
package com.galvivex.module_tianxing

import com.galvivex.module_tianxing.bean.AncientLoveWordsResult
import com.galvivex.module_tianxing.bean.BirResult
import com.galvivex.module_tianxing.bean.StarPairingResult
import com.galvivex.module_tianxing.bean.StarResult
import com.galvivex.module_tianxing.bean.TianResponse
import com.galvivex.module_tianxing.bean.WordsResult
import com.galvivex.module_tianxing.bean.ZodiacResult
import com.galvivex.module_tianxing.bean.enviroment.SolarTermsResult
import com.galvivex.module_tianxing.bean.origin.IdiomAllusionResult
import com.galvivex.module_tianxing.bean.origin.SurnameResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The tianapi look-ups, relative to RequestAPIUtil.BASE_URL; each takes the account key first. The
 * phrase kinds take num, how many phrases to send.
 */
interface RequestService {
    /**
     * word is sent as the word parameter, unchanged; the answer is one SolarTermsResult, not a
     * list.
     */
    @GET("jieqi/index")
    suspend fun getJieQiInfo(@Query("key") key: String, @Query("word") word: String): TianResponse<SolarTermsResult>

    /**
     * xing goes out as the xing parameter; the result carries the surname's origin as HTML.
     */
    @GET("surname/index")
    suspend fun getSurnameInfo(@Query("key") key: String, @Query("xing") xing: String): TianResponse<SurnameResult>

    /**
     * Returns an IdiomAllusionResult, whose list may hold several allusions for the one word.
     */
    @GET("allusion/index")
    suspend fun getIdiomAllusionInfo(@Query("key") key: String, @Query("word") word: String): TianResponse<IdiomAllusionResult>

    /**
     * astro and date are both sent as plain strings; the result lists one StarItem per aspect.
     */
    @GET("star/index")
    suspend fun getStarInfo(@Query("key") key: String, @Query("astro") astro: String, @Query("date") date: String): TianResponse<StarResult>

    /**
     * m and d go out as integers under those same parameter names.
     */
    @GET("birthday/index")
    suspend fun getBirPersonality(@Query("key") key: String, @Query("m") m: Int, @Query("d") d: Int): TianResponse<BirResult>

    /**
     * me and he are sent as given; the result carries a title, a grade and text.
     */
    @GET("starpair/index")
    suspend fun getStarPairing(@Query("key") key: String, @Query("me") me: String, @Query("he") he: String): TianResponse<StarPairingResult>

    /**
     * Same parameters as getStarPairing, but its ZodiacResult has no grade.
     */
    @GET("zodiac/index")
    suspend fun getZodiacPairing(@Query("key") key: String, @Query("me") me: String, @Query("he") he: String): TianResponse<ZodiacResult>

    /**
     * Phrase endpoints: num asks for that many phrases, and each result's list holds them.
     */
    @GET("words/rustic") suspend fun getRusticLoveWords(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    /**
     * The only phrase endpoint whose items are objects, each with content and source, rather than
     * plain strings.
     */
    @GET("words/ancient") suspend fun getAncientLoveWords(@Query("key") key: String, @Query("num") num: Int): TianResponse<AncientLoveWordsResult>
    @GET("words/friend") suspend fun getFriendCircleWords(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    @GET("words/rainbow") suspend fun getRainbowPiWords(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    @GET("words/soup") suspend fun getChickenSoupWords(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    @GET("words/morning") suspend fun getMorningWords(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    @GET("words/night") suspend fun getNightWords(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    @GET("words/famous") suspend fun getFamousQuote(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    @GET("words/proverb") suspend fun getProverbWorks(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    @GET("words/dialogue") suspend fun getDialogue(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    @GET("words/godreply") suspend fun getGodreply(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
    @GET("words/tiangou") suspend fun getTianGou(@Query("key") key: String, @Query("num") num: Int): TianResponse<WordsResult>
}
