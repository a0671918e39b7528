/*
 * Data-access response that maps snake_case JSON keys such as tool_name and required_package_id
 * onto camelCase properties, with the package ids as nullable Ints.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class DataAccessDto(
    @SerializedName("message") val message: String?,
    @SerializedName("tool_name") val toolName: String? = null,
    @SerializedName("required_package_id") val requiredPackageId: Int? = null,
    @SerializedName("current_package_id") val currentPackageId: Int? = null
)
