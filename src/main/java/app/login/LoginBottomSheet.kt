/*
 * Runs a phone-number login inside a modal bottom sheet, moving through a phone step, a
 * one-time-code step and a session-removal step, chosen by the step field of the view model's UI
 * state. LoginSheetContent collects that state, forwards user input to view-model methods and
 * renders one step body; the composables below it hold no state and only receive values and
 * callbacks. On the code step it starts a two-minute resend countdown and asks the SMS User
 * Consent API to watch for an incoming SMS. The code found in that SMS by codePattern is fed back
 * through onCodeChanged, and the sheet closes itself once the state reports authentication.
 */
package app.login

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.icu.util.Calendar
import android.icu.util.ULocale
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import com.briteza.app.ui.auth.LoginViewModel
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.briteza.app.R
import com.briteza.app.data.remote.api.dto.ActiveSessionDto
import kotlinx.coroutines.delay
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Unified login/signup bottom sheet:
 *   - “ورود | ثبت‌نام” title + close icon row
 *   - Logo badge (hidden on the eliminate-device step)
 *   - Step body: phone, OTP, or device list
 *   - Terms line on the phone and OTP steps
 *   - “انصراف و بازگشت به صفحه اصلی” link on the eliminate-device step
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginBottomSheet(onDismiss: () -> Unit) {
    // skipPartiallyExpanded makes the sheet open straight to its full height, with no half-open
    // resting state for the form to be cut off in.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Both a swipe or scrim tap (onDismissRequest) and the close icon inside end in the same
    // onDismiss callback, so the caller has one place to hide the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = sheetState,
        containerColor = ThemeVariables.surface,
        dragHandle = null,
    ) {
        // The view model is resolved inside LoginSheetContent, so the sheet shell itself holds no
        // login state.
        LoginSheetContent(onDismiss = onDismiss)
    }
}

