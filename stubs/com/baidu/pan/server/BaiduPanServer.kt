// Small replacement of the Baidu Pan REST service, written for this project (the real service
// cannot be had here): user info, file list and search, upload in parts (precreate, superfile2,
// create), file metadata with a download link, the download itself and delete; plus the sign-in
// stand-ins: the OAuth page (it redirects at once with a code) and the app backend's code-for-token
// and refresh calls. Files live in memory; every request but sign-in needs an access token this
// server gave out. It runs in the JVM (Robolectric, the README's run); BaiduHosts sends the app's
// Baidu requests to it once url is set (start() sets it, or the system property baidu.pan.url).
package com.baidu.pan.server

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicLong
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.MultipartReader
import okhttp3.Response
import okio.buffer
import okio.source

object BaiduPanServer {
    /** The setting: the base URL (ending in "/") that BaiduHosts points the Baidu hosts at. */
    @Volatile
    var url: String? = System.getProperty("baidu.pan.url")

    private class PanFile(val fsId: Long, val path: String, val data: ByteArray, val time: Long)

    private val files = ConcurrentHashMap<String, PanFile>()
    private val uploads = ConcurrentHashMap<String, ConcurrentHashMap<Int, ByteArray>>()
    /**
     * Tokens issued here stay valid until the process ends; the expires_in of 2592000 seconds is
     * never enforced, while Baidu's access tokens do expire.
     */
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val ids = AtomicLong(1000)
    private var server: HttpServer? = null
    private val gson = Gson()

    @Synchronized
    fun start(): String {
        server?.let { return url!! }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.executor = Executors.newCachedThreadPool()
        http.start()
        server = http
        url = "http://127.0.0.1:${http.address.port}/"
        return url!!
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        url = null
    }

