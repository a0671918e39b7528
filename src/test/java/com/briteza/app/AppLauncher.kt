/*
 * Runs the app under Robolectric against the test backend and prints the texts and content
 * descriptions of each screen on the way to home. Before the launch it gives the shadow
 * ConnectivityManager a network with internet and validated capabilities, as Screen.online does.
 * It then waits for either home, recognised by a node described as Menu, or the onboarding skip
 * button. It clicks through onboarding only when that button is shown.
 */
package com.briteza.app

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The start command (README): starts the stand-in backend, launches the app as Android would, from
 * the manifest's launcher activity, and prints what each screen shows on the way to home.
 */
@RunWith(AndroidJUnit4::class)
class AppLauncher {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun start() {
        // Reading the lazy server starts the backend and sets the briteza.backend system property,
        // so this must happen before MainActivity launches.
        println("backend: ${TestBackend.server.baseUrl}")
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        ActivityScenario.launch(MainActivity::class.java).use {
            printScreen("first screen")
            // A first start shows onboarding, while a later one can go straight home, so either
            // state ends the wait; both give up after 15 seconds.
            compose.waitUntil(15_000) { home() || texts().contains("رد کردن") }
            printScreen("after the splash")
            if (!home()) {
                compose.onNode(hasText("رد کردن")).performClick()
                compose.waitUntil(15_000) { home() }
                printScreen("home")
            }
        }
    }

    private fun home() = compose.onAllNodes(hasContentDescription("Menu")).fetchSemanticsNodes().isNotEmpty()

    /**
     * Collects Text and ContentDescription values depth first from every root, so sheets and
     * dialogs in other windows are included; a node with neither adds nothing.
     */
    private fun texts(): List<String> = compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().flatMap { root ->
        fun walk(node: androidx.compose.ui.semantics.SemanticsNode): List<String> =
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) + node.children.flatMap(::walk)
        walk(root)
    }

    private fun printScreen(title: String) {
        compose.waitForIdle()
        println("== $title")
        texts().forEach { println("  $it") }
    }
}
