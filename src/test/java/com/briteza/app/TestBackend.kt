package com.briteza.app

import stub.backend.StandInBackend

/** The stand-in backend on a free loopback port, started once; the app is pointed at it. */
object TestBackend {
    val log = mutableListOf<String>()

    val server: StandInBackend by lazy {
        StandInBackend(0) { synchronized(log) { log += it } }.start()
            .also { System.setProperty("briteza.backend", it.baseUrl) }
    }

    private var nextPhone = 0

    /** A phone number no test has used yet, so a flow starts from a new user. */
    fun newPhone(): String = synchronized(log) { "0912" + (nextPhone++).toString().padStart(7, '0') }

    /** Posts body to the stand-in's API path as another device would; returns the answer's body. */
    fun post(path: String, body: String, token: String? = null): String {
        val call = java.net.URL("${server.baseUrl}/api/$path").openConnection() as java.net.HttpURLConnection
        call.requestMethod = "POST"
        call.doOutput = true
        call.setRequestProperty("Content-Type", "application/json")
        token?.let { call.setRequestProperty("Authorization", "Bearer $it") }
        call.outputStream.use { it.write(body.toByteArray()) }
        return call.inputStream.use { it.readBytes().decodeToString() }
    }

    /** The last code the stand-in "sent" to phone. */
    fun codeFor(phone: String): String = synchronized(log) {
        log.last { "to $phone" in it }.substringAfter('#')
    }
}
