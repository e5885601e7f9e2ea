// Stand-in for the streaming backend (a server that can't be had here): a small HTTP server on a free
// loopback port serving the app's REST endpoints under /api/web/, images, analytics posts and the
// Remote Config values, from the catalogue in stubs/backend/catalogue.json. State (users, sessions,
// favourites, QR codes, analytics) lives in memory for the server's lifetime.
package backend

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class BackendServer(private val cataloguePath: String = System.getProperty("dradarex.backend.catalogue", "stubs/backend/catalogue.json")) {

    private class Failure(val status: Int, val code: String, message: String) : Exception(message)
    /** An answer the app reads as an error code inside the envelope (HTTP 200), as for CL0001 and the QR codes. */
    private class Coded(val code: String, message: String) : Exception(message)
    private class QrCode(val deviceSession: String, val expires: Instant, var userId: Long? = null)

    private lateinit var server: HttpServer
    private lateinit var cat: JsonObject
    private val users = mutableListOf<MutableMap<String, JsonElement>>()
    private val sessions = mutableMapOf<String, Long?>()
    private val favourites = mutableMapOf<Pair<Long, String>, MutableSet<Long>>()
    private val qrCodes = mutableMapOf<String, QrCode>()

    /** The analytics bodies posted to /analytics, in arrival order. */
    val analytics = mutableListOf<String>()

    /** Each request received, as "METHOD /path", in arrival order. */
    val requests = mutableListOf<String>()

    /** The server's root, e.g. http://127.0.0.1:40123; the app's base URL (its requests go to {base}/api/web/). */
    lateinit var baseUrl: String
        private set

    fun start(): String {
        cat = Json.parseToJsonElement(File(cataloguePath).readText()).jsonObject
        cat.list("users").forEach { users += it.jsonObject.toMutableMap() }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex -> synchronized(this) { handle(ex) } }
        server.start()
        baseUrl = "http://127.0.0.1:${server.address.port}"
        return baseUrl
    }

    fun stop() = server.stop(0)

    // ---------------------------------------------------------------- HTTP plumbing

    private class Call(val ex: HttpExchange, val path: String, val query: Map<String, String>, val body: String, var session: String?) {
        fun int(name: String, default: Int) = query[name]?.toIntOrNull() ?: default
        fun json() = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
    }

    private fun handle(ex: HttpExchange) {
        val query = ex.requestURI.rawQuery.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        val cookie = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }.map { it.trim() }
            .firstOrNull { it.startsWith("session=") }?.substringAfter("=")?.takeIf { it in sessions }
        val call = Call(ex, ex.requestURI.path, query, ex.requestBody.readBytes().decodeToString(), cookie)
        requests += "${ex.requestMethod} ${call.path}"
        try {
            when {
                call.path == "/remote-config" -> send(ex, 200, JsonObject(mapOf("entries" to cat["remoteConfig"]!!)).toString())
                call.path.startsWith("/analytics") -> { analytics += call.body; send(ex, 200, "{}") }
                call.path.startsWith("/images/") -> image(ex, call.query["resize"])
                call.path.startsWith("/streams/") -> stream(ex, call.path)
                call.path.startsWith("/api/web/") -> {
                    val route = call.path.removePrefix("/api/web/").trimEnd('/')
                    val envelope = try {
                        val result = api(call, ex.requestMethod, route.split("/"))
                        if (route == "live-channels/programmes") result else obj("payload" to result)
                    } catch (e: Coded) {
                        obj("payload" to JsonNull, "errorCode" to JsonPrimitive(e.code), "message" to JsonPrimitive(e.message))
                    }
                    send(ex, 200, envelope.toString(), call.session)
                }
                else -> throw Failure(404, "404", "Not found")
            }
        } catch (f: Failure) {
            send(ex, f.status, JsonObject(mapOf("message" to JsonPrimitive(f.message), "errorCode" to JsonPrimitive(f.code))).toString())
        } catch (e: Exception) {
            send(ex, 400, JsonObject(mapOf("message" to JsonPrimitive(e.toString()), "errorCode" to JsonPrimitive("400"))).toString())
        }
    }

    private fun send(ex: HttpExchange, status: Int, body: String, session: String? = null) {
        if (session != null) ex.responseHeaders.add("Set-Cookie", "session=$session; Path=/")
        ex.responseHeaders.add("Content-Type", "application/json")
        val bytes = body.replace("{base}", baseUrl).toByteArray()
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /**
     * Placeholder art: one solid colour per path, at the asked size (resize=WxH), a dark tone of its hue so that
     * the light texts and rating colours the cards draw over posters and banners stay readable; a banner is darker
     * still, so a row's poster never melts into the banner behind it when their hues meet.
     */
    private fun image(ex: HttpExchange, resize: String?) {
        val (w, h) = (resize ?: "320x180").split("x").map { it.toIntOrNull()?.coerceIn(1, 1920) ?: 180 }
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
        val g = img.createGraphics()
        val path = ex.requestURI.path
        g.color = Color(Color.HSBtoRGB((path.hashCode() and 0xff) / 255f, 0.5f, if ("banner" in path) 0.12f else 0.22f))
        g.fillRect(0, 0, w, h)
        val out = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        ex.responseHeaders.add("Content-Type", "image/png")
        ex.sendResponseHeaders(200, out.size.toLong())
        ex.responseBody.use { it.write(out) }
    }

    /**
     * Every stream, as HLS: a ten-minute playlist (`X.m3u8`) of ten-second segments (`X.aac`), each packed audio of
     * silent AAC frames (ADTS, 44.1 kHz mono, 1024 samples a frame).
     */
    private fun stream(ex: HttpExchange, path: String) {
        val name = path.substringAfterLast("/")
        val bytes = if (name.endsWith(".m3u8")) {
            val segment = name.removeSuffix(".m3u8") + ".aac"
            ("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n" +
                "#EXTINF:10.0,\n$segment\n".repeat(60) + "#EXT-X-ENDLIST\n").toByteArray()
        } else {
            val silence = byteArrayOf(0x21, 0x10, 0x04, 0x60, 0x8c.toByte(), 0x1c)
            val length = 7 + silence.size
            val frame = byteArrayOf(0xff.toByte(), 0xf1.toByte(), 0x50, (0x40 or (length shr 11)).toByte(),
                (length shr 3).toByte(), ((length and 7) shl 5 or 0x1f).toByte(), 0xfc.toByte()) + silence
            ByteArrayOutputStream().also { out -> repeat(431) { out.write(frame) } }.toByteArray()
        }
        ex.responseHeaders.add("Content-Type", if (name.endsWith(".m3u8")) "application/vnd.apple.mpegurl" else "audio/aac")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    // ---------------------------------------------------------------- the API

    private fun api(c: Call, method: String, p: List<String>): JsonElement {
        val post = method == "POST"
        return when (p[0]) {
            "launch" -> {
                val version = c.ex.requestHeaders.getFirst("UVO-DEVICE-APP-VERSION")?.substringBefore(".")?.toIntOrNull()
                if (version != null && version < cat.int("minAppVersion")) throw Coded("CL0001", "Please update the app") else JsonNull
            }
            "auth" -> auth(c, p.getOrNull(1), p.getOrNull(2))
            "users" -> users(c, post, p.getOrNull(1))
            "features" -> cat["features"]!!
            "modules" -> cat["modules"]!!
            "onboarding" -> obj("collections" to JsonArray(cat.list("collections").filter { it.long("id") in cat.list("onboarding").map { id -> id.jsonPrimitive.long() } }))
            "home-page" -> cat["home"]!!
            "carousels" -> {
                val carousel = byId("carousels", p[1].toLong())
                val items = carousel.list("items").map { ref -> item(c, if (ref.str("type") == "TvShow") "shows" else "movies", ref.long("id")) }
                if (p.getOrNull(2) == "content") page(c, items) else JsonObject(carousel + ("items" to JsonArray(items)))
            }
            "content" -> when (p.getOrNull(1)) {
                null -> page(c, items(c, "movies"))
                "recommended" -> page(c, items(c, "movies").sortedByDescending { it.jsonObject.double("userRating") })
                "by-collection" -> page(c, items(c, "movies") { it.ids("collections").contains(p[2].toLong()) })
                "by-tag" -> page(c, items(c, "movies") { it.ids("tags").contains(p[2].toLong()) })
                "by-primary-language" -> page(c, items(c, "movies") { it.ids("collections").contains((user(c)?.get("primaryLanguageId") as? JsonPrimitive)?.longOrNull ?: -1) })
                "my-list" -> myList(c, "movies", "content", p)
                else -> item(c, "movies", p[1].toLong())
            }
            "tvshows" -> when (p.getOrNull(1)) {
                null -> page(c, items(c, "shows"))
                "recommended" -> page(c, items(c, "shows").sortedByDescending { it.jsonObject.double("userRating") })
                "by-language" -> page(c, items(c, "shows") { it.ids("collections").contains(p[2].toLong()) })
                "by-genre" -> page(c, items(c, "shows") { it.ids("tags").contains(p[2].toLong()) })
                "by-hashtag" -> page(c, items(c, "shows") { it.ids("hashtags").contains(p[2].toLong()) })
                "genres" -> results(c, cat.list("tags").filter { t -> cat.list("shows").any { it.ids("tags").contains(t.long("id")) } })
                "my-list" -> myList(c, "shows", "tvshows", p)
                else -> show(c, p)
            }
            "live-channels" -> when (p.getOrNull(1)) {
                null, "list" -> page(c, items(c, "channels"))
                "categories" -> JsonObject(mapOf("results" to JsonArray(cat.list("liveCategories").map { lc ->
                    JsonObject(lc.jsonObject + ("channelIds" to JsonArray(cat.list("channels").filter { it.long("categoryId") == lc.long("id") }.map { JsonPrimitive(it.long("id")) })))
                })))
                "tags" -> results(c, cat.list("tags").filter { t -> cat.list("channels").any { it.ids("tags").contains(t.long("id")) } })
                "by-category" -> page(c, items(c, "channels") { it.long("categoryId") == p[2].toLong() || it.ids("tags").contains(p[2].toLong()) })
                "by-collection" -> page(c, items(c, "channels") { it.ids("collections").contains(p[2].toLong()) })
                "my-list" -> myList(c, "channels", "live-channels", p)
                "programmes" -> programmes(c.json())
                else -> obj("playbackUrl" to byId("channels", p[1].toLong())["url"]!!)
            }
            "collections" -> if (p.size > 1) withTypes(byId("collections", p[1].toLong()), "collections")
                else results(c, cat.list("collections").filter { c.query["hasContent"] != "true" || hasContent(it.long("id"), "collections") })
            "tags" -> if (p.size > 1) withTypes(byId("tags", p[1].toLong()), "tags")
                else results(c, cat.list("tags").filter { t -> c.query["hasContent"] != "true" || cat.list("movies").any { it.ids("tags").contains(t.long("id")) } })
            "other-tags" -> if (p.getOrNull(2) == "contents") page(c, items(c, "movies") { it.ids("hashtags").contains(p[1].toLong()) })
                else withTypes(byId("hashtags", p[1].toLong()), "hashtags")
            "creators" -> creators(c, p)
            "search" -> search(c)
            else -> throw Failure(404, "404", "Not found")
        }
    }

    private fun auth(c: Call, what: String?, sub: String?): JsonElement = when (what) {
        "signin" -> {
            val body = c.json()
            val user = users.firstOrNull { it.str("email").equals(body.str("username"), true) && it.str("password") == body.str("password") }
                ?: throw Failure(400, "400", "Wrong email or password")
            signIn(c, user.long("id"))
            obj("isFirstLogin" to JsonPrimitive(user["lastLogin"] == null)).also { user["lastLogin"] = JsonPrimitive(Instant.now().toString()) }
        }
        "signup" -> {
            val body = c.json()
            val email = body.str("email")
            if (!email.contains("@") || body.str("password").length < 6) throw Failure(400, "400", "Enter a valid email and a password of 6 characters or more")
            if (users.any { it.str("email").equals(email, true) }) throw Failure(409, "409", "This email is already registered")
            users += (body + ("id" to JsonPrimitive(users.maxOf { it.long("id") } + 1))).toMutableMap()
            JsonNull
        }
        "google", "apple", "facebook" -> {
            val body = c.json()
            var key = if (what == "facebook") body.str("id") else body.str("id_token")
            if (key.isBlank()) throw Failure(400, "400", "Missing token")
            // A Google or Apple ID token is a JWT issued for the app's client id (Google: Remote Config's
            // android_idLoginGoogle; Apple: the client_id of the app's authorize URL, the catalogue's appleClientId;
            // the app posts Apple's Base64-encoded); its "sub" names the account. The signature is not checked.
            val audience = mapOf("google" to cat["remoteConfig"]!!.str("android_idLoginGoogle"), "apple" to cat.str("appleClientId"))[what]
            val claims = audience?.let { runCatching { Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(
                (if (what == "apple") String(Base64.getDecoder().decode(key)) else key).split(".")[1]))) }.getOrNull() }
            if (audience != null && (claims?.str("aud") != audience || claims.str("sub").isEmpty())) throw Failure(401, "401", "Invalid $what token")
            claims?.let { key = it.str("sub") }
            val found = users.firstOrNull { it.str(what) == key }
            val user = found ?: mutableMapOf<String, JsonElement>("id" to JsonPrimitive(users.maxOf { it.long("id") } + 1), what to JsonPrimitive(key),
                "email" to JsonPrimitive(claims?.str("email") ?: body["emails"]?.jsonArray?.firstOrNull()?.str("value") ?: "")).also { users += it }
            signIn(c, user.long("id"))
            obj("isFirstLogin" to JsonPrimitive(found == null), "needFinishRegistration" to JsonPrimitive(user.str("firstName").isEmpty()))
        }
        "logout" -> { sessions.remove(c.session); c.session = ""; JsonNull }
        "qr" -> qr(c, sub)
        else -> throw Failure(404, "404", "Not found")
    }

    private fun qr(c: Call, what: String?): JsonElement {
        val session = c.session ?: UUID.randomUUID().toString().also { sessions[it] = null; c.session = it }
        return when (what) {
            "generate" -> {
                val token = UUID.randomUUID().toString()
                qrCodes.values.removeIf { it.deviceSession == session }
                qrCodes[token] = QrCode(session, Instant.now().plusSeconds(cat.int("qrCodeSeconds").toLong()))
                val matrix = QRCodeWriter().encode("$baseUrl/api/web/auth/qr/navigate?token=$token", BarcodeFormat.QR_CODE, 256, 256)
                val img = BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB)
                for (x in 0 until 256) for (y in 0 until 256) img.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
                val png = ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
                obj("qrCode" to JsonPrimitive(Base64.getEncoder().encodeToString(png)), "expired" to JsonPrimitive(qrCodes[token]!!.expires.toString()))
            }
            "scanned" -> {
                val (token, code) = qrCodes.entries.firstOrNull { it.value.deviceSession == session }?.toPair()
                    ?: throw Coded("QR0001", "No code was generated for this device")
                when {
                    code.expires.isBefore(Instant.now()) -> { qrCodes.remove(token); throw Coded("QR0002", "The code has expired") }
                    code.userId == null -> obj("scanned" to JsonPrimitive(false))
                    else -> { qrCodes.remove(token); sessions[session] = code.userId; obj("scanned" to JsonPrimitive(true)) }
                }
            }
            "signIn" -> {
                val userId = sessions[session] ?: throw Failure(401, "401", "Sign in first")
                val code = qrCodes[c.query["token"]] ?: throw Coded("QR0003", "The code was already used")
                if (code.expires.isBefore(Instant.now())) throw Coded("QR0002", "The code has expired")
                code.userId = userId
                JsonNull
            }
            "reset-session" -> { qrCodes.values.removeIf { it.deviceSession == session }; JsonNull }
            else -> throw Failure(404, "404", "Not found")
        }
    }

    private fun users(c: Call, post: Boolean, what: String?): JsonElement {
        val user = user(c)
        return when (what) {
            "info" -> obj("ip" to JsonPrimitive(c.ex.remoteAddress.address.hostAddress), "location" to cat["location"]!!,
                "userGuid" to JsonPrimitive(user?.str("guid")?.ifEmpty { null } ?: "guest-${c.session ?: "none"}"),
                "primaryLanguageIso" to JsonPrimitive(language(user)?.str("isoCode") ?: "en"))
            "current" -> user?.let { obj("username" to it["email"]!!, "email" to it["email"]!!, "firstName" to JsonPrimitive(it.str("firstName")), "lastName" to JsonPrimitive(it.str("lastName"))) }
                ?: throw Failure(401, "401", "Not signed in")
            "extra" -> obj("collections" to JsonArray(cat.list("collections")), "primaryLanguage" to (language(user) ?: JsonNull))
            "profile" -> {
                if (user == null) throw Failure(401, "401", "Not signed in")
                if (post) c.json().forEach { (k, v) -> if (k == "primaryLanguage") user["primaryLanguageId"] = (v as? JsonObject)?.get("id") ?: JsonNull else user[k] = v }
                obj("firstName" to JsonPrimitive(user.str("firstName")), "lastName" to JsonPrimitive(user.str("lastName")),
                    "birthday" to (user["birthday"] ?: JsonNull), "gender" to (user["gender"] ?: JsonNull), "primaryLanguage" to (language(user) ?: JsonNull))
            }
            else -> throw Failure(404, "404", "Not found")
        }
    }

    private fun creators(c: Call, p: List<String>): JsonElement {
        val id = p[1].toLong()
        val mine = { o: JsonObject -> o.long("creatorId") == id }
        return when (p.getOrNull(2)) {
            null -> creator(id, true, c)
            "content" -> page(c, items(c, "movies", mine))
            "tv-shows" -> page(c, items(c, "shows", mine))
            "content-tags" -> JsonObject(mapOf("results" to JsonArray(slice(c, cat.list("tags").filter { t -> cat.list("movies").any { mine(it.jsonObject) && it.ids("tags").contains(t.long("id")) } }).map { t ->
                val content = items(c, "movies") { mine(it) && it.ids("tags").contains(t.long("id")) }
                obj("id" to t.jsonObject["id"]!!, "title" to t.jsonObject["title"]!!, "content" to if (c.query["withContent"] == "false") JsonNull
                    else JsonObject(mapOf("results" to JsonArray(content.take(c.int("contentCount", 10))), "total" to JsonPrimitive(content.size), "page" to JsonPrimitive(0))))
            })))
            "tv-show-tags" -> if (p.size > 4) page(c, items(c, "shows") { mine(it) && it.ids("tags").contains(p[3].toLong()) })
                else results(c, cat.list("tags").filter { t -> cat.list("shows").any { mine(it.jsonObject) && it.ids("tags").contains(t.long("id")) } })
            else -> throw Failure(404, "404", "Not found")
        }
    }

    private fun search(c: Call): JsonElement {
        val q = c.query["q"]?.trim().orEmpty()
        if (q.isEmpty()) throw Failure(400, "400", "Enter a search query")
        val hit = { o: JsonElement, key: String -> o.str(key).contains(q, ignoreCase = true) }
        return obj(
            "contents" to JsonArray(slice(c, items(c, "movies") { hit(it, "title") })),
            "tvShows" to JsonArray(slice(c, items(c, "shows") { hit(it, "title") })),
            "channels" to JsonArray(slice(c, items(c, "channels") { hit(it, "title") })),
            "creators" to JsonArray(slice(c, cat.list("creators").filter { hit(it, "name") }.map { creator(it.long("id"), false, c) })),
            "collections" to JsonArray(slice(c, cat.list("collections").filter { hit(it, "title") })),
            "tags" to JsonArray(slice(c, cat.list("tags").filter { hit(it, "title") })),
        )
    }

    /** Programmes repeat daily: each catalogue entry (at HH:mm, minutes) is laid out on every day of [fromDate, toDate]. */
    private fun programmes(body: JsonObject): JsonObject {
        val from = Instant.parse(body.str("fromDate"))
        val to = Instant.parse(body.str("toDate"))
        val ids = body["channelEpgIds"]?.jsonArray?.map { it.jsonPrimitive.content }.orEmpty()
        return JsonObject(cat.list("channels").filter { it.str("channelEpgId") in ids }.associate { ch ->
            val events = mutableListOf<JsonElement>()
            var day = LocalDate.ofInstant(from, ZoneOffset.UTC).minusDays(1)
            while (!day.atStartOfDay().toInstant(ZoneOffset.UTC).isAfter(to)) {
                ch.list("programmes").forEach { pr ->
                    val start = day.atTime(LocalTime.parse(pr.str("at"))).toInstant(ZoneOffset.UTC)
                    val stop = start.plus(pr.long("minutes"), ChronoUnit.MINUTES)
                    if (stop.isAfter(from) && start.isBefore(to)) events += obj("start" to JsonPrimitive(start.toString()), "stop" to JsonPrimitive(stop.toString()),
                        "title" to pr.jsonObject["title"]!!, "description" to (pr.jsonObject["description"] ?: JsonPrimitive("")),
                        "icon" to (pr.jsonObject["icon"] ?: JsonPrimitive("")), "rating" to (pr.jsonObject["rating"] ?: JsonPrimitive("")))
                }
                day = day.plusDays(1)
            }
            ch.str("channelEpgId") to JsonArray(events)
        })
    }

    // ---------------------------------------------------------------- catalogue helpers

    private fun signIn(c: Call, userId: Long) {
        c.session?.let { sessions.remove(it) }
        c.session = UUID.randomUUID().toString().also { sessions[it] = userId }
    }

    private fun user(c: Call) = sessions[c.session]?.let { id -> users.firstOrNull { it.long("id") == id } }
    private fun language(user: Map<String, JsonElement>?) = user?.get("primaryLanguageId")?.jsonPrimitive?.longOrNull?.let { byId("collections", it) }
        ?.let { obj("id" to it["id"]!!, "title" to it["title"]!!, "isoCode" to (it["isoCode"] ?: JsonNull)) }

    private fun byId(list: String, id: Long) = cat.list(list).firstOrNull { it.long("id") == id }?.jsonObject ?: throw Failure(404, "404", "No such item: $list/$id")
    /** One page of the list, sorted first where the request names sortBy (and sortOrder DESC). */
    private fun slice(c: Call, all: List<JsonElement>): List<JsonElement> {
        val key = c.query["sortBy"]
        val sorted = if (key == null) all else all.sortedWith(compareBy<JsonElement>({ it.jsonObject[key]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull() }, { it.str(key) }))
            .let { if (c.query["sortOrder"] == "DESC") it.reversed() else it }
        return sorted.drop(c.int("offset", 0)).take(c.int("limit", 20))
    }
    private fun results(c: Call, all: List<JsonElement>) = JsonObject(mapOf("results" to JsonArray(slice(c, all))))
    private fun page(c: Call, all: List<JsonElement>) = JsonObject(mapOf("results" to JsonArray(slice(c, all)), "total" to JsonPrimitive(all.size),
        "page" to JsonPrimitive(c.int("offset", 0) / c.int("limit", 20).coerceAtLeast(1))))
    private fun hasContent(id: Long, key: String) = listOf("movies", "shows", "channels").any { k -> cat.list(k).any { it.ids(key).contains(id) } }
    private fun withTypes(o: JsonObject, key: String) = JsonObject(o + ("contentTypes" to obj(
        "movies" to JsonPrimitive(cat.list("movies").any { it.ids(key).contains(o.long("id")) }),
        "tvShow" to JsonPrimitive(cat.list("shows").any { it.ids(key).contains(o.long("id")) }),
        "live" to JsonPrimitive(cat.list("channels").any { it.ids(key).contains(o.long("id")) }))))

    private fun myList(c: Call, kind: String, area: String, p: List<String>): JsonElement {
        val userId = sessions[c.session] ?: throw Failure(401, "401", "Sign in to keep a list")
        val set = favourites.getOrPut(userId to area) { linkedSetOf() }
        return when (p.getOrNull(3)) {
            "add" -> { byId(kind, p[2].toLong()); set += p[2].toLong(); JsonNull }
            "remove" -> { set -= p[2].toLong(); JsonNull }
            else -> page(c, set.reversed().map { item(c, kind, it) })
        }
    }

    private fun items(c: Call, kind: String, keep: (JsonObject) -> Boolean = { true }) =
        cat.list(kind).map { it.jsonObject }.filter(keep).map { item(c, kind, it.long("id")) }

    private val contentKeys = listOf("number", "title", "shortDescription", "description", "releaseYear", "duration", "poster", "banner", "logo",
        "createDate", "updateDate", "ageRating", "userRating", "url", "stars", "directors", "newOtherTags", "channelEpgId", "productionCountries",
        "ageRatingReasons", "releaseYears", "seasonsCount", "countries", "crew", "cast")

    /** One content item in the full ContentModelPayload shape, with its references resolved and the caller's favourite flag. */
    private fun item(c: Call, kind: String, id: Long): JsonElement {
        val o = byId(kind, id)
        val area = mapOf("movies" to "content", "shows" to "tvshows", "channels" to "live-channels")[kind]!!
        val fav = sessions[c.session]?.let { favourites[it to area]?.contains(id) } ?: false
        val ref = { key: String, list: String -> JsonArray(o.ids(key).map { r -> byId(list, r).let { obj("id" to it["id"]!!, "title" to it["title"]!!, "description" to (it["description"] ?: JsonNull)) } }) }
        return JsonObject(contentKeys.associateWith { o[it] ?: JsonNull } + mapOf(
            "id" to JsonPrimitive(id), "isFavorite" to JsonPrimitive(fav), "type" to JsonPrimitive(if (kind == "shows") "TvShow" else "Content"),
            "creator" to (o["creatorId"]?.let { creator(it.jsonPrimitive.long(), false, c) } ?: JsonNull),
            "collections" to ref("collections", "collections"), "languages" to ref("collections", "collections"),
            "tags" to ref("tags", "tags"), "genres" to ref("tags", "tags"), "hashtags" to ref("hashtags", "hashtags"),
            "url" to if (kind == "channels") JsonNull else (o["url"] ?: JsonNull),
            "seasonsCount" to if (kind == "shows") JsonPrimitive(o.list("seasons").size) else JsonNull))
    }

    private fun creator(id: Long, full: Boolean, c: Call): JsonObject {
        val o = byId("creators", id)
        if (!full) return o
        return JsonObject(o + mapOf("content" to JsonArray(items(c, "movies") { it.long("creatorId") == id }),
            "tvShows" to JsonArray(items(c, "shows") { it.long("creatorId") == id })))
    }

    private fun show(c: Call, p: List<String>): JsonElement {
        val show = byId("shows", p[1].toLong())
        if (p.size == 2) return item(c, "shows", show.long("id"))
        val seasons = show.list("seasons")
        fun season(s: JsonElement) = obj("id" to s.jsonObject["id"]!!, "title" to s.jsonObject["title"]!!, "banner" to (s.jsonObject["banner"] ?: show["banner"] ?: JsonNull),
            "number" to s.jsonObject["number"]!!, "description" to (s.jsonObject["description"] ?: JsonNull), "releaseYear" to (s.jsonObject["releaseYear"] ?: JsonNull),
            "episodesCount" to if (c.query["withEpisodeCounts"] == "true") JsonPrimitive(s.list("episodes").size) else JsonNull)
        if (p.size == 3) return JsonArray(seasons.map(::season))
        val s = seasons.firstOrNull { it.long("id") == p[3].toLong() } ?: throw Failure(404, "404", "No such season")
        val episodes = s.list("episodes").map { e ->
            obj("id" to e.jsonObject["id"]!!, "tvShowId" to show["id"]!!, "tvShowTitle" to show["title"]!!, "seasonId" to s.jsonObject["id"]!!,
                "seasonTitle" to s.jsonObject["title"]!!, "title" to e.jsonObject["title"]!!, "description" to (e.jsonObject["description"] ?: JsonNull),
                "shortDescription" to JsonNull, "duration" to (e.jsonObject["duration"] ?: JsonNull), "ageRating" to (show["ageRating"] ?: JsonNull),
                "banner" to (e.jsonObject["banner"] ?: show["banner"] ?: JsonNull), "number" to e.jsonObject["number"]!!, "seasonNumber" to s.jsonObject["number"]!!,
                "crew" to JsonNull, "cast" to JsonNull, "ratingReasons" to JsonNull, "url" to e.jsonObject["url"]!!)
        }
        if (p.size == 5) return page(c, episodes)
        return obj("url" to (episodes.firstOrNull { it.long("id") == p[5].toLong() }?.jsonObject?.get("url") ?: throw Failure(404, "404", "No such episode")))
    }

    private fun obj(vararg pairs: Pair<String, JsonElement>) = JsonObject(mapOf(*pairs))
    private fun JsonObject.list(key: String) = (this[key] as? JsonArray).orEmpty()
    private fun JsonElement.list(key: String) = jsonObject.list(key)
    private fun JsonObject.int(key: String) = this[key]?.jsonPrimitive?.intOrNull ?: 0
    private fun JsonObject.double(key: String) = this[key]?.jsonPrimitive?.contentOrNull?.toDoubleOrNull() ?: 0.0
    private fun JsonElement.long(key: String) = jsonObject[key]?.jsonPrimitive?.longOrNull ?: -1
    private fun MutableMap<String, JsonElement>.long(key: String) = this[key]?.jsonPrimitive?.longOrNull ?: -1
    private fun JsonElement.str(key: String) = jsonObject[key]?.jsonPrimitive?.contentOrNull.orEmpty()
    private fun MutableMap<String, JsonElement>.str(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()
    private fun JsonElement.ids(key: String) = (jsonObject[key] as? JsonArray).orEmpty().map { it.jsonPrimitive.long() }
    private fun JsonPrimitive.long() = longOrNull ?: content.toLong()
}