@Composable
private fun LoginSheetContent(
    onDismiss: () -> Unit,
    viewModel: LoginViewModel = hiltViewModel(),
) {
    // Every emission of uiState recomposes the sheet, so step, loading flags and errors always
    // come from the view model, never from local copies.
    val state by viewModel.uiState.collectAsState()
    // The countdown lives here rather than in the view model; rememberSaveable keeps it across
    // configuration changes, and zero means the resend link is shown.
    var resendSeconds by rememberSaveable { mutableIntStateOf(0) }
    val context = LocalContext.current

    // Fills in the OTP from an SMS the user agreed to share.
    val consentLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
        // A declined consent or a result without a message body leaves the code field untouched;
        // otherwise the first group of codePattern supplies the digits, so a message containing
        // "#12345" sets the code to "12345", and a message with no match changes nothing.
        if (result.resultCode == Activity.RESULT_OK && message != null) {
            codePattern.find(message)?.groupValues?.get(1)?.let(viewModel::onCodeChanged)
        }
    }

    // Asks the user for consent once Play services has picked up an SMS.
    val smsReceiver = remember {
        // Held in remember so that the instance registered in the DisposableEffect is the same one
        // later unregistered; a new object per recomposition would not match the registration.
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The filter already limits the action, so this check is a second guard before
                // touching the extras.
                if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
                val extras = intent.extras ?: return
                // Timeouts and other non-success statuses end here without launching anything, so
                // the user just types the code by hand.
                val status = extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS) ?: return
                if (status.statusCode == CommonStatusCodes.SUCCESS) {
                    // The consent intent is Play services' prompt asking the user to share this
                    // one SMS; its result comes back through consentLauncher above.
                    val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT) ?: return
                    // Launching from the receiver ties the two halves together: the broadcast only
                    // signals that an SMS arrived, and the message text is available only after
                    // the user accepts the prompt.
                    consentLauncher.launch(consentIntent)
                }
            }
        }
    }

    // Keyed on Unit, this registers once when the sheet content enters composition and stays
    // registered across all steps, not just the code step.
    DisposableEffect(Unit) {
        // Passing SEND_PERMISSION means only senders holding that permission can deliver the
        // broadcast, even though the receiver is exported so that Play services can reach it.
        ContextCompat.registerReceiver(
            context,
            smsReceiver,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED,
        )
        // Unregistering on dispose stops the receiver from outliving the sheet and holding on to
        // the launcher after the sheet is gone.
        onDispose { context.unregisterReceiver(smsReceiver) }
    }

    // Start the resend countdown and SMS listening on the OTP step.
    LaunchedEffect(state.step) {
        // Runs each time the step changes to Otp, so returning from the phone step and submitting
        // again restarts both the countdown and SMS listening.
        if (state.step == LoginStep.Otp) {
            // 120 seconds shows in ResendOrTimer as "02:00" and counts down from there.
            resendSeconds = 120
            // A null sender argument means an SMS from any sender number is accepted for the
            // consent prompt.
            SmsRetriever.getClient(context).startSmsUserConsent(null)
        }
    }
    // The countdown works by restarting itself: each decrement changes the resendSeconds key,
    // which cancels this effect and launches a fresh one that waits another second. From 120 that
    // is 120 restarts until the value reaches 0, where the condition fails and the loop stops.
    LaunchedEffect(state.step, resendSeconds) {
        if (state.step == LoginStep.Otp && resendSeconds > 0) {
            // delay suspends inside the effect's coroutine, so leaving the Otp step or disposing
            // the sheet cancels the pending tick.
            delay(1_000)
            resendSeconds -= 1
        }
    }

    // Close the sheet automatically once authentication succeeds.
    LaunchedEffect(state.isAuthenticated) {
        // Only the change to true matters; onDismiss is the same callback as the close icon, so
        // the caller sees one dismissal path.
        if (state.isAuthenticated) onDismiss()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeVariables.background)
            .imePadding()
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title row sits outside the padded inner column so that its divider spans the full
        // sheet width.
        TitleRow(onClose = onDismiss)

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Top),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Logo is hidden on the eliminate-device step.
            if (state.step != LoginStep.EliminateDevice) {
                // The session-removal step has no logo, leaving room for the device list and its
                // warning.
                LogoBadge()
            }

            // Exactly one step body is composed at a time; fields of the other steps stay in the
            // view model's state and reappear when the step switches back.
            when (state.step) {
                // A field-specific phone error wins over the general error; the general one is
                // shown only when no phone error is set.
                LoginStep.Phone -> PhoneStepContent(
                    phone = state.phone,
                    error = state.phoneError ?: state.generalError,
                    isLoading = state.isLoading,
                    onPhoneChange = viewModel::onPhoneChange,
                    onSubmit = viewModel::submitPhone,
                )
                // Resend sends the phone number again through submitPhone and also resets the
                // countdown here, because the step-keyed effect does not rerun when the step is
                // already Otp.
                LoginStep.Otp -> OtpStepContent(
                    phone = state.phone,
                    otp = state.otp,
                    secondsLeft = resendSeconds,
                    otpError = state.otpError ?: state.generalError,
                    isLoading = state.isLoading,
                    onOtpChange = viewModel::onCodeChanged,
                    onResend = {
                        viewModel.submitPhone()
                        resendSeconds = 120
                    },
                    onEditPhone = viewModel::goBackToPhone,
                    onSubmit = viewModel::submitOtp,
                )
                // Delete actions go to the view model; cancel dismisses the whole sheet rather
                // than going back to the phone step.
                LoginStep.EliminateDevice -> EliminateDeviceContent(
                    devices = state.devices,
                    isLoading = state.isLoading,
                    generalError = state.generalError,
                    onDeleteSingle = { device -> viewModel.deleteDevice(device) },
                    onDeleteAll = { viewModel.deleteAllDevices() },
                    onCancel = onDismiss,
                )
            }
        }
    }
}

