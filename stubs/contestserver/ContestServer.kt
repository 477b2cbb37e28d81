// Stand-in for the contest server, which can't be had here: a small working server on 127.0.0.1,
// written from the app's API (AGFoodsAPI, its request and response classes, AGFoodsRepoImpl's
// error codes and AuthenticationInterceptor's signing). It keeps its contestants, entered pins and
// scanned tickets in memory for its run; the pins, prizes, digital-ticket codes and the contest's
// end come from contest.json beside this file.
package contestserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.math.BigInteger
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The stand-in's port, a system property; 0 takes a free one. */
const val PORT_SETTING = "contest.server.port"
const val DEFAULT_DATA_FILE = "stubs/contestserver/contest.json"

/** The key and secret that the app signs its requests with. */
private const val APP_KEY = "YOUR_APP_KEY"
private const val SECRET = "YOUR_SECRET"
private const val API_PATH = "/app/187/"

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}$")
private val POSTAL_CODE = Regex("^[A-Za-z]\\d[A-Za-z] ?\\d[A-Za-z]\\d$")
private val REQUIRED_FIELDS = listOf(
    "first_name", "last_name", "email", "password", "phone", "postal", "store", "security_question", "security_answer"
)

private class Prize(val prize_id: Int, val prize_name: String, val available: Int)
private class Pin(val code: String, val ballots: Int, val prize_id: Int, val pool_id: Int)
private class ContestData(val contest_end: String, val prizes: List<Prize>, val pins: List<Pin>, val digital_tickets: List<String>)

private class Entry(val pin: Pin, val date: String)
private class Contestant(val id: String, val fields: JsonObject) {
    val entries = mutableListOf<Entry>()
    val tickets = mutableListOf<String>()
    val firstName: String get() = fields.get("first_name").asString
}

private class Answer(val status: Int, val body: Any?, val html: Boolean = false)

class ContestServer(port: Int = 0, dataFile: File = File(DEFAULT_DATA_FILE)) {

