/*
 * Stand-in for the app's backend (account, chat, plans, gifts and the feature-flag files), which
 * cannot be reached here. It serves every call the app makes on 127.0.0.1 from state it keeps in
 * memory: users keyed by phone number, one-time codes (written to its log, in place of the SMS
 * gateway), the tokens it issues (an access token that a refresh replaced still works until its hour
 * is up), at most two device sessions a user, threads and messages, a
 * guest quota, gifts, and the plans of data.json. No model runs here: ReplyComposer writes each
 * answer from the question itself.
 */
package stub.backend

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.Executors

class StandInBackend(port: Int = 0, private val log: (String) -> Unit = ::println) {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val gson = Gson()
    private val random = SecureRandom()
    private val data = JsonParser.parseString(
        StandInBackend::class.java.getResource("/stub/backend/data.json")!!.readText()
    ).asJsonObject

    class Session(val id: String, val userAgent: String, val ip: String, val loginDate: Date, var accessToken: String, var refreshToken: String) {
        var accessExpiresAt = System.currentTimeMillis() + 3_600_000
        val replacedTokens = mutableMapOf<String, Long>()
    }
    class User(val phone: String) {
        val id: String = UUID.randomUUID().toString()
        var code: String? = null
        var name: String? = null
        var packageId = 0
        var packageUntil: Date? = null
        var giftUsed = false
        var nationalCode: String? = null
        var weeklyMessages = 0
        val sessions = mutableListOf<Session>()
        val threads = mutableListOf<ChatThread>()
    }
    class ChatThread(val id: String, val owner: User?) {
        val createdAt = Date()
        var lastActivity = Date()
        val messages = mutableListOf<Message>()
    }
    class Message(val id: String, val role: String, var content: String, val prompt: String, val webSearch: Boolean) {
        val createdAt = Date()
        var isDone = role == "user"
        var status: String? = null
        var feedback: String? = null
        var suggestions: List<String> = emptyList()
        var entities: JsonObject? = null
        var toolCalls: List<String> = emptyList()
        var dataLimited: String? = null
    }

    private val users = mutableMapOf<String, User>()
    private val threads = mutableMapOf<String, ChatThread>()
    private val messages = mutableMapOf<String, Pair<ChatThread, Message>>()
    private var guestMessages = 0

