/*
 * Checks that a Moshi adapter for Booleans marked with EnsuresBoolean reads JSON booleans and the
 * strings true and false in any letter case, and throws JsonDataException for any other string,
 * such as "1".
 */
package com.zoho.showtime.viewer.util.common

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test

class EnsuresBooleanAdapterTest {
    private val adapter = Moshi.Builder().add(EnsuresBooleanAdapter()).build()
        .adapter<Boolean>(Boolean::class.javaPrimitiveType!!, EnsuresBoolean::class.java)

    @Test
    fun readsBooleansAndTheirStringsInAnyCase() {
        assertEquals(true, adapter.fromJson("\"TRUE\""))
        assertEquals(false, adapter.fromJson("\"False\""))
        assertEquals(true, adapter.fromJson("true"))
    }

    @Test(expected = JsonDataException::class)
    fun refusesOtherStrings() {
        adapter.fromJson("\"1\"")
    }
}
