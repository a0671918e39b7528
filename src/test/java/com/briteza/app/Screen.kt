package com.briteza.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** What the tests read off the screen, and the steps every flow starts with. */
class Screen(private val compose: ComposeTestRule) {
    /** Every text and content description on screen. */
    fun texts(): List<String> = compose.onAllNodes(isRoot()).fetchSemanticsNodes().flatMap(::walk)

    private fun walk(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() + node.children.flatMap(::walk)

    fun shows(text: String) = text in texts()

    fun waitFor(text: String) = compose.waitUntil(15_000) { shows(text) }

    /** The device has a validated connection, as a phone on the internet has. */
    fun online() {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** From a first start: past the splash and onboarding, to home. */
    fun skipOnboarding() {
        waitFor("رد کردن")
        compose.onNode(hasText("رد کردن")).performClick()
        waitFor("Menu")
    }

    /** Signs in from home's profile button with the code the stand-in sent; home then shows the plan's badge. */
    fun signIn(phone: String) {
        enterPhoneAndCode(phone)
        waitFor("اشتراک رایگان")
    }

    /** Opens the login sheet from home and enters the phone, then the code the stand-in sent. */
    fun enterPhoneAndCode(phone: String) {
        compose.onNode(hasContentDescription("Profile")).performClick()
        signInInOpenSheet(phone)
    }

    /** Enters the phone, then the code the stand-in sent, in the login sheet that is open. */
    fun signInInOpenSheet(phone: String) {
        waitFor("دریافت کد ورود")
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(phone)
        compose.onNode(hasText("دریافت کد ورود")).performClick()
        // The code step has replaced the phone step once the phone step's button is gone.
        compose.waitUntil(15_000) { shows("کد تایید یکبار مصرف ارسال شده را وارد نمایید.") && !shows("دریافت کد ورود") }
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(TestBackend.codeFor(phone))
    }

    /** Asks a question from home's input. */
    fun ask(question: String) {
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(question)
        compose.onNode(hasContentDescription("Send")).performClick()
    }
}
