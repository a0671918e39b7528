/*
 * Gson model holding a single non-null sessionsTerminated boolean read from JSON.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class TerminateSessionsData(
    @SerializedName("sessionsTerminated") val sessionsTerminated: Boolean
)
