/*
 * Checks the JSON mapping of two model types. Session is read with Gson from keys that differ from
 * its field names, and UserInfoResponse goes through a Moshi adapter that must survive a round
 * trip and must reject JSON that has no email.
 */
package com.zoho.showtime.viewer.model

import com.google.gson.Gson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.zoho.showtime.viewer.model.userinfo.UserInfoResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ModelJsonTest {
    @Test
    fun sessionReadsTheKeysItsFieldsAreRenamedFrom() {
        // The keys "name" and "joinURL" map to sessionName and joinUrl.
        val session = Gson().fromJson("""{"sessionId":"s1","name":"Intro","joinURL":"https://x/j/1"}""", Session::class.java)
        assertEquals("s1", session.sessionId)
        assertEquals("Intro", session.sessionName)
        assertEquals("https://x/j/1", session.joinUrl)
    }

    @Test
    fun userInfoGoesThroughItsGeneratedAdapter() {
        // Moshi is built without a reflection adapter factory, so getting this adapter relies on
        // one generated for UserInfoResponse.
        val adapter = Moshi.Builder().build().adapter(UserInfoResponse::class.java)
        val json = """{"userInfo":{"id":"7","displayName":"A B","firstName":"A","lastName":"B","userEmail":"a@b.c"}}"""
        val info = adapter.fromJson(json)!!.userInfo
        assertEquals("a@b.c", info.userEmail)
        assertNull(info.profileImageUrl)
        assertEquals(info, adapter.fromJson(adapter.toJson(UserInfoResponse(info)))!!.userInfo)
    }

    /**
     * userEmail is missing from this JSON, so reading it must fail with JsonDataException.
     */
    @Test(expected = JsonDataException::class)
    fun userInfoWithoutEmailIsRefused() {
        Moshi.Builder().build().adapter(UserInfoResponse::class.java)
            .fromJson("""{"userInfo":{"id":"7","displayName":"A","firstName":"A","lastName":"B"}}""")
    }
}
