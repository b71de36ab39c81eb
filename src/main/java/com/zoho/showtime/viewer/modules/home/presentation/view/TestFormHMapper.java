/*
 * Maps a TestFormDetailsResponse to a successful TestStopped state, keyed by the id of its first
 * test and carrying the whole response.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.model.test.Test;
import com.zoho.showtime.viewer.model.test.TestFormDetailsResponse;

import java.util.List;

import unnamed.Func1;
import kotlin.jvm.internal.Lambda;
import unnamed.Success;

public final class TestFormHMapper extends Lambda implements Func1 {
    public static final TestFormHMapper INSTANCE = new TestFormHMapper();

    public TestFormHMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        TestFormDetailsResponse testFormDetailsResponse = (TestFormDetailsResponse) obj;
        List<Test> tests = testFormDetailsResponse.getTests();
        Intrinsics.checkNotNull(tests);
        // The tests list must be non-null and non-empty. A null fails the check, and an empty list
        // makes first() throw NoSuchElementException.
        return new Success<>(new RunningTalkResourceState.TestStopped(CollectionsKt.first(tests).getId(), testFormDetailsResponse));
    }
}
