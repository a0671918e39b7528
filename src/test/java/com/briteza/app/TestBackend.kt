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

    /** The last code the stand-in "sent" to phone. */
    fun codeFor(phone: String): String = synchronized(log) {
        log.last { "to $phone" in it }.substringAfter('#')
    }
}
