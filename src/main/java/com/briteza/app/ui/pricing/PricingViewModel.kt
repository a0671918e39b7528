package com.briteza.app.ui.pricing

import androidx.lifecycle.ViewModel
import app.purchase.BillingGateway
import app.purchase.PackageRepository
import app.purchase.PurchaseResult
import app.purchase.PurchaseSuccess
import androidx.lifecycle.viewModelScope
import com.briteza.app.data.remote.api.ApiService
import com.briteza.app.domain.model.AuthSession
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.domain.repository.AuthRepository

@HiltViewModel
class PricingViewModel @Inject constructor(
    authRepository: AuthRepository,
    private val apiService: ApiService
) : ViewModel() {
    val profileState: StateFlow<AuthSession?> = authRepository.session

    /**
     * Eager sharing starts at construction. The value stays null until the session flow emits, and
     * it is null whenever there is no session or no credits.
     */
    val pricingState = authRepository.sessionFlow
        .map { it?.credits?.packageId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Buys a plan. The personal (11) and company (12) plans open their checkout page, the company
     * one for the chosen user count, and the busy state ends as for a cancelled purchase. Any other
     * plan goes through the store: a paid purchase goes on to the success screen; a cancelled one
     * clears the busy state and leaves the user on pricing; a missing store app is reported.
     */
    fun purchase(
        repository: PackageRepository,
        sku: String,
        userCount: Int,
        quota: Int?,
        openUri: (String) -> Unit,
        onError: (String?) -> Unit,
        onPurchased: (String, String, String, Long, String?, String?, String) -> Unit,
        onResult: () -> Unit,
    ) {
        val checkoutUrl = when (sku) {
            "11" -> "https://sample.example/checkout/personal/"
            "12" -> "https://sample.example/checkout/corporate/$userCount/"
            else -> null
        }
        if (checkoutUrl != null) {
            openUri(checkoutUrl)
            onError(null)
            return
        }
        viewModelScope.launch {
            when (val outcome = BillingGateway.purchase(sku, userCount)) {
                is PurchaseSuccess -> {
                    // Plan name from the SKU (11 = personal, 12 = company).
                    val planName = when (outcome.sku) {
                        "11" -> "شخصی"
                        "12" -> "شرکتی"
                        else -> "نمونه"
                    }
                    val orderRef = outcome.orderId ?: System.currentTimeMillis().toString()
                    onPurchased(planName, quota?.toString() ?: "—", orderRef, outcome.purchaseTimeMillis, null, outcome.sku, "")
                }
                PurchaseResult.Cancelled -> onError(null)
                PurchaseResult.NotInstalled -> onError("برنامه نمونه نصب نیست. لطفاً نمونه را نصب کنید و دوباره تلاش کنید.")
            }
        }
    }
}
