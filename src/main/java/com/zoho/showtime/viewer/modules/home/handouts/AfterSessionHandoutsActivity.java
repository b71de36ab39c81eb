/*
 * A screen that shows the handouts list for the current session and talk inside a toolbar layout.
 * onCreate sets up the layout and toolbar, builds a HandoutsListFragment from the session helper's
 * ids, and adds it to the container only on first creation.
 */
package com.zoho.showtime.viewer.modules.home.handouts;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.zoho.showtime.viewer.R;

import androidx.databinding.DataBindingUtil;
import unnamed.SessionBaseActivity;
import unnamed.ToolbarBinding;
import unnamed.ViewClickListener;

public final class AfterSessionHandoutsActivity extends SessionBaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarBinding binding = (ToolbarBinding) DataBindingUtil.setContentView(this, R.layout.activity_after_session_handouts);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ViewClickListener(this, 8));

        HandoutsListFragment.Companion companion = HandoutsListFragment.Companion;
        // The fragment is built on every onCreate but is used only when bundle is null.
        HandoutsListFragment fragment = companion
                .newInstance(getSessionHelper().getSessionId(), getSessionHelper().getTalkId(), 5, true);

        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would put a second copy in the container.
        if (bundle == null) {
            final FragmentManager fragmentManager = getSupportFragmentManager();
            final androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.handout_fragment_container, fragment, HandoutsListFragment.class.getSimpleName());
            transaction.commit();
        }
    }
}
