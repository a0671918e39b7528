/*
 * Draws the gift subscription flow as a modal sheet whose content is chosen by the view model's
 * current step. The sheet collects uiStateFlow, so any change to the step, field text, errors or
 * loading state recomposes it. Typing and button taps go straight to view model methods. GiftText,
 * GiftField and GiftButton are the shared building blocks. All of them align right inside the
 * right-to-left layout that is forced around the content.
 */
package app.gift.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.chat.UriLinkAction
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables
import com.briteza.app.ui.gift.GiftSubscriptionViewModel

/**
 * The gift subscription sheet: sign in by phone when needed, then the national code that the gift
 * is activated with, and a name when the backend asks for one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun giftSubscriptionBottomSheet(onDismiss: () -> Unit, viewModel: GiftSubscriptionViewModel = hiltViewModel()) {
    // Every emission from uiStateFlow recomposes the sheet, and state.step picks the branch below.
    val state by viewModel.uiStateFlow.collectAsState()
    // Read here so the two not-eligible buttons can open links through the platform's URI handler.
    val uriHandler = LocalUriHandler.current
    // Because the partially expanded state is skipped, the sheet opens at full height. A swipe or
    // a tap outside dismisses it and calls onDismiss.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        containerColor = ThemeVariables.surface,
    ) {
        // Lays the content out right to left whatever the device locale is. The text styles also
        // align right, so the layout and the text agree.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            Column(
                Modifier.fillMaxWidth().padding(horizontal = 24.dp).navigationBarsPadding().padding(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The title is shown above every step.
                GiftText("اشتراک هدیه", 18, FontWeight.Bold)
                when (state.step) {
                    GiftStep.PhoneInput -> {
                        GiftText("شماره موبایل خود را وارد کنید.")
                        // The field shows whatever state.phone holds, so the text only changes
                        // when onPhoneChange updates the state.
                        GiftField(state.phone, "۰۹۱۲۳۴۵۶۷۸۹", state.phoneError, viewModel::onPhoneChange)
                        // While isLoading is true, the button shows a spinner and ignores taps, so
                        // the same request cannot be submitted twice.
                        GiftButton("دریافت کد", state.isLoading, viewModel::submitPhone)
                    }
                    GiftStep.Otp -> {
                        GiftText("کد ارسال‌شده به ${state.phone} را وارد کنید.")
                        GiftField(state.otp, "کد تأیید", state.otpError, viewModel::onOtpChange)
                        GiftButton("تأیید", state.isLoading, viewModel::submitOtp)
                        // canResend and countdown both come from the view model. The resend link
                        // replaces the countdown text once resending is allowed, and tapping it
                        // calls sendOtp with null.
                        if (state.canResend) {
                            GiftText("ارسال دوباره کد", modifier = Modifier.clickable { viewModel.sendOtp(null) }, color = ThemeVariables.primary)
                        } else {
                            GiftText("ارسال دوباره تا ${state.countdown} ثانیه")
                        }
                    }
                    GiftStep.NationalCode -> {
                        GiftText("کد ملی خود را برای فعال‌سازی هدیه وارد کنید.")
                        GiftField(state.nationalCode, "کد ملی", state.nationalCodeError, viewModel::onNationalCodeChange)
                        GiftButton("فعال‌سازی", state.isLoading, viewModel::submitNationalCode)
                    }
                    GiftStep.EnterName -> {
                        GiftText("نام و نام خانوادگی خود را وارد کنید.")
                        // This is the only field that asks for a text keyboard; every other field
                        // keeps GiftField's number default.
                        GiftField(state.name, "نام و نام خانوادگی", state.nameError, viewModel::onNameChange, KeyboardType.Text)
                        GiftButton("ثبت", state.isLoading, viewModel::submitName)
                    }
                    GiftStep.NotEligibleHasSubscription -> {
                        GiftText("شما اشتراک فعال دارید و هدیه برای شما فعال نمی‌شود.")
                        // remember, keyed on uriHandler, keeps one UriLinkAction across
                        // recompositions until the handler changes. The number is passed to
                        // UriLinkAction as it is.
                        GiftButton("کانال بله", false, remember(uriHandler) { UriLinkAction(uriHandler, 4) })
                    }
                    GiftStep.NotEligibleNoSubscription -> {
                        GiftText("این شماره واجد شرایط اشتراک هدیه نیست.")
                        // Same pattern as the button in the previous step, with its own number
                        // passed to UriLinkAction.
                        GiftButton("پشتیبانی در بله", false, remember(uriHandler) { UriLinkAction(uriHandler, 5) })
                    }
                    GiftStep.Success -> {
                        GiftText("اشتراک هدیه شما فعال شد.")
                        // Closing from the success step goes through the caller's onDismiss, the
                        // same path as a swipe.
                        GiftButton("بستن", false, onDismiss)
                    }
                }
                // Placed after the step's content, so an error shows under any step until the view
                // model clears it.
                state.generalError?.let { GiftText(it, color = ThemeVariables.error) }
            }
        }
    }
}

/**
 * The shared text style for the sheet: full width and right-aligned, with a size in sp, a weight
 * and a colour that callers can override.
 */
@Composable
private fun GiftText(
    text: String,
    size: Int = 14,
    weight: FontWeight = FontWeight.Medium,
    modifier: Modifier = Modifier,
    color: androidx.compose.ui.graphics.Color = ThemeVariables.surfaceOnSurface,
) {
    // fillMaxWidth is added to the caller's modifier so the right alignment spans the whole row; a
    // size of 18 gives 18 sp.
    Text(text, modifier.fillMaxWidth(), color = color, fontSize = size.sp, fontWeight = weight, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Right)
}

/**
 * A single-line field with an underline. It uses the number keyboard unless told otherwise, and a
 * non-null error changes the line colour and shows the message below.
 */
@Composable
private fun GiftField(
    value: String,
    placeholder: String,
    error: String?,
    onValueChange: (String) -> Unit,
    keyboardType: KeyboardType = KeyboardType.Number,
) {
    // The error colour follows only whether error is null, not what the message says.
    val lineColor = if (error != null) ThemeVariables.error else ThemeVariables.surfaceOutline
    // The line drawer is remembered per lineColor, so it is rebuilt only when the error state
    // flips. PlaceholderTextField gets the current value and the hint and wraps the inner field.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        textStyle = TextStyle(color = ThemeVariables.surfaceOnSurface, fontSize = 14.sp, fontFamily = AppFonts.fontFamily, textAlign = TextAlign.Right),
        modifier = Modifier.fillMaxWidth().height(40.dp).drawBehind(remember(lineColor) { BottomLineDrawer(lineColor) }),
        decorationBox = { inner -> PlaceholderTextField(value, placeholder)(inner) },
    )
    if (error != null) GiftText(error, 12, color = ThemeVariables.error)
}

/**
 * A full-width, 48 dp primary button with rounded corners. It ignores taps while isLoading is
 * true. Callers that pass false, like the link and close buttons, get a button that can always be
 * tapped.
 */
@Composable
private fun GiftButton(label: String, isLoading: Boolean, onClick: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().height(48.dp)
            .background(ThemeVariables.primary, RoundedCornerShape(16.dp))
            .clickable(enabled = !isLoading, onClick = onClick),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isLoading) {
            // At 20 dp, the spinner fits inside the 48 dp button in place of the label.
            CircularProgressIndicator(Modifier.height(20.dp), color = ThemeVariables.primaryOnPrimary, strokeWidth = 2.dp)
        } else {
            Text(label, color = ThemeVariables.primaryOnPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = AppFonts.fontFamily)
        }
    }
}
