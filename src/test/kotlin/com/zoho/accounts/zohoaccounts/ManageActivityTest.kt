/*
 * Checks under Robolectric that the accounts screen lists the signed-in users by name, that
 * closing a row removes that account from both the list and the account database, and that closing
 * the last row finishes the screen with ALL_REMOVED set in its result.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.zoho.showtime.viewer.R
import com.zoho.showtime.viewer.activity.ScreenTestSetup.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccountDatabase

@RunWith(RobolectricTestRunner::class)
class ManageActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun removedAccountsAreSignedOutAndTheScreenClosesWhenNoneIsLeft() {
        val sdk = h.f.a(context)
        sdk.signIn(j("ann@example.test", "us", "1", "Ann"), "token-ann")
        sdk.signIn(j("bob@example.test", "us", "2", "Bob"), "token-bob")
        // setup() takes the activity through create, start and resume, so the list already shows
        // the two accounts signed in above.
        val activity = Robolectric.buildActivity(ManageActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvAccountsList)
        assertEquals(listOf("Ann", "Bob"), names(list))

        row(list, "Bob").findViewById<View>(R.id.iv_close).performClick()
        assertFalse(sdk.q())
        assertEquals(listOf("Ann"), names(list))
        // Only the account with zuid "1" (Ann) is still stored, so the removal reaches the
        // database and not just the adapter.
        assertEquals(listOf("1"), AccountDatabase.getInstance(context).allUsers.map { it.zuid })

        row(list, "Ann").findViewById<View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("ALL_REMOVED", false))
    }

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /**
     * Throws NoSuchElementException when no row shows the name, which fails the test at the click
     * rather than later.
     */
    private fun row(list: RecyclerView, name: String) = rows(list).first { it.findViewById<TextView>(R.id.tvName).text == name }
}
