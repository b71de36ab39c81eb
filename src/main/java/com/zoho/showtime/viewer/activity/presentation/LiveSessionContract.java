/*
 * Activity-result contract that opens the join-session screen for a session URL. It returns the
 * raw result code and data intent as a pair, without interpreting either.
 */
package com.zoho.showtime.viewer.activity.presentation;
import kotlin.Pair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.Keep;

import com.zoho.showtime.viewer.joinSession.JoinSessionActivity;

import unnamed.ExtensionUtilsKt;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class LiveSessionContract extends ActivityResultContract<String, Pair<? extends Integer, ? extends Intent>> {
    public static final int $stable = 0;

    @Override
    public Intent createIntent(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(input, "input");
        Intent intent = new Intent(context, JoinSessionActivity.class);
        intent.putExtra("session_url", input);
        // When the context resolves to an activity, its transition animation is switched off (both
        // animation ids 0). A context with no activity behind it just skips this step.
        Activity findActivity = ExtensionUtilsKt.findActivity(context);
        if (findActivity != null) {
            findActivity.overridePendingTransition(0, 0);
        }
        return intent;
    }

    @Override
    public Pair<Integer, Intent> parseResult(int resultCode, Intent intent) {
        // The data intent may be null and is passed through unchanged.
        return new Pair<>(Integer.valueOf(resultCode), intent);
    }
}