    private fun handle(exchange: HttpExchange) {
        val query = form(exchange.requestURI.rawQuery)
        val path = exchange.requestURI.path
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val body = exchange.requestBody.readBytes()
        val fields = if (type.startsWith("application/x-www-form-urlencoded")) form(String(body)) else emptyMap()
        when {
            path == "/oauth/2.0/authorize" -> {
                exchange.responseHeaders.add("Location", "${query["redirect_uri"]}?code=${next()}")
                exchange.sendResponseHeaders(302, -1)
                return
            }
            path == "/baidu/getToken" || path == "/baidu/refreshToken" -> {
                val token = "token${next()}"
                tokens += token
                val info = mapOf("access_token" to token, "refresh_token" to "refresh$token", "expires_in" to 2592000,
                    "session_secret" to "", "scope" to "basic netdisk")
                return reply(exchange, 200, mapOf("code" to 0, "msg" to "ok", "data" to info))
            }
        }
        if (query["access_token"] !in tokens) {
            return reply(exchange, 401, mapOf("errno" to -6, "errmsg" to "invalid access_token"))
        }
        if (path == "/file") {
            val file = files.values.firstOrNull { it.fsId.toString() == query["fsid"] }
                ?: return reply(exchange, 404, mapOf("errno" to 31066))
            exchange.sendResponseHeaders(200, file.data.size.toLong())
            exchange.responseBody.write(file.data)
            return
        }
        // uinfo answers with the same fixed user for every token.
        when ("$path?${query["method"]}") {
            "/rest/2.0/xpan/nas?uinfo" -> reply(exchange, 200, mapOf("errno" to 0, "errmsg" to "succ",
                "baidu_name" to "baidu_user", "netdisk_name" to "netdisk_user", "avatar_url" to "", "vip_type" to 0,
                "uk" to 1, "request_id" to "1"))
            "/rest/2.0/xpan/file?list" -> {
                val dir = query["dir"]!!.trimEnd('/') + "/"
                // Only files are listed: there are no directory entries, so a subfolder never
                // appears with isdir 1 as in Baidu's list, and paging parameters are ignored.
                val list = files.values.filter { it.path.startsWith(dir) && '/' !in it.path.removePrefix(dir) }
                reply(exchange, 200, mapOf("errno" to 0, "guid_info" to "", "list" to list.map(::item)))
            }
            "/rest/2.0/xpan/file?search" -> {
                val dir = query["dir"]!!.trimEnd('/') + "/"
                val list = files.values.filter { it.path.startsWith(dir) && it.path.substringAfterLast('/').contains(query["key"]!!) }
                reply(exchange, 200, mapOf("errno" to 0, "has_more" to 0, "contentlist" to emptyList<Any>(),
                    "request_id" to 1, "list" to list.map(::item)))
            }
            "/rest/2.0/xpan/file?precreate" -> {
                val uploadId = "upload${next()}"
                uploads[uploadId] = ConcurrentHashMap()
                reply(exchange, 200, mapOf("errno" to 0, "uploadid" to uploadId, "return_type" to 1,
                    "block_list" to emptyList<Int>(), "request_id" to 1,
                    "path" to URLDecoder.decode(fields["path"], "UTF-8")))
            }
            "/rest/2.0/pcs/superfile2?upload" -> {
                val parts = uploads[query["uploadid"]] ?: return reply(exchange, 404, mapOf("errno" to 31299))
                val part = MultipartReader(body.inputStream().source().buffer(), type.substringAfter("boundary="))
                    .use { it.nextPart()!!.body.readByteArray() }
                parts[query["partseq"]!!.toInt()] = part
                reply(exchange, 200, mapOf("errno" to 0, "md5" to md5(part), "request_id" to 1))
            }
            "/rest/2.0/xpan/file?create" -> {
                val parts = uploads.remove(fields["uploadid"]) ?: return reply(exchange, 404, mapOf("errno" to 31299))
                val blocks = parts.keys.sorted().map { parts[it]!! }
                // The parts must be those precreate announced, in order.
                if (blocks.map(::md5) != gson.fromJson(fields["block_list"], Array<String>::class.java).toList()) {
                    return reply(exchange, 200, mapOf("errno" to 31363, "errmsg" to "block miss"))
                }
                val data = blocks.fold(ByteArray(0)) { all, block -> all + block }
                val file = PanFile(next(), fields["path"]!!, data, System.currentTimeMillis() / 1000)
                files[file.path] = file
                reply(exchange, 200, item(file) + mapOf("errno" to 0, "name" to file.path, "ctime" to file.time, "mtime" to file.time))
            }
            "/rest/2.0/xpan/file?filemanager" -> {
                // Every filemanager call deletes the listed paths whatever its opera parameter,
                // while Baidu's filemanager also copies, moves and renames.
                JsonParser.parseString(fields["filelist"]).asJsonArray.forEach { files.remove(it.asJsonObject["path"].asString) }
                reply(exchange, 200, mapOf("errno" to 0, "info" to emptyList<Any>(), "request_id" to 1))
            }
            "/rest/2.0/xpan/multimedia?filemetas" -> {
                val wanted = gson.fromJson(query["fsids"], Array<Long>::class.java).toSet()
                val list = files.values.filter { it.fsId in wanted }.map {
                    // A dlink is returned for every file, even without the dlink flag Baidu's
                    // filemetas requires.
                    item(it) + mapOf("filename" to it.path.substringAfterLast('/'), "dlink" to "${url}file?fsid=${it.fsId}")
                }
                reply(exchange, 200, mapOf("errno" to 0, "errmsg" to "succ", "list" to list))
            }
            else -> reply(exchange, 404, mapOf("errno" to 31066, "errmsg" to "no such method"))
        }
    }

    private fun item(file: PanFile) = mapOf("fs_id" to file.fsId, "path" to file.path, "server_filename" to file.path.substringAfterLast('/'),
        "size" to file.data.size, "isdir" to 0, "md5" to md5(file.data), "server_mtime" to file.time, "server_ctime" to file.time,
        "local_mtime" to file.time, "local_ctime" to file.time, "category" to 6)

    private fun next() = ids.incrementAndGet()

    private fun md5(data: ByteArray) = MessageDigest.getInstance("MD5").digest(data).joinToString("") { "%02x".format(it) }

    private fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }

    private fun reply(exchange: HttpExchange, code: Int, json: Any) {
        val bytes = gson.toJson(json).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/**
 * The setting's other half: an OkHttp interceptor that, while BaiduPanServer.url is set, sends the
 * requests for the Baidu hosts and the token backend to it. map() does the same for a URL string
 * (the sign-in page of the WebView).
 */
object BaiduHosts : Interceptor {
    private val hosts = setOf("openapi.baidu.com", "pan.baidu.com", "d.pcs.baidu.com", "pay.app.example")

    fun map(url: String): String {
        val base = BaiduPanServer.url?.toHttpUrl() ?: return url
        val target = url.toHttpUrl()
        if (target.host !in hosts) return url
        return target.newBuilder().scheme(base.scheme).host(base.host).port(base.port).build().toString()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request.newBuilder().url(map(request.url.toString())).build())
    }
}