// ----------------------------------------------------------------- //
//  Title row                                                         //
// ----------------------------------------------------------------- //

@Composable
private fun TitleRow(onClose: () -> Unit) {
    // Color and width are read here, in composable scope, because the drawBehind lambda runs in
    // draw scope, where ThemeVariables cannot be read as a composable.
    val dividerColor = ThemeVariables.divider
    val dividerWidth = 1.dp
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(60.dp)
            // Bottom divider under the title.
            .drawBehind {
                // The stroke is centered on y, so moving it up by half its width keeps the whole
                // line inside the row; a 1 dp line at density 2 is 2 px, and on a 120 px row it is
                // drawn at y = 119.
                val strokeWidth = dividerWidth.toPx()
                val y = size.height - strokeWidth / 2
                // drawBehind comes before padding in the chain, so the line covers the full row
                // width instead of the padded content area.
                drawLine(dividerColor, Offset(0f, y), Offset(size.width, y), strokeWidth)
            }
            .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "ورود | ثبت\u200cنام",
            style = TextStyle(
                color = ThemeVariables.surfaceOnSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Right,
                lineHeight = 24.sp,
            ),
        )
        // The 32 dp box gives the 24 dp icon a larger tap target.
        Box(
            modifier = Modifier
                .size(32.dp)
                .clickable(onClick = onClose),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_55_24),
                contentDescription = "Close",
                modifier = Modifier.size(24.dp),
                tint = ThemeVariables.surfaceOnSurfaceVariant,
            )
        }
    }
}

// ----------------------------------------------------------------- //
//  Logo                                                              //
// ----------------------------------------------------------------- //

@Composable
private fun LogoBadge() {
    // A corner radius of 64 dp on a 64 dp box is clamped to half the side, so the background is
    // drawn as a circle.
    Box(
        modifier = Modifier
            .padding(1.dp)
            .size(64.dp)
            .background(ThemeVariables.primaryContainer, RoundedCornerShape(64.dp)),
        contentAlignment = Alignment.Center,
    ) {
        // The image is decorative, so contentDescription is null and screen readers skip it.
        Image(
            painter = painterResource(R.drawable.img_29_3180),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            contentScale = ContentScale.Fit,
        )
    }
}

// ----------------------------------------------------------------- //
//  Phone step                                                        //
// ----------------------------------------------------------------- //

@Composable
private fun PhoneStepContent(
    phone: String,
    onPhoneChange: (String) -> Unit,
    error: String?,
    isLoading: Boolean,
    onSubmit: () -> Unit,
) {
    // Intro text for the phone step; it has no inputs and is always the same.
    Text(
        text = "جهت ورود یا ثبت\u200cنام، شماره تلفن همراه خود را وارد کنید.",
        style = TextStyle(
            color = ThemeVariables.surfaceOnSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.main,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        ),
    )

    // PhoneField only displays the value and error; all validation happens behind onPhoneChange
    // and onSubmit in the view model.
    PhoneField(value = phone, onValueChange = onPhoneChange, error = error)

    // This spacer adds to the 16 dp spacing of the parent column, giving about 32 dp between the
    // field and the terms/button group.
    Spacer(Modifier.height(16.dp))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TermsLine()
        // The button is enabled for any non-empty input, so format checks are left to submitPhone;
        // it is also disabled while a request is running, which blocks double submits.
        SubmitButton(
            label = "دریافت کد ورود",
            enabled = phone.isNotEmpty() && !isLoading,
            isLoading = isLoading,
            onClick = onSubmit,
        )
    }
}

