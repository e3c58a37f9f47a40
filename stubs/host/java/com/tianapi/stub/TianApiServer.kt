// Stands in for the tianapi content service: answers RequestService's paths from /tianapi/data.json.
package com.tianapi.stub

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

object TianApiServer {
    private const val PROPERTY = "lib_net.base_url"

    /** The query parameters that make up each path's lookup key, joined by "-" (m=3&d=15 -> "3-15"). */
    private val keys = mapOf(
        "jieqi" to listOf("word"), "surname" to listOf("xing"), "allusion" to listOf("word"),
        "star" to listOf("astro"), "birthday" to listOf("m", "d"),
        "starpair" to listOf("me", "he"), "zodiac" to listOf("me", "he"),
    )
    /** A solar term's row in the data file holds these fields in this order. */
    private val jieqiFields = listOf("day", "yuanyin", "shiju", "jieshao", "xishu")
    private val data by lazy {
        javaClass.getResourceAsStream("/tianapi/data.json")!!.reader().use { Gson().fromJson(it, JsonObject::class.java) }
    }
    private var server: HttpServer? = null
    private var port = 0

    /**
     * Starts once per JVM on 127.0.0.1, points lib_net at it and returns the base URL. A base URL
     * set by someone else is kept; after [stop] it starts again on the same port.
     */
    @Synchronized
    fun start(): String {
        System.getProperty(PROPERTY)?.let { if (server != null || port == 0) return it }
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.executor = Executors.newCachedThreadPool { Thread(it, "tianapi").apply { isDaemon = true } }
        s.createContext("/") { ex -> try { reply(ex) } finally { ex.close() } }
        s.start()
        server = s
        port = s.address.port
        return "http://127.0.0.1:$port/".also { System.setProperty(PROPERTY, it) }
    }

    /** Stops answering, so calls fail as if the service can't be reached, until [start]. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun reply(ex: HttpExchange) {
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }.associate {
            val (k, v) = it.split("=", limit = 2)
            k to URLDecoder.decode(v, "UTF-8")
        }
        val path = ex.requestURI.path.trim('/').split("/")
        val result: JsonElement? = if (path[0] == "words") {
            data.getAsJsonObject("words")[path.last()]?.let { pick(it.asJsonArray, query["num"]) }
        } else keys[path[0]]?.let { names ->
            val found = data.getAsJsonObject(path[0])[names.joinToString("-") { query[it].orEmpty() }]
            if (found is JsonArray) JsonObject().apply { jieqiFields.forEachIndexed { i, f -> add(f, found[i]) } } else found
        }
        val code = if (query["key"].isNullOrEmpty()) 230 else if (result == null) 250 else 200
        val body = JsonObject().apply {
            addProperty("code", code)
            addProperty("msg", if (code == 200) "success" else "fail")
            if (code == 200) add("result", result)
        }.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, body.size.toLong())
        ex.responseBody.write(body)
    }

    /** num phrases (1 when absent), picked at random, as {"list": [...]}. */
    private fun pick(all: JsonArray, num: String?) = JsonObject().apply {
        add("list", JsonArray().also { list -> all.shuffled().take(num?.toIntOrNull()?.coerceAtLeast(1) ?: 1).forEach(list::add) })
    }
}
