package app.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.briteza.app.R
import com.briteza.app.ui.splash.SplashViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

/**
 * Splash screen that shows the logo and decides where to navigate:
 * - onOnboardingRequired: when onboarding is not completed
 * - onOnboardingCompleted: when onboarding has already been completed
 */
@Composable
fun SplashScreen(
    onOnboardingRequired: () -> Unit,
    onOnboardingCompleted: () -> Unit,
    model: SplashViewModel = hiltViewModel()
) {
    // Load the composition from the JSON asset
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset("splash_logo.json"))

    // Keyed on Unit, this runs once when the screen enters composition, so recomposition never
    // triggers a second navigation.
    LaunchedEffect(Unit) {
        // The preference read runs alongside the delay, so the wait is whichever takes longer
        // rather than both in sequence.
        val onboarded = coroutineScope {
            val done = async { model.prefsState.first() }
            // Stay on the splash for at least two seconds before navigating
            delay(2000)
            done.await()
        }
        if (onboarded) onOnboardingCompleted() else onOnboardingRequired()
    }

    // Use Box to layer background image and animation
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {

        // Box draws children in order, so this background goes first and the animation sits above
        // it; the null description marks it decorative.
        Image(
            painter = painterResource(id = R.drawable.glow),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Looping Lottie animation on top of the background
        LottieAnimation(
            composition = composition,
            modifier = Modifier.size(200.dp),
            iterations = LottieConstants.IterateForever
        )
    }
}
