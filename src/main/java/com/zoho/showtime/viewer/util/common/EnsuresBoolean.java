/*
 * Moshi qualifier selecting EnsuresBooleanAdapter; runtime retention lets Moshi find it
 * reflectively.
 */
package com.zoho.showtime.viewer.util.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.squareup.moshi.JsonQualifier;

@Retention(RetentionPolicy.RUNTIME)
@JsonQualifier
public @interface EnsuresBoolean {
}
