package com.zoho.showtime.viewer.modules.home.handouts;

import android.os.Bundle;

import androidx.fragment.app.q;

import com.zoho.showtime.viewer.R;

import androidx.databinding.DataBindingUtil;
import unnamed.SessionBaseActivity;
import unnamed.ToolbarBinding;
import unnamed.ViewClickListener;

/**
 * Shows the handouts list under a toolbar. Unlike HandoutsActivity, it does not observe the join
 * status, so nothing here finishes it when that status changes.
 */
public final class AfterSessionHandoutsActivity extends SessionBaseActivity {

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ToolbarBinding binding = (ToolbarBinding) DataBindingUtil.setContentView(this, R.layout.activity_after_session_handouts);
        E(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new ViewClickListener(this, 8));

        HandoutsListFragment.HandoutsFragmentFactory companion = HandoutsListFragment.Companion;
        HandoutsListFragment fragment = HandoutsListFragment.HandoutsFragmentFactory
                .newInstance(Z().b(), Z().c(), 5, 8);

        final q fragmentManager = t();
        final androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
        // The fragment is tagged with its simple class name.
        transaction.g(R.id.handout_fragment_container, fragment, HandoutsListFragment.class.getSimpleName(), 1);
        transaction.e();
    }
}
