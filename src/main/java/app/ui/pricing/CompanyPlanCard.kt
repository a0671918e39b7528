/*
 * Draws the corporate plan card as a composable lambda: a header, the price line, three fixed
 * feature rows, a label with a user-count selector, and a select button. The caller owns the user
 * count and the selection, passing in the current values and the change callbacks.
 */
package app.ui.pricing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.ui.theme.AppFonts
import app.ui.theme.ThemeVariables

class CompanyPlanCard(
  private val planTitle: String?,
  private val allowUserCount: Boolean,
  private val userCount: Int,
  private val onUserCountChange: (Int) -> Unit,
  private val isSelected: Boolean,
  private val onSelect: () -> Unit) : (Composer, Int) -> Unit {

  override fun invoke(composer: Composer, changed: Int) {
    // When the low two bits of changed equal 2 and the composer allows skipping, the whole card
    // body is skipped and only the group end is consumed.
    if ((changed and 3 == 2) && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(941260496, changed, -1,"com.briteza.app.ui.pricing.CompanyPlanCard.<anonymous> (PricingScreen.kt:558)")
        }

        val composer_ = composer
        val composer1 = composer_
        val composer2 = composer_
        val composer3 = composer_

        val s = "اشتراک شرکتی"
        planHeader(s, 2131165346, ThemeVariables.getAccent(composer_), ThemeVariables.getOnAccent(composer_), ColorKt.Color(0x3D7848A2), composer, 24582)
        val title = planTitle
        // With no title the price shows "-", and the second argument is true only when user-count
        // choice is allowed and the title is still null; for example allowUserCount=true with
        // planTitle=null passes ("-", true).
        planPrice(title ?: "-", allowUserCount && title == null, composer, 48)
        planFeature("استفاده نامحدود از نمونه", composer1, 0, 6)
        planFeature("دسترسی به اطلاعات تحلیلی", composer2, 0, 6)
        planFeature("ارسال ۱۰۰ پیام به هوش نمونه (هفتگی)", composer3, 0, 6)

      // The label and selector sit in their own replace group, which endReplaceGroup must close
      // before the button is emitted.
      composer_.startReplaceGroup(-1308473785)
      val label = "انتخاب تعداد کاربر *"
      val labelColor = ThemeVariables.getSurfaceOnSurface(composer_)
      TextKt.Text__4IGK_g(label, Modifier.fillMaxWidth(), labelColor, 13.sp, null, FontWeight.SemiBold, AppFonts.fontFamily, 0L, null, TextAlign.Right, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 130448)
      val count = this.userCount
      val onCountChange = this.onUserCountChange
      userCountSelector(count, onCountChange, composer, 0)
      composer_.endReplaceGroup()
      val action = this.onSelect
      planActionButton(isSelected, false, 0L, 0L, action, composer, 6)

      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd()
      }
    }
  }
}