@Composable
private fun PhoneField(value: String, onValueChange: (String) -> Unit, error: String?) {
    // End alignment places the error text under the field on the right side, matching the
    // right-aligned Persian input.
    Column(
        modifier = Modifier.width(312.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Top),
        horizontalAlignment = Alignment.End,
    ) {
        // The border turns to the theme's error color whenever an error string is present,
        // including the general error passed down from the sheet.
        Column(
            modifier = Modifier
                .border(
                    0.5.dp,
                    if (error != null) MaterialTheme.colorScheme.error else ThemeVariables.surfaceOutline,
                    RoundedCornerShape(12.dp),
                )
                .width(312.dp)
                .height(48.dp)
                .padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Each keystroke goes straight to the callback and the field shows whatever value
            // comes back, so the view model can filter or reshape the input.
            BasicTextField(
                value = value,
                onValueChange = { onValueChange(it) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = ThemeVariables.surfaceOnSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.main,
                    textAlign = TextAlign.Right,
                    lineHeight = 21.sp,
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                cursorBrush = SolidColor(ThemeVariables.primary),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd,
                    ) {
                        // innerTextField must be called exactly once inside decorationBox; the
                        // CenterEnd box keeps the text on the right edge.
                        innerTextField()
                    }
                },
            )
        }
        // A null error removes the text entirely rather than leaving an empty line.
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.error,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.main,
                    textAlign = TextAlign.Right,
                    lineHeight = 18.sp,
                ),
            )
        }
    }
}

// ----------------------------------------------------------------- //
//  OTP step                                                          //
// ----------------------------------------------------------------- //

@Composable
private fun OtpStepContent(
    phone: String,
    otp: String,
    onOtpChange: (String) -> Unit,
    secondsLeft: Int,
    onResend: () -> Unit,
    onEditPhone: () -> Unit,
    isLoading: Boolean,
    otpError: String?,
    onSubmit: () -> Unit,
) {
    // Intro text for the code step; it has no inputs.
    Text(
        text = "کد تایید یکبار مصرف ارسال شده را وارد نمایید.",
        style = TextStyle(
            color = ThemeVariables.surfaceOnSurface,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFonts.main,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        ),
    )

    // Tapping the number calls goBackToPhone, which lets the user fix a mistyped phone without
    // closing the sheet.
    PhoneSummaryRow(phone = phone, onClick = onEditPhone)

    // The same onCodeChanged path receives both typed input and the code filled in from a
    // consented SMS.
    OtpField(value = otp, onValueChange = onOtpChange)

    // isNullOrBlank also hides error strings that hold only whitespace, unlike PhoneField, which
    // checks only for null.
    if (!otpError.isNullOrBlank()) {
        Text(
            text = otpError,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = MaterialTheme.colorScheme.error,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Right,
                lineHeight = 18.sp,
            ),
        )
    }

    // Shows either the countdown or the resend link, depending on secondsLeft from the sheet's
    // saved state.
    ResendOrTimer(secondsLeft = secondsLeft, onResend = onResend)

    // This spacer adds to the parent column's 16 dp spacing before the terms line and button.
    Spacer(Modifier.height(16.dp))

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        TermsLine()
        // Enabled for any non-empty code; length and correctness are left to submitOtp.
        SubmitButton(
            label = "ورود",
            enabled = otp.isNotEmpty() && !isLoading,
            isLoading = isLoading,
            onClick = onSubmit,
        )
    }
}

@Composable
private fun PhoneSummaryRow(phone: String, onClick: () -> Unit) {
    // The whole row is the tap target, so both the edit icon and the number text trigger onClick.
    Row(
        modifier = Modifier
            .width(312.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_24_24_9),
            contentDescription = "Edit phone",
            modifier = Modifier.size(16.dp),
            tint = ThemeVariables.primary,
        )
        Text(
            text = phone,
            style = TextStyle(
                color = ThemeVariables.primary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Right,
                lineHeight = 21.sp,
            ),
        )
    }
}

