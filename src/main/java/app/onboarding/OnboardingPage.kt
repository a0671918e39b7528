/*
 * Holds one onboarding page: an optional Lottie or image resource, plus title and description.
 */
package app.onboarding

data class OnboardingPage(
    val imageRes: Int? = null,
    val lottieRes: Int? = null,
    val title: String,
    val description: String
)
