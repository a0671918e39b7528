/*
 * Draws the payment confirmation screen as a composable lambda that emits one scrolling,
 * full-screen column node by hand. It fills the column with the success icon, title, order and
 * date rows, a congratulation line with the user name, the plan badge, a back link, a countdown
 * and a link button. Back navigation goes through onBackClick. The countdown value is read from
 * countdownSeconds on each composition, so whatever changes that state drives the redraw. The link
 * button's action is remembered per URI handler instance.
 */
package app.ui.pricing

import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.chat.UriLinkAction
import com.briteza.app.ui.callbacks.ComposeNodeHelper
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

class PaymentSuccessScreen(
    val orderNumber: String,
    val purchaseDate: String,
    val userName: String,
    val planName: String,
    val onBackClick: () -> Unit,
    val uriHandler: UriHandler,
    val countdownSeconds: MutableIntState
) : (Composer, Int) -> Unit {
  override fun invoke(composer: Composer, changed: Int) {
    if (((changed) and 0x3 == 0x2) && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(-1642206201, changed, -1,"com.briteza.app.ui.pricing.PaymentSuccessScreen.<anonymous> (PaymentSuccessScreen.kt:80)")
        }
        // Modifier order matters: background comes before the system bar paddings so it also fills
        // behind the bars, and the 16 dp padding comes after verticalScroll so it scrolls with the
        // content.
        val contentModifier = Modifier
          .fillMaxSize()
          .background(ThemeVariables.getSurfaceContainerLowest(composer))
          .statusBarsPadding()
          .navigationBarsPadding()
          .verticalScroll(ScrollKt.rememberScrollState(0, composer, 0, 1))
          .padding(Dp(16f))
        val column = Arrangement.spacedBy_0680j_4(Dp(16f))
        val column2 = Alignment.CenterHorizontally
        // Children are spaced 16 dp apart and centred horizontally.
        val column3: MeasurePolicy = ColumnKt.columnMeasurePolicy(column, column2, composer, 54)
        val keyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val localMap = composer.currentCompositionLocalMap
        val materialized = ComposedModifierKt.materializeModifier(composer, contentModifier)
        val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode.Companion
        val nodeFactory = nodeCompanion.Constructor

        // A missing applier fails through invalidApplier before any node is started.
        if (composer.applier == null) {
           ComposablesKt.invalidApplier()
        }
        // A new node is created only while inserting on first composition; on recomposition the
        // existing node is reused, and endNode at the end closes it.
        composer.startReusableNode()
        if (composer.inserting)
        {
          composer.createNode(nodeFactory)
        }else{
          composer.useNode()
        }
        val column4 = Updater.constructor_impl(composer)

        val setKeyHash = ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, column4, column3, column4, localMap)
        // The composite key hash is written only when the node is new or the stored value differs,
        // avoiding a redundant update on each recomposition.
        if (column4.inserting || column4.rememberedValue() != keyHash) {
            ComposeNodeHelper.updateCompositeKeyHash(keyHash, column4, keyHash, setKeyHash)
        }
        // The materialized modifier chain is applied to the node on every pass.
        Updater.set_impl_2(column4, materialized, nodeCompanion.SetModifier)
        // Icon and title
        val checkIcon = androidx.compose.ui.res.PainterResources_androidKt.painterResource(2131165333, composer, 0)
        androidx.compose.foundation.ImageKt.Image(
          checkIcon,
          null,
          Modifier
            .size(Dp(120f))
            .padding(0f.dp, Dp(8f), 0f.dp, 0f.dp),
          null,
          androidx.compose.ui.layout.ContentScale.Fit,
          0f,
          null,
          composer,
          25008,
          104
        )

        TextKt.Text__4IGK_g("پرداخت موفق", null, ThemeVariables.getSurfaceOnSurface(composer),18.sp, null, FontWeight.ExtraBold, AppFonts.fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130962)

        // Details Section
        DetailRow("شماره پیگیری:", orderNumber, composer, 6)
        DetailRow("تاریخ:", purchaseDate, composer, 6)

        // Congratulations Section
        val congratulationMessage = "تبریک! حساب کاربری $userName برای شما فعال شد و میتوانید از امکانات آن استفاده نمایید"
        // Centred text with a 26 sp line height keeps the wrapped lines of the message evenly
        // spaced.
        TextKt.Text__4IGK_g(congratulationMessage, Modifier.fillMaxWidth(), ThemeVariables.getSurfaceOnSurface(composer),14.sp, null, FontWeight.SemiBold, AppFonts.fontFamily, 0L, null,  TextAlign.Center, 26.sp, 0, false, 0, 0, null, null, composer, 199728, 6, 129424)

        PlanBadge(planName, composer, 0)

        SuccessDivider(composer, 0)

        // Back Button (clickable text)
        TextKt.Text__4IGK_g("بازگشت به صفحه اصلی", Modifier
          .fillMaxWidth()
          .clickable(true, null, null, onBackClick)
          .padding(
            vertical = Dp(4f)
          ), ThemeVariables.getPrimary(composer),14.sp, null, FontWeight.SemiBold, AppFonts.fontFamily, 0L, null,  TextAlign.Center, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130448)

        // Reading intValue here subscribes this composition to countdownSeconds, so each change to
        // it redraws the indicator.
        CountdownIndicator(countdownSeconds.intValue, composer, 48)

        // Messages at bottom
        TextKt.Text__4IGK_g("در حال انتقال به صفحه اصلی", null, ThemeVariables.getSurfaceOnSurface(composer),13.sp, null, FontWeight.SemiBold, AppFonts.fontFamily, 0L, null,  null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 130962)

        // Remembered link action, recreated when the URI handler changes
        composer.startReplaceGroup(974257100)
        val handler = this.uriHandler
        // changedInstance compares by identity, so a different handler object always yields a new
        // action; on first composition the slot holds Composer.Empty.
        val handlerChanged = composer.changedInstance(handler)
        var rememberedAction = composer.rememberedValue()
        if (handlerChanged || rememberedAction == Composer.Empty) {
          // The new action replaces the remembered one so later passes reuse it.
          rememberedAction = UriLinkAction(handler, 7)
          composer.updateRememberedValue(rememberedAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onTermsClickCallback = rememberedAction as () -> Unit
        composer.endReplaceGroup()
        OpenLinkButton(onTermsClickCallback, composer, 0)

        SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier, Dp(8f)), composer, 6)

        // Closes the column node opened by startReusableNode; every child call above must finish
        // before this.
        composer.endNode()
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd()
        }
      }
  }
}
