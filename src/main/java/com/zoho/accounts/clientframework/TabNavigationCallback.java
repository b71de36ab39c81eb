package com.zoho.accounts.clientframework;

import unnamed.uw5;

/**
 * Callback passed when creating the custom tab session; it ignores all events.
 */
public final class TabNavigationCallback extends uw5 {
    @Override
    public final void d(int cursor) {

    }
}