@Composable
private fun OtpField(value: String, onValueChange: (String) -> Unit) {
    // The code field always uses the outline color for its border; code errors appear as separate
    // text below it.
    Column(
        modifier = Modifier
            .border(0.5.dp, ThemeVariables.surfaceOutline, RoundedCornerShape(12.dp))
            .width(312.dp)
            .height(48.dp)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // NumberPassword only selects the numeric keyboard; with no visualTransformation given,
        // the typed digits stay visible.
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(
                color = ThemeVariables.surfaceOnSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Right,
                lineHeight = 21.sp,
            ),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            cursorBrush = SolidColor(ThemeVariables.primary),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // As in PhoneField, the decoration box right-aligns the single text line.
                    innerTextField()
                }
            },
        )
    }
}

@Composable
private fun ResendOrTimer(secondsLeft: Int, onResend: () -> Unit) {
    // Zero, and any negative value, shows the resend link; positive values show the timer.
    if (secondsLeft > 0) {
        // Whole minutes and leftover seconds; for 75 seconds this gives mm = 1 and ss = 15.
        val mm = secondsLeft / 60
        val ss = secondsLeft % 60
        // %02d pads each part to two digits, so 75 seconds renders as "01:15" and 9 seconds as
        // "00:09", followed by the Persian caption.
        val label = "%02d:%02d".format(mm, ss) + " تا ارسال مجدد کد"
        Text(
            text = label,
            style = TextStyle(
                color = ThemeVariables.surfaceOnSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            ),
        )
    } else {
        // Only this branch is clickable, so resend cannot be triggered while the countdown runs.
        Text(
            text = "ارسال مجدد کد تایید",
            modifier = Modifier.clickable(onClick = onResend),
            style = TextStyle(
                color = ThemeVariables.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            ),
        )
    }
}

// ----------------------------------------------------------------- //
//  Eliminate-device step                                              //
// ----------------------------------------------------------------- //

@Composable
private fun EliminateDeviceContent(
    devices: List<ActiveSessionDto>,
    isLoading: Boolean,
    generalError: String?,
    onDeleteSingle: (ActiveSessionDto) -> Unit,
    onDeleteAll: () -> Unit,
    onCancel: () -> Unit,
) {
    // Order of the step body: warning banner, optional error, one row per session, then cancel and
    // delete-all at the bottom.
    EliminateWarningBanner()
    // The general error is shown here rather than in a field, since this step has no inputs.
    if (!generalError.isNullOrBlank()) {
        Text(
            text = generalError,
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = MaterialTheme.colorScheme.error,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
            ),
        )
    }
    // The device rows are built in a plain Column, so every entry is composed at once; a long list
    // relies on the sheet's own height.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each row gets the same shared loading flag, so one pending request disables the delete
        // icon on every row.
        devices.forEach { device ->
            DeviceRow(
                dto = device,
                isDeleting = isLoading,
                onDelete = { onDeleteSingle(device) },
            )
        }
    }

    // Adds 24 dp to the parent column's 16 dp spacing before the cancel link.
    Spacer(Modifier.height(24.dp))

    CancelLink(onCancel = onCancel)

    // Delete-all is always shown, even when the device list is empty.
    DeleteAllButton(isLoading = isLoading, onClick = onDeleteAll)
}

@Composable
private fun EliminateWarningBanner() {
    // Top alignment keeps the icon level with the first line of the two-line warning text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeVariables.warningContainer, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_12_53),
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = ThemeVariables.warningOnWarningContainer,
        )
        Text(
            text = "برای ورود دستگاه\u200cهای اضافه را حذف نمایید.\nتنها در 2 دستگاه مجاز به استفاده همزمان هستید.",
            modifier = Modifier.fillMaxWidth(),
            style = TextStyle(
                color = ThemeVariables.surfaceOnSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Right,
                lineHeight = 18.sp,
            ),
        )
    }
}

@Composable
private fun CancelLink(onCancel: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target.
    Row(
        modifier = Modifier
            .clickable(onClick = onCancel)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "انصراف و بازگشت به صفحه اصلی",
            style = TextStyle(
                color = ThemeVariables.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp,
            ),
        )
        Icon(
            painter = painterResource(R.drawable.ic_18_15),
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = ThemeVariables.primary,
        )
    }
}

