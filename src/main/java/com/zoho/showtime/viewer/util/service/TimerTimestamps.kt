package com.zoho.showtime.viewer.util.service

import java.util.Timer

/** Kept as a timer view's tag: the timer that counts on it, cancelled when a new one starts. */
class TimerTimestamps(@JvmField var timer: Timer? = null)
