package com.zoho.showtime.viewer.model.userinfo

import com.squareup.moshi.JsonClass

/** The signed-in user as userInfos.json describes them. */
@JsonClass(generateAdapter = true)
data class UserInfo(
    val id: String,
    val displayName: String,
    val firstName: String,
    val lastName: String,
    val userEmail: String,
    val profileImageUrl: String?,
)
