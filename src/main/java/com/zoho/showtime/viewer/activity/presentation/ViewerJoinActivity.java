/*
 * Static helpers that start the join-session screen for a result in four ways. It can join with
 * registered JSON (request 106), join an external talk by zaid and session id with or without a
 * data center (103), or register through a session URL (100). Each helper writes its request code
 * both as the startActivityForResult code and as the request_code extra, then logs the launch.
 */
package com.zoho.showtime.viewer.activity.presentation;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;

import com.zoho.showtime.viewer.joinSession.JoinSessionActivity;
import com.zoho.showtime.viewer.util.api.ApiUrls;

import androidx.appcompat.app.AppCompatActivity;
import unnamed.DebugFlags;
import unnamed.ThemeAttrResolver;

public class ViewerJoinActivity extends AppCompatActivity {
    public static void joinRegisteredSession(Activity activity, String registeredJson) {
        Intent intent = new Intent(activity, JoinSessionActivity.class);
        intent.putExtra("join_registered_json", registeredJson);
        // The extra carries the same code as the launch call, so the started screen can read which
        // path opened it.
        intent.putExtra("request_code", 106);
        ThemeAttrResolver.startActivityForResult(activity, intent, 106);
        DebugFlags.info("ViewerJoinActivity", "attendUrlWebView startActivityForResult:: " + registeredJson);
    }

    @Keep
    public static void joinExternalTalk(Activity activity, String joinZaid, String sessionId, ApiUrls.DataCenter dataCenter) {
        Intent intent = new Intent(activity, JoinSessionActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("join_zaid", joinZaid);
        intent.putExtra("join_session_id", sessionId);
        // The data center is sent as its enum ordinal. Reordering the ApiUrls.DataCenter constants
        // would change the number the receiver gets.
        intent.putExtra("vm_domain_key", dataCenter.ordinal());
        intent.putExtra("request_code", 103);
        ThemeAttrResolver.startActivityForResult(activity, intent, 103);
        DebugFlags.info("ViewerJoinActivity", "attendUrlWebView startActivityForResult:: " + sessionId + ", " + "zaid::" + joinZaid);
    }

    @Keep
    public static void joinExternalTalk(Activity activity, String joinZaid, String sessionId) {
        Intent intent = new Intent(activity, JoinSessionActivity.class);
        intent.setAction("android.intent.action.VIEW");
        intent.putExtra("join_zaid", joinZaid);
        intent.putExtra("join_session_id", sessionId);
        intent.putExtra("request_code", 103);
        ThemeAttrResolver.startActivityForResult(activity, intent, 103);
        DebugFlags.info("ViewerJoinActivity", "attendUrlWebView startActivityForResult:: " + sessionId + ", " + "zaid::" + joinZaid);
    }

    @Keep
    public static void registerTalk(Activity activity, String sessionUrl) {
        Intent intent = new Intent(activity, JoinSessionActivity.class);
        intent.putExtra("session_url", sessionUrl);
        intent.putExtra("request_code", 100);
        ThemeAttrResolver.startActivityForResult(activity, intent, 100);
        DebugFlags.info("ViewerJoinActivity", "attendUrlWebView startActivityForResult:: " + sessionUrl);
    }
}