    private val gson = GsonBuilder().serializeNulls().create()
    private val data = gson.fromJson(dataFile.readText(), ContestData::class.java)
    private val contestEnd = Instant.parse(data.contest_end)
    private val contestants = linkedMapOf<String, Contestant>()
    private val enteredPins = mutableSetOf<String>()
    private val usedTickets = mutableMapOf<String, Contestant>()
    private var nextContestantId = 1001L

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
        createContext("/") { exchange -> exchange.use { respond(it, handle(it)) } }
    }

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    @Synchronized
    private fun handle(exchange: HttpExchange): Answer {
        val path = exchange.requestURI.path
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        return when {
            exchange.requestMethod == "GET" && path.startsWith("/account/") -> accountPage(path.substringAfterLast('/'))
            exchange.requestMethod == "GET" && path.startsWith("/result/") -> resultPage(path.substringAfterLast('/'))
            exchange.requestMethod != "POST" || !path.startsWith(API_PATH) -> Answer(404, "Not found")
            !isSigned(exchange.requestURI.rawQuery, body) -> Answer(401, envelope("error", "ERROR_AUTHENTICATION", null))
            else -> {
                val request = runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()
                    ?: return Answer(200, error("ERROR_PARAMETER_MISSING"))
                Answer(200, call(path.removePrefix(API_PATH), request))
            }
        }
    }

    private fun call(name: String, request: JsonObject): Any? = when (name) {
        "register" -> register(request)
        "login" -> login(request)
        "account" -> withContestant(request) { success(mapOf("contestant_id" to it.id, "data" to "${url}account/${it.id}")) }
        "accountinfo" -> withContestant(request) { success(mapOf("ballot_list" to ballots(it))) }
        "history" -> withContestant(request) { contestant ->
            success(mapOf("pin_list_history" to contestant.entries.map {
                val prize = data.prizes.first { prize -> prize.prize_id == it.pin.prize_id }
                mapOf("code" to it.pin.code, "redemption_date" to it.date, "ballots" to it.pin.ballots,
                    "name" to prize.prize_name, "pool_id" to it.pin.pool_id)
            }))
        }
        "pin" -> withContestant(request) { submitPin(it, request.text("pin_code").uppercase()) }
        "transaction" -> withContestant(request) { submitTicket(it, request.text("scan")) }
        else -> error("ERROR_UNKNOWN_CALL")
    }

    private fun register(request: JsonObject): Any? {
        val email = request.text("email")
        return when {
            REQUIRED_FIELDS.any { request.text(it).isBlank() } -> error("ERROR_PARAMETER_MISSING")
            !EMAIL.matches(email) -> error("ERROR_PARAMETER_FORMAT: email")
            !POSTAL_CODE.matches(request.text("postal")) -> error("ERROR_PARAMETER_FORMAT: postal")
            contestants.values.any { it.fields.text("email").equals(email, ignoreCase = true) } ->
                error("ERROR_EMAIL_REGISTERED")
            else -> {
                val contestant = Contestant((nextContestantId++).toString(), request)
                contestants[contestant.id] = contestant
                success(mapOf("contestant_id" to contestant.id))
            }
        }
    }

    private fun login(request: JsonObject): Any? {
        val contestant = contestants.values.firstOrNull {
            it.fields.text("email").equals(request.text("email"), ignoreCase = true) &&
                it.fields.text("password") == request.text("password")
        }
        return if (contestant == null) error("ERROR_LOGIN_FAILURE") else success(mapOf("contestant_id" to contestant.id))
    }

    private fun submitPin(contestant: Contestant, code: String): Any? {
        val pin = data.pins.firstOrNull { it.code == code }
        return when {
            Instant.now().isAfter(contestEnd) -> error("ERROR_CONTEST_CLOSED")
            pin == null -> error("ERROR_PIN_INVALID")
            code in enteredPins -> error("ERROR_PIN_ALREADY_ENTERED")
            else -> {
                enteredPins += code
                contestant.entries += Entry(pin, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")))
                success(mapOf("ballot_entry" to pin.ballots))
            }
        }
    }

    /**
     * One entry a prize and pool that the contestant's pins are in, in the order of the prizes.
     */
    private fun ballots(contestant: Contestant) = data.prizes.flatMap { prize ->
        contestant.entries.filter { it.pin.prize_id == prize.prize_id }.groupBy { it.pin.pool_id }.map { (pool, entries) ->
            mapOf("prize_id" to prize.prize_id, "pool_id" to pool, "ballot" to entries.sumOf { it.pin.ballots },
                "prize_name" to prize.prize_name, "available" to prize.available)
        }
    }

    /**
     * A refused code answers a failure whose data carries the message that the app shows.
     */
    private fun submitTicket(contestant: Contestant, code: String): Any? {
        val refusal = when {
            code !in data.digital_tickets -> "This code is not a valid digital ticket."
            code in usedTickets -> "This digital ticket has already been scanned."
            else -> null
        }
        if (refusal != null) {
            return envelope("error", "ERROR_TICKET_INVALID", mapOf("data" to refusal))
        }
        usedTickets[code] = contestant
        contestant.tickets += code
        return success(mapOf(
            "transaction_id" to code, "contestant_id" to contestant.id.toLong(), "first_name" to contestant.firstName,
            "ticket_available" to contestant.tickets.size, "data" to "${url}result/$code"
        ))
    }

    private fun withContestant(request: JsonObject, action: (Contestant) -> Any?): Any? =
        contestants[request.text("contestant_id")]?.let(action) ?: error("ERROR_CONTESTANT_NOT_FOUND")

    private fun accountPage(id: String): Answer {
        val contestant = contestants[id] ?: return Answer(404, "Not found")
        val ballots = ballots(contestant).joinToString("") { "<li>${it["prize_name"]}: ${it["ballot"]} ballots</li>" }
        return Answer(200, "<html><body><h1>${contestant.firstName}</h1><ul>$ballots</ul>" +
            "<p>Digital tickets: ${contestant.tickets.size}</p></body></html>", html = true)
    }

    private fun resultPage(code: String): Answer {
        val contestant = usedTickets[code] ?: return Answer(404, "Not found")
        return Answer(200, "<html><body><h1>Digital ticket $code</h1><p>Scanned by ${contestant.firstName}</p></body></html>", html = true)
    }

    /**
     * The query carries auth_key, auth_timestamp, body_md5 and auth_signature, signed the way the
     * app signs them.
     */
    private fun isSigned(rawQuery: String?, body: String): Boolean {
        val query = rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val bodyMd5 = md5(body)
        val signed = "auth_key=$APP_KEY&auth_timestamp=${query["auth_timestamp"]}&body_md5=$bodyMd5"
        return query["auth_key"] == APP_KEY && query["body_md5"] == bodyMd5 && query["auth_timestamp"] != null &&
            query["auth_signature"] == hmacSha256(signed)
    }

    private fun respond(exchange: HttpExchange, answer: Answer) {
        val text = if (answer.body is String) answer.body else gson.toJson(answer.body)
        val bytes = text.toByteArray()
        val type = if (answer.html) "text/html" else if (answer.body is String) "text/plain" else "application/json"
        exchange.responseHeaders.set("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(answer.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun success(data: Any) = envelope("success", "", data)

    private fun error(code: String) = envelope("error", code, null)

    private fun envelope(result: String, code: String, data: Any?) =
        mapOf("response_code" to result, "error_code" to code, "response_data" to data)
}

private fun JsonObject.text(name: String): String = get(name)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

private fun md5(text: String) =
    BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')

private fun hmacSha256(text: String): String {
    val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(SECRET.toByteArray(), "HmacSHA256")) }
    return String.format("%064x", BigInteger(1, mac.doFinal(text.toByteArray())))
}

/**
 * Starts the stand-in on the port that contest.server.port names (8187 by default).
 */
fun main() {
    val server = ContestServer(System.getProperty(PORT_SETTING, "8187").toInt()).start()
    println("Contest server stand-in listening at ${server.url}")
}
