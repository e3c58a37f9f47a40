/*
 * Turns a Retrofit service for the tianapi endpoints into callback-style calls that a screen can
 * start without suspending. Each public get method launches a coroutine on Dispatchers.IO in the
 * caller's scope and makes one api call with KEY as its first argument. It then posts the outcome
 * back on Dispatchers.Main, so the callbacks may touch views. Most get methods go through a
 * private helper that funnels into the generic request, while the solar-term, surname and
 * idiom-allusion lookups write the same try, check and dispatch steps inline. The only shared
 * state is the companion's client and api, and the calls need no particular order.
 */
package com.galvivex.module_tianxing

import androidx.lifecycle.LifecycleCoroutineScope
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
import com.lansadex.lib_net.client.RetrofitClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit

/**
 * The class keeps no instance state; everything lives in the companion object, so callers reach
 * each call as RequestAPIUtil.getX(...) without creating an instance.
 */
class RequestAPIUtil {
    companion object {
        /**
         * Every RequestService path is resolved against this root; Retrofit requires a base URL
         * that ends in a slash, which this one does.
         */
        const val BASE_URL = "https://apis.tianapi.com/"
        const val KEY = "YOUR_TIANAPI_KEY"
        /**
         * Built once, when the companion is first initialised, and shared by every request made
         * through this class.
         */
        val client: Retrofit = RetrofitClient.build(BASE_URL).build()
        /**
         * A Retrofit-generated implementation of RequestService; because its methods are suspend
         * calls, a network, HTTP or parsing error surfaces as a thrown exception inside the try
         * blocks below.
         */
        val api: RequestService = client.create(RequestService::class.java)

        /**
         * Looks up a sign for a date; fail takes no arguments here, so requestStarBeans drops the
         * Int code that request passes and callers cannot tell -1 from a server code.
         */
        fun getStarBeans(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            astro: String,
            date: String,
            success: (StarResult) -> Unit,
            fail: () -> Unit
        ) {
            // The coroutine belongs to the lifecycle scope, so it is cancelled along with that
            // scope. It starts on IO and request switches to Main only for the callbacks.
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestStarBeans(astro, date, success, fail)
            }
        }

