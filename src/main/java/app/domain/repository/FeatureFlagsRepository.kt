/*
 * Exposes the feature flags as a state flow holding the latest value.
 */
package app.domain.repository

import com.briteza.app.domain.model.FeatureFlags
import kotlinx.coroutines.flow.StateFlow

interface FeatureFlagsRepository {
    val flags: StateFlow<FeatureFlags>
}