@Composable
private fun DeviceRow(
    dto: ActiveSessionDto,
    isDeleting: Boolean,
    onDelete: () -> Unit,
) {
    // Prefers the operating-system family, then the device family, and falls back to a fixed
    // placeholder when both are missing.
    val title = dto.operatingSystem?.family ?: dto.device?.family ?: "دستگاه ناشناخته"
    // A missing IP shows as "-", the same placeholder used for the date.
    val ip = dto.ip ?: "-"
    // Login date as Persian `day month year`; stays "-" when missing or unparseable.
    var datePretty = "-"
    // The result string is built during composition and redone on each recomposition of the row.
    val loginDate = dto.loginDate
    if (!loginDate.isNullOrBlank()) {
        try {
            // isLenient lets out-of-range fields roll over instead of throwing; no time zone is
            // set, so the text is read in the device's default zone.
            val isoFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
                .apply { isLenient = true }
            // Trim trailing fractional seconds by keeping only the
            // date+time prefix.
            val parsedDate: Date? = isoFormat.parse(loginDate.take(19))
            // The null check guards the Date? declared type, even though a failed parse throws and
            // lands in the catch below.
            if (parsedDate != null) {
                // The ICU locale keyword picks the Persian solar calendar, so the fields read
                // below are Persian year, month and day, not Gregorian ones.
                val calendar: Calendar = Calendar.getInstance(
                    ULocale("fa_IR@calendar=persian"),
                ).apply { time = parsedDate }
                val year = calendar.get(Calendar.YEAR)
                // ICU MONTH is zero-based, so index 0 is the first Persian month and 11 the last,
                // matching the twelve-entry name list.
                val monthIndex = calendar.get(Calendar.MONTH)
                val day = calendar.get(Calendar.DAY_OF_MONTH)
                // Any index outside 0..11 falls back to the one-based month number, so an index of
                // 12 would print as "13" instead of crashing on the list.
                val monthName = if (monthIndex in persianMonthNames.indices) {
                    persianMonthNames[monthIndex]
                } else {
                    (monthIndex + 1).toString()
                }
                // Day, month name and year are joined with spaces in that order.
                datePretty = "$day $monthName $year"
            }
        } catch (_: Exception) {
            // Unparseable dates keep the "-" placeholder.
        }
    }
    // SpaceBetween pushes the icon and text block to one edge, the date to the middle and the
    // delete icon to the other edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(64.dp)
            .border(0.5.dp, ThemeVariables.surfaceOutline, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_22_51),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = ThemeVariables.surfaceOnSurface,
            )
            // End alignment right-aligns the title and IP lines to each other.
            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = title,
                    style = TextStyle(
                        color = ThemeVariables.surfaceOnSurface,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.main,
                        textAlign = TextAlign.Right,
                        lineHeight = 19.sp,
                    ),
                )
                Text(
                    text = ip,
                    style = TextStyle(
                        color = ThemeVariables.surfaceOnSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.main,
                        textAlign = TextAlign.Right,
                        lineHeight = 16.sp,
                    ),
                )
            }
        }
        // Shows the Persian date built above, or "-" when the date is missing or could not be
        // parsed.
        Text(
            text = datePretty,
            style = TextStyle(
                color = ThemeVariables.surfaceOnSurfaceVariant,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.main,
                textAlign = TextAlign.Center,
                lineHeight = 16.sp,
            ),
        )
        // While a request is pending the clickable modifier is left out entirely, so taps do
        // nothing rather than queuing a second delete.
        Box(
            modifier = Modifier
                .size(32.dp)
                .then(if (!isDeleting) Modifier.clickable(onClick = onDelete) else Modifier),
            contentAlignment = Alignment.Center,
        ) {
            // The grey tint signals the disabled state; the danger color is used only when
            // deleting is possible.
            Icon(
                painter = painterResource(R.drawable.ic_20_15),
                contentDescription = "Delete device",
                modifier = Modifier.size(20.dp),
                tint = if (isDeleting) ThemeVariables.surfaceOnSurfaceVariant else ThemeVariables.danger,
            )
        }
    }
}

