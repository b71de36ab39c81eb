package com.zoho.showtime.viewer.model.userinfo

import com.squareup.moshi.JsonClass

/** The body of userInfos.json. */
@JsonClass(generateAdapter = true)
data class UserInfoResponse(val userInfo: UserInfo)
