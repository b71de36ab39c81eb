/*
 * Bottom sheet that shows a refund policy text and, when an organiser e-mail address is given, a
 * line for refund queries with that address turned into a mailto link. onCreateView inflates the
 * binding, and onViewCreated recovers it from the root view. It then fills both texts from the
 * fragment arguments and shows or hides each one by whether it has content.
 */
package com.zoho.showtime.viewer.activity.join;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.view.dosis.VmTextView;

import unnamed.ExtensionUtilsKt;
import unnamed.RefundContactClickListener;
import unnamed.RefundPolicyBottomSheetBinding;
import unnamed.ViewVisibilityKt;

public final class RefundPolicySheet extends BottomSheetDialogFragment {

    public static final Companion COMPANION = new Companion();

    public static final class Companion {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        RefundPolicyBottomSheetBinding inflate = RefundPolicyBottomSheetBinding.inflate(layoutInflater, viewGroup, false);
        return inflate.getRoot();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // getBinding works because the view passed in is the root returned by onCreateView.
        // requireArguments throws if the sheet was created without arguments.
        RefundPolicyBottomSheetBinding bind = (RefundPolicyBottomSheetBinding) DataBindingUtil.getBinding(view);
        Intrinsics.checkNotNull(bind);
        CharSequence refundInfo = requireArguments().getCharSequence("refund_info", null);
        String orgEmail = requireArguments().getString("org_email", null);
        bind.refundPolicy.setText(refundInfo);
        VmTextView vmTextView = bind.refundPolicy;
        Intrinsics.checkNotNullExpressionValue(vmTextView, "binding.refundPolicy");
        // A null or empty policy hides the policy text; a blank address hides the contact line and
        // skips the link below.
        if (refundInfo != null && refundInfo.length() > 0) {
            ViewVisibilityKt.show(vmTextView);
        } else {
            ViewVisibilityKt.hide(vmTextView);
        }
        VmTextView vmTextView2 = bind.refundContact;
        Intrinsics.checkNotNullExpressionValue(vmTextView2, "binding.refundContact");
        if (ExtensionUtilsKt.isNotBlankText(orgEmail)) {
            ViewVisibilityKt.show(vmTextView2);
        } else {
            ViewVisibilityKt.hide(vmTextView2);
        }
        if (ExtensionUtilsKt.isNotBlankText(orgEmail)) {
            String message = getString(R.string.contact_org_for_refund_policy_query, orgEmail);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.conta\u2026d_policy_query, orgEmail)");
            Intrinsics.checkNotNull(orgEmail);
            // Turn the e-mail address inside the message into a mailto link
            int start = message.indexOf(orgEmail);
            URLSpan uRLSpan = new URLSpan("mailto:" + orgEmail);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);
            // The span covers exactly the address. For example, a 15-character address found at
            // index 20 gives a span from 20 to 35. The click listener receives both the span and
            // the binding.
            spannableStringBuilder.setSpan(uRLSpan, start, orgEmail.length() + start, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            bind.refundContact.setText(spannableStringBuilder);
            bind.refundContact.setOnClickListener(new RefundContactClickListener(uRLSpan, bind, 2));
        }
    }
}