        /**
         * m and d are passed to the api unchanged with no range check; for example m=13, d=40 is
         * sent as is, and any non-200 reply or thrown call ends in the no-argument fail.
         */
        fun getBirPersonalityBeans(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            m: Int,
            d: Int,
            success: (BirResult) -> Unit,
            fail: () -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestBirPersonality(m, d, success, fail)
            }
        }

        /**
         * me and he are forwarded in that order; success receives the StarPairingResult unchanged,
         * with an identity map.
         */
        fun getStarPairingBeans(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            me: String,
            he: String,
            success: (StarPairingResult) -> Unit,
            fail: () -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestStarPairing(me, he, success, fail)
            }
        }

        /**
         * Works the same way as getStarPairingBeans, but against the zodiac pairing endpoint and
         * with a ZodiacResult.
         */
        fun getZodiacPairingBeans(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            me: String,
            he: String,
            success: (ZodiacResult) -> Unit,
            fail: () -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestZodiacPairing(me, he, success, fail)
            }
        }

        /**
         * A phrase-list getter; fail receives -1 when the call throws, and otherwise the response
         * code, whenever that code is not 200.
         */
        fun getRusticLoveWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestRusticLoveWords(number, success, fail)
            }
        }

        /**
         * Unlike the other phrase getters, success gets the whole result together with the number
         * of phrases it holds, as computed in requestAncientLoveWords.
         */
        fun getAncientLoveWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (AncientLoveWordsResult, Int) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestAncientLoveWords(number, success, fail)
            }
        }

        /**
         * This getter takes any CoroutineScope rather than a LifecycleCoroutineScope, so it can
         * run outside a lifecycle owner; the caller's scope alone decides when the work is
         * cancelled.
         */
        fun getFriendCircleWords(
            scope: CoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            // It dispatches like the lifecycle-bound getters: the call runs on IO, and success or
            // fail runs on Main through request.
            scope.launch(Dispatchers.IO) {
                requestFriendCircleWords(number, success, fail)
            }
        }

        fun getRainbowPiWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestRainbowPiWords(number, success, fail)
            }
        }

        fun getChickenSoupWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestChickenSoupWords(number, success, fail)
            }
        }

        fun getMorningWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestMorningWords(number, success, fail)
            }
        }

        fun getNightWords(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestNightWords(number, success, fail)
            }
        }

        fun getFamousQuote(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestFamousQuote(number, success, fail)
            }
        }

        fun getProverbWorks(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestProverbWorks(number, success, fail)
            }
        }

        fun getDialogue(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestDialogue(number, success, fail)
            }
        }

        fun getGodreply(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestGodreply(number, success, fail)
            }
        }

        fun getTianGou(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            number: Int,
            success: (List<String>) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                requestTianGou(number, success, fail)
            }
        }


        /**
         * This method writes out the steps of request inline rather than delegating; the result is
         * passed on without mapping.
         */
        fun getJieQiBean(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            word: String,
            success: (SolarTermsResult) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                // bean comes from the try expression. Because the catch branch leaves through
                // return@launch, past this point bean always holds a parsed response.
                val bean = try {
                    api.getJieQiInfo(
                        KEY,
                        word
                    )
                } catch (e: Throwable) {
                    // Here fail runs before the stack trace is printed, the reverse of the order
                    // in request; in both places fail ends up with -1.
                    withContext(Dispatchers.Main) { fail.invoke(-1) }
                    e.printStackTrace()
                    return@launch
                }
                // Only an exact 200 counts as success. For example, a response with code 230
                // reaches fail as 230, and bean.result is never read.
                if (bean.code == 200) {
                    withContext(Dispatchers.Main) {
                        success(bean.result)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        fail(bean.code)
                    }
                }
            }
        }

        /**
         * Same inline flow as getJieQiBean, applied to the surname lookup with xing as the query.
         */
        fun getSurnameBean(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            xing: String,
            success: (SurnameResult) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val bean = try {
                    api.getSurnameInfo(
                        KEY,
                        xing
                    )
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) { fail.invoke(-1) }
                    e.printStackTrace()
                    return@launch
                }
                if (bean.code == 200) {
                    withContext(Dispatchers.Main) {
                        success(bean.result)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        fail(bean.code)
                    }
                }
            }
        }

        /**
         * Same inline flow again, for idiom allusions looked up by word.
         */
        fun getIdiomAllusionBean(
            lifecycleCoroutineScope: LifecycleCoroutineScope,
            word: String,
            success: (IdiomAllusionResult) -> Unit,
            fail: (Int) -> Unit
        ) {
            lifecycleCoroutineScope.launch(Dispatchers.IO) {
                val bean = try {
                    api.getIdiomAllusionInfo(
                        KEY,
                        word
                    )
                } catch (e: Throwable) {
                    withContext(Dispatchers.Main) { fail.invoke(-1) }
                    e.printStackTrace()
                    return@launch
                }
                if (bean.code == 200) {
                    withContext(Dispatchers.Main) {
                        success(bean.result)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        fail(bean.code)
                    }
                }
            }
        }

        /**
         * The flow of getJieQiBean, shared by the helpers below: 200 hands the mapped result to
         * success on Main, another code goes to fail on Main, a thrown call goes to fail with -1
         * (on Main as well, so fail may show a toast).
         */
        private suspend fun <T, R> request(
            call: suspend () -> TianResponse<T>,
            map: (T) -> R,
            success: (R) -> Unit,
            fail: (Int) -> Unit
        ) {
            // call wraps a single api method and runs here on whatever dispatcher the caller uses,
            // which is IO when it comes from the get methods.
            val bean = try {
                call()
            } catch (e: Throwable) {
                e.printStackTrace()
                // The return right after fail means a thrown call never reaches map or success.
                withContext(Dispatchers.Main) { fail(-1) }
                return
            }
            // map runs inside the Main block, so it should stay cheap; for the phrase kinds it is
            // only a read of the list property.
            withContext(Dispatchers.Main) {
                // For example, a code of 200 with a WordsResult holding three phrases calls
                // success with a three-element list, while any other code skips map and hands that
                // code to fail.
                if (bean.code == 200) success(map(bean.result)) else fail(bean.code)
            }
        }

        /**
         * The identity map passes StarResult through unchanged, and the trailing lambda turns
         * fail's no-argument form into the (Int) -> Unit that request expects.
         */
        private suspend fun requestStarBeans(astro: String, date: String, success: (StarResult) -> Unit, fail: () -> Unit) =
            request({ api.getStarInfo(KEY, astro, date) }, { it }, success) { fail() }

        /**
         * The same adaptation as requestStarBeans, with month and day forwarded to
         * getBirPersonality.
         */
        private suspend fun requestBirPersonality(m: Int, d: Int, success: (BirResult) -> Unit, fail: () -> Unit) =
            request({ api.getBirPersonality(KEY, m, d) }, { it }, success) { fail() }

        private suspend fun requestStarPairing(me: String, he: String, success: (StarPairingResult) -> Unit, fail: () -> Unit) =
            request({ api.getStarPairing(KEY, me, he) }, { it }, success) { fail() }

        private suspend fun requestZodiacPairing(me: String, he: String, success: (ZodiacResult) -> Unit, fail: () -> Unit) =
            request({ api.getZodiacPairing(KEY, me, he) }, { it }, success) { fail() }

        // The phrase kinds below ask for number phrases and hand on the list of their texts.
        private suspend fun requestRusticLoveWords(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getRusticLoveWords(KEY, number) }, WordsResult::list, success, fail)

        // The Int is the number of phrases delivered, which may be fewer than asked for.
        private suspend fun requestAncientLoveWords(number: Int, success: (AncientLoveWordsResult, Int) -> Unit, fail: (Int) -> Unit) =
            request({ api.getAncientLoveWords(KEY, number) }, { it }, { success(it, it.list.size) }, fail)

        /**
         * This helper serves getFriendCircleWords, which is the one caller that may be running in
         * a non-lifecycle scope.
         */
        private suspend fun requestFriendCircleWords(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getFriendCircleWords(KEY, number) }, WordsResult::list, success, fail)

        private suspend fun requestRainbowPiWords(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getRainbowPiWords(KEY, number) }, WordsResult::list, success, fail)

        private suspend fun requestChickenSoupWords(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getChickenSoupWords(KEY, number) }, WordsResult::list, success, fail)

        private suspend fun requestMorningWords(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getMorningWords(KEY, number) }, WordsResult::list, success, fail)

        private suspend fun requestNightWords(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getNightWords(KEY, number) }, WordsResult::list, success, fail)

        private suspend fun requestFamousQuote(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getFamousQuote(KEY, number) }, WordsResult::list, success, fail)

        private suspend fun requestProverbWorks(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getProverbWorks(KEY, number) }, WordsResult::list, success, fail)

        private suspend fun requestDialogue(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getDialogue(KEY, number) }, WordsResult::list, success, fail)

        private suspend fun requestGodreply(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getGodreply(KEY, number) }, WordsResult::list, success, fail)

        /**
         * This is the last phrase kind. Like the other list helpers, it hands success only the
         * list of texts and drops every other field of WordsResult.
         */
        private suspend fun requestTianGou(number: Int, success: (List<String>) -> Unit, fail: (Int) -> Unit) =
            request({ api.getTianGou(KEY, number) }, WordsResult::list, success, fail)

    }
}
