/*
 * Holds the nullable current session and a list of other sessions, declared empty by default.
 */
package com.briteza.app.data.remote.api.dto

import com.google.gson.annotations.SerializedName

data class ActiveSessionsData(
    @SerializedName("currentSession") val currentSession: ActiveSessionDto?,
    @SerializedName("otherSessions") val otherSessions: List<ActiveSessionDto> = emptyList(),
)