    val port: Int get() = server.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    init {
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-backend").apply { isDaemon = true } }
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } catch (e: Exception) {
                log("stand-in: ${exchange.requestMethod} ${exchange.requestURI} failed: $e")
                runCatching { send(exchange, 500, json("message" to "server error")) }
            } finally {
                exchange.close()
            }
        }
    }

    fun start(): StandInBackend = apply {
        server.start()
        log("stand-in backend on $baseUrl")
    }

    fun stop() = server.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val method = ex.requestMethod
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8).let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val user = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { token -> userByToken(token) }
        if (ex.requestHeaders.getFirst("Authorization") != null && user == null) return send(ex, 401, json("message" to "invalid token"))
        synchronized(this) {
            when {
                method == "GET" && path.matches(Regex("/flags\\.[a-z0-9]+\\.json")) -> flags(ex, path.substringAfter("flags.").substringBefore(".json"))
                !path.startsWith("/api/") -> send(ex, 404, json("message" to "not found"))
                else -> api(ex, method, path.removePrefix("/api/"), body, query, user)
            }
        }
    }

    private fun api(ex: HttpExchange, method: String, path: String, body: JsonObject, query: Map<String, String>, user: User?) {
        val threadMessages = Regex("v1/AiChat/threads/([^/]+)/messages").matchEntire(path)
        val retry = Regex("v2/AiChat/messages/([^/]+)/retry").matchEntire(path)
        val feedback = Regex("v1/AiChat/messages/([^/]+)/feedback").matchEntire(path)
        val stream = Regex("v2/AiChat/stream/([^/]+)").matchEntire(path)
        when {
            method == "POST" && path == "v3/Account/SignInByOTP" -> signIn(ex, body.str("userName"))
            method == "POST" && path == "v3/Account/VerfySignInByOTP" -> verify(ex, body.str("userName"), body.str("code"))
            method == "POST" && path == "v3/Account/GetActiveSessionsByOtp" -> withCode(ex, body) { send(ex, 200, authEnvelope(json("currentSession" to null, "otherSessions" to sessionsJson(it)))) }
            method == "DELETE" && path == "v3/Account/TerminateUserSessionByOtp" -> withCode(ex, body) { u ->
                val ids = body.getAsJsonArray("sessionIds")?.map { it.asString }.orEmpty()
                val removed = u.sessions.removeIf { it.id in ids }
                send(ex, 200, authEnvelope(json("sessionsTerminated" to removed)))
            }
            method == "POST" && path == "v2/Account/RefreshToken" -> refresh(ex, body.str("refreshToken"))
            path == "v3/Profile/GetProfile" -> authed(ex, user) { send(ex, 200, json("newPremium" to premium(it))) }
            path == "v1/auth/short-token/" -> authed(ex, user) {
                send(ex, 200, envelope(json("shortToken" to token(16), "expiresAt" to iso(Date(System.currentTimeMillis() + 60_000)))))
            }
            path == "v1/AiQuestions" -> send(ex, 200, envelope(data.getAsJsonArray("questions")))
            method == "POST" && path == "v1/AiChat/threads" -> authed(ex, user) { u ->
                val thread = ChatThread(UUID.randomUUID().toString(), u).also { threads[it.id] = it; u.threads += it }
                send(ex, 200, envelope(json("threadId" to thread.id)))
            }
            method == "GET" && path == "v1/AiChat/threads" -> authed(ex, user) { u -> listThreads(ex, u, query) }
            threadMessages != null -> authed(ex, user) { u ->
                val thread = threads[threadMessages.groupValues[1]]?.takeIf { it.owner == u } ?: return@authed send(ex, 404, envelope(null, "thread not found"))
                send(ex, 200, envelope(JsonArray().apply { thread.messages.forEach { add(messageJson(it)) } }))
            }
            method == "POST" && path == "v2/AiChat/messages" -> sendMessage(ex, user, body)
            retry != null -> retryMessage(ex, user, retry.groupValues[1])
            feedback != null -> authed(ex, user) { u ->
                val (thread, message) = messages[feedback.groupValues[1]]?.takeIf { it.first.owner == u } ?: return@authed send(ex, 404, json("message" to "message not found"))
                message.feedback = body.str("feedback").takeIf { it == "like" || it == "dislike" }
                thread.lastActivity = Date()
                send(ex, 200, JsonObject())
            }
            stream != null -> stream(ex, stream.groupValues[1])
            method == "GET" && path == "v1/packages" -> send(ex, 200, json("packages" to data.getAsJsonArray("packages")))
            path.startsWith("v1/Transactions/MobilePurchases/") -> send(ex, 200, json("isSuccess" to false, "statusCode" to 400, "message" to "purchase not found at the store", "isIdempotent" to false))
            path == "v1/gift-subscription/check-eligibility" -> {
                val u = users[body.str("phoneNumber")]
                val reason = giftIneligibility(u)
                send(ex, 200, envelope(json("isEligible" to (reason == null), "ineligibilityReason" to reason, "message" to reason)))
            }
            path == "v1/gift-subscription/activate" -> activateGift(ex, users[body.str("phoneNumber")], body.str("nationalCode"))
            path == "v1/gift-subscription/complete-name" -> {
                val u = users[body.str("phoneNumber")]?.takeIf { it.nationalCode == body.str("nationalCode") && it.giftUsed }
                val name = body.str("name").trim()
                when {
                    u == null -> send(ex, 404, json("message" to "هدیه‌ای برای این شماره فعال نشده است."))
                    name.length < 3 -> send(ex, 400, json("message" to "نام معتبر نیست."))
                    else -> { u.name = name; send(ex, 200, JsonObject()) }
                }
            }
            else -> send(ex, 404, json("message" to "not found"))
        }
    }

    private fun signIn(ex: HttpExchange, phone: String) {
        if (!phone.matches(Regex("09\\d{9}"))) return send(ex, 400, json("message" to "شماره موبایل معتبر نیست."))
        val user = users.getOrPut(phone) { User(phone) }
        user.code = (10000 + random.nextInt(90000)).toString()
        log("stand-in SMS to $phone: your code is #${user.code}")
        send(ex, 200, JsonObject())
    }

    private fun verify(ex: HttpExchange, phone: String, code: String) {
        val user = users[phone]
        if (user?.code == null || user.code != code) return send(ex, 200, authEnvelope(null, false, "کد وارد شده معتبر نیست."))
        if (user.sessions.size >= 2) return send(ex, 403, authEnvelope(null, false, "حداکثر دو دستگاه می‌توانند وارد شوند."))
        user.code = null
        val session = Session(UUID.randomUUID().toString(), ex.requestHeaders.getFirst("User-Agent") ?: "unknown", ex.remoteAddress.address.hostAddress, Date(), token(32), token(32))
        user.sessions += session
        send(ex, 200, authEnvelope(json("token" to tokenJson(session), "userId" to user.id, "userNameOnSite" to (user.name ?: user.phone), "credits" to creditsJson(user))))
    }

    private fun refresh(ex: HttpExchange, refreshToken: String) {
        val session = users.values.flatMap { it.sessions }.find { it.refreshToken == refreshToken }
            ?: return send(ex, 401, json("isSuccess" to false, "errorMessage" to "invalid refresh token"))
        session.replacedTokens[session.accessToken] = session.accessExpiresAt
        session.accessToken = token(32)
        session.accessExpiresAt = System.currentTimeMillis() + 3_600_000
        session.refreshToken = token(32)
        send(ex, 200, json("data" to tokenJson(session), "isSuccess" to true, "errorMessage" to null))
    }

    private fun listThreads(ex: HttpExchange, user: User, query: Map<String, String>) {
        val page = query["pageNumber"]?.toIntOrNull() ?: 1
        val size = query["pageSize"]?.toIntOrNull() ?: 20
        if (page < 1 || size < 1) return send(ex, 400, envelope(null, "pages count from 1"))
        val list = user.threads.sortedByDescending { it.lastActivity }.drop((page - 1) * size).take(size)
        send(ex, 200, envelope(JsonArray().apply {
            list.forEach { thread ->
                val first = thread.messages.firstOrNull { it.role == "assistant" }
                add(jsonObject(
                    "id" to thread.id,
                    "title" to thread.messages.firstOrNull()?.content?.take(40),
                    "lastActivity" to iso(thread.lastActivity),
                    "createdAt" to iso(thread.createdAt),
                    "status" to 0,
                    "lastMessageStatus" to thread.messages.lastOrNull()?.status,
                    "firstAssistantMessage" to first?.let { json("content" to it.content, "status" to it.status, "isDone" to it.isDone) },
                ))
            }
        }))
    }

    private fun sendMessage(ex: HttpExchange, user: User?, body: JsonObject) {
        val prompt = body.str("prompt")
        if (prompt.isBlank()) return send(ex, 400, envelope(null, "empty question"))
        if (!withinQuota(user)) return send(ex, 429, envelope(null, "quota spent"))
        val thread = body.get("threadId")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
            ?.let { id -> threads[id]?.takeIf { it.owner == user } ?: return send(ex, 404, envelope(null, "thread not found")) }
            ?: ChatThread(UUID.randomUUID().toString(), user).also { threads[it.id] = it; user?.threads?.add(it) }
        val web = body.get("webSearchEnabled")?.takeIf { !it.isJsonNull }?.asBoolean ?: false
        thread.messages += Message(UUID.randomUUID().toString(), "user", prompt, prompt, web)
        val reply = Message(UUID.randomUUID().toString(), "assistant", "", prompt, web)
        thread.messages += reply
        thread.lastActivity = Date()
        messages[reply.id] = thread to reply
        send(ex, 200, envelope(json("messageId" to reply.id, "threadId" to (if (user == null) "" else thread.id))))
    }

    private fun retryMessage(ex: HttpExchange, user: User?, id: String) {
        val (thread, old) = messages[id]?.takeIf { it.first.owner == user } ?: return send(ex, 404, envelope(null, "message not found"))
        if (!withinQuota(user)) return send(ex, 429, envelope(null, "quota spent"))
        val reply = Message(UUID.randomUUID().toString(), "assistant", "", old.prompt, old.webSearch)
        thread.messages[thread.messages.indexOf(old)] = reply
        messages.remove(id)
        messages[reply.id] = thread to reply
        send(ex, 200, envelope(json("messageId" to reply.id, "threadId" to thread.id)))
    }

    // Guests share a small quota; signed-in users have a weekly one that grows with the plan.
    private fun withinQuota(user: User?): Boolean {
        if (user == null) return ++guestMessages <= GUEST_QUOTA
        val quota = data.getAsJsonObject("weeklyQuota").get(user.packageId.toString())?.asInt ?: data.getAsJsonObject("weeklyQuota").get("0").asInt
        return ++user.weeklyMessages <= quota
    }

    private fun stream(ex: HttpExchange, id: String) {
        val (thread, message) = messages[id] ?: return send(ex, 404, json("message" to "message not found"))
        val packageId = thread.owner?.packageId ?: -1
        ex.responseHeaders.add("Content-Type", "text/event-stream")
        ex.sendResponseHeaders(200, 0)
        val out = ex.responseBody
        for (event in ReplyComposer.compose(message.prompt, message.webSearch, packageId)) {
            out.write("data: ${gson.toJson(event)}\n\n".toByteArray())
            out.flush()
            when (event.get("type").asString) {
                "tool_call" -> message.toolCalls += event.getAsJsonObject("tool_call").get("display_name").asString
                "entities" -> message.entities = event.getAsJsonObject("entities")
                "suggestions" -> message.suggestions = event.getAsJsonArray("suggestions").map { it.asString }
                "data_limited" -> message.dataLimited = event.getAsJsonObject("content").get("message").asString
                "error" -> message.status = "error"
                "text" -> message.content += event.get("text").asString
            }
            Thread.sleep(15)
        }
        message.isDone = true
        thread.lastActivity = Date()
    }

    private fun flags(ex: HttpExchange, tier: String) {
        val flags = data.getAsJsonObject("flags").getAsJsonObject(tier) ?: return send(ex, 404, json("message" to "no such tier"))
        send(ex, 200, flags)
    }

    // A gift is for a signed-up phone with no plan that has not had one before.
    private fun giftIneligibility(user: User?): String? = when {
        user == null -> "این شماره هنوز ثبت‌نام نکرده است."
        user.giftUsed -> "هدیه این شماره پیش‌تر فعال شده است."
        user.packageId != 0 -> "این شماره اشتراک فعال دارد."
        else -> null
    }

    private fun activateGift(ex: HttpExchange, user: User?, nationalCode: String) {
        val reason = giftIneligibility(user)
        if (user == null || reason != null) return send(ex, 400, envelope(json("success" to false, "errorReason" to 1, "message" to reason), reason))
        if (!validNationalCode(nationalCode)) return send(ex, 400, envelope(json("success" to false, "errorReason" to 2), "کد ملی معتبر نیست."))
        user.giftUsed = true
        user.nationalCode = nationalCode
        user.packageId = GIFT_PACKAGE
        user.packageUntil = Date(System.currentTimeMillis() + GIFT_DAYS * 86_400_000L)
        send(ex, 200, envelope(json(
            "success" to true, "userId" to user.id, "isNewUser" to (user.name == null), "linkedToExistingPerson" to false,
            "expiresAt" to iso(user.packageUntil!!), "message" to "اشتراک هدیه فعال شد.", "step" to 2, "needsNameInput" to (user.name == null),
        )))
    }

    private fun authed(ex: HttpExchange, user: User?, block: (User) -> Unit) = if (user == null) send(ex, 401, json("message" to "sign in first")) else block(user)

    private fun withCode(ex: HttpExchange, body: JsonObject, block: (User) -> Unit) {
        val user = users[body.str("userName")]
        if (user?.code == null || user.code != body.str("code")) send(ex, 400, authEnvelope(null, false, "کد وارد شده معتبر نیست.")) else block(user)
    }

    private fun userByToken(token: String) = users.values.find { u -> u.sessions.any { it.accessToken == token || (it.replacedTokens[token] ?: 0) > System.currentTimeMillis() } }

    private fun premium(user: User) = if (user.packageId == 0) null
    else json("package" to user.packageId, "until" to user.packageUntil?.let(::iso), "startDate" to iso(Date()))

    private fun creditsJson(user: User) = json("userId" to user.id, "package" to user.packageId, "permissionType" to 0, "expirationDateTime" to user.packageUntil?.let(::iso))

    private fun tokenJson(s: Session) = json(
        "accessToken" to s.accessToken, "refreshToken" to s.refreshToken,
        "accessTokenExpirationTime" to iso(Date(s.accessExpiresAt)), "refreshTokenExpirationTime" to iso(Date(System.currentTimeMillis() + 30 * 86_400_000L)),
    )

    private fun sessionsJson(user: User) = JsonArray().apply {
        user.sessions.forEach { s ->
            add(jsonObject(
                "id" to s.id, "userAgent" to s.userAgent, "ip" to s.ip,
                "loginDate" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(s.loginDate),
                "device" to json("family" to "Android", "model" to s.userAgent.substringAfter("(").substringBefore(")"), "brand" to "Generic", "isSpider" to false),
                "operatingSystem" to json("family" to "Android", "major" to "15", "minor" to "0", "patch" to null, "patchMinor" to null),
                "isActive" to true,
            ))
        }
    }

    private fun messageJson(m: Message) = jsonObject(
        "id" to m.id, "role" to m.role, "content" to m.content, "createdAt" to iso(m.createdAt), "isDone" to m.isDone, "status" to m.status,
        "suggestions" to gson.toJsonTree(m.suggestions), "entities" to m.entities,
        "toolCalls" to JsonArray().apply { m.toolCalls.forEach { add(json("displayName" to it)) } },
        "dataAccess" to m.dataLimited?.let { json("message" to it) }, "feedback" to m.feedback,
    )

    private fun envelope(value: Any?, error: String? = null) = jsonObject("value" to value, "isSuccess" to (error == null), "errorMessage" to error, "isFailure" to (error != null))
    private fun authEnvelope(value: Any?, ok: Boolean = true, message: String? = null) = jsonObject("data" to value, "isSuccess" to ok, "statusCode" to if (ok) 200 else 400, "message" to message)
    private fun json(vararg pairs: Pair<String, Any?>) = jsonObject(*pairs)
    private fun jsonObject(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> add(k, gson.toJsonTree(v)) } }
    private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""
    private fun token(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    private fun send(ex: HttpExchange, status: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    companion object {
        const val GUEST_QUOTA = 3
        const val GIFT_PACKAGE = 11
        const val GIFT_DAYS = 30

        private fun iso(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

        // Ten digits, not all alike, whose last digit is the check digit of the other nine.
        fun validNationalCode(code: String): Boolean {
            if (!code.matches(Regex("\\d{10}")) || code.all { it == code[0] }) return false
            val sum = (0 until 9).sumOf { (code[it] - '0') * (10 - it) } % 11
            val check = code[9] - '0'
            return if (sum < 2) check == sum else check == 11 - sum
        }

        @JvmStatic
        fun main(args: Array<String>) {
            StandInBackend(args.firstOrNull()?.toInt() ?: 8080).start()
            Thread.currentThread().join()
        }
    }
}