@Composable
private fun DeleteAllButton(isLoading: Boolean, onClick: () -> Unit) {
    // While loading, the background drops to half alpha and the clickable modifier is left out, so
    // a second delete-all cannot start.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                if (isLoading) ThemeVariables.primary.copy(alpha = 0.5f)
                else ThemeVariables.primary,
                RoundedCornerShape(16.dp),
            )
            .then(if (!isLoading) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The spinner replaces the label while loading, so the button keeps its 48 dp height.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = ThemeVariables.error,
                strokeWidth = 2.dp,
            )
        } else {
            Text(
                text = "حذف همه دستگاه\u200cها",
                style = TextStyle(
                    color = ThemeVariables.primaryOnPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.main,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp,
                ),
            )
        }
    }
}

// ----------------------------------------------------------------- //
//  Shared CTA buttons                                                //
// ----------------------------------------------------------------- //

@Composable
private fun SubmitButton(
    enabled: Boolean,
    label: String,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // The Spacer is emitted into the caller's column, so with that column's 4 dp spacing the
    // button sits about 12 dp below the terms line.
    Spacer(Modifier.height(8.dp))
    // A disabled button keeps its layout but gets a 0.4 alpha background and no clickable
    // modifier.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(
                if (enabled) ThemeVariables.primary
                else ThemeVariables.primary.copy(alpha = 0.4f),
                RoundedCornerShape(16.dp),
            )
            .then(if (enabled) Modifier.clickable(onClick = onClick) else Modifier)
            .padding(12.dp),
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // isLoading decides spinner versus label separately from enabled, though both callers also
        // disable the button while loading.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = ThemeVariables.primaryOnPrimary,
                strokeWidth = 2.dp,
            )
        } else {
            // The label text is passed in by each step, so both steps share one button layout.
            Text(
                text = label,
                style = TextStyle(
                    color = ThemeVariables.primaryOnPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFonts.main,
                    textAlign = TextAlign.Center,
                    lineHeight = 21.sp,
                ),
            )
        }
    }
}

@Composable
private fun TermsLine() {
    // The composition's context is captured here because it is needed later, inside the click
    // lambda, to start the browser activity.
    val context = LocalContext.current
    val baseStyle = TextStyle(
        color = ThemeVariables.surfaceOnSurfaceVariant,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFonts.main,
        textAlign = TextAlign.Center,
        lineHeight = 15.sp,
    )
    // The link style copies the base style and changes only color, weight and underline, so size
    // and line height stay the same.
    val linkStyle = baseStyle.copy(
        color = ThemeVariables.primary,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline,
    )
    // The three texts are separate siblings in a Row, so only the middle one reacts to taps.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "ورود/ثبت نام، به معنای پذیرش", style = baseStyle)
        Text(
            text = "قوانین دارینو",
            modifier = Modifier.clickable {
                // ACTION_VIEW with the terms URL hands opening the page to whichever app handles
                // it, usually a browser.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(LegalUrls.Terms))
                context.startActivity(intent)
            },
            style = linkStyle,
        )
        Text(text = " می\u200cباشد.", style = baseStyle)
    }
}

// ----------------------------------------------------------------- //
//  String helpers                                                    //
// ----------------------------------------------------------------- //

// Five-digit login code inside an incoming SMS.
internal val codePattern = Regex("#(\\d{5})")

/**
 * Names are in Persian calendar order, indexed by ICU's zero-based MONTH field in DeviceRow.
 */
private val persianMonthNames = listOf(
    "فروردین",
    "اردیبهشت",
    "خرداد",
    "تیر",
    "مرداد",
    "شهریور",
    "مهر",
    "آبان",
    "آذر",
    "دی",
    "بهمن",
    "اسفند",
)
