package com.zoho.showtime.viewer.view.custom;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.zoho.showtime.viewer.R;

import java.util.List;

import unnamed.DropdownItemClickListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.tf1;
import unnamed.yz2;

public final class AutoCompleteTextInputEditText extends CustomTextInputEditText implements Filter.FilterListener {
    public List<String> autoCompleteData;
    public Filter filter;
    public String filterText;
    public yz2 popupWindow;

    public AutoCompleteTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Re-filters on every text change, but only after non-empty data has created a filter.
        // Filtering runs asynchronously and reports back through onFilterComplete.
        addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                Filter filter = AutoCompleteTextInputEditText.this.filter;
                if (filter != null) {
                    filter.filter(AutoCompleteTextInputEditText.this.getText(), AutoCompleteTextInputEditText.this);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        this.autoCompleteData = tf1.o;
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus closes the list. Regaining focus re-filters so the list can reappear
        // without further typing.
        if (!focused) {
            yz2 popupWindow = this.popupWindow;
            if (popupWindow != null && popupWindow.b()) {
                popupWindow.dismiss();
            }
        } else {
            Filter filter = this.filter;
            if (filter != null) {
                filter.filter(getText(), this);
            }
        }
    }

    private final void setupPopupWindow(yz2 popupWindow) {
        popupWindow.D = new DropdownItemClickListener(this, popupWindow);
    }

    public final void setAutoCompleteData(List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.autoCompleteData = value;
        // Empty data drops popup, filter and filterText, so later filter results find no popup and
        // show nothing.
        if (value.isEmpty()) {
            this.popupWindow = null;
            this.filter = null;
            this.filterText = null;
            return;
        }
        List<String> list = this.autoCompleteData;
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.auto_complete_list_item, list);
        this.filter = adapter.getFilter();
        // An existing popup is reused: only the adapter is swapped and the click listener
        // reinstalled for it.
        if (this.popupWindow != null) {
            yz2 popupWindow = this.popupWindow;
            popupWindow.p(adapter);
            yz2 popupWindow2 = this.popupWindow;
            Intrinsics.checkNotNull(popupWindow2);
            setupPopupWindow(popupWindow2);
            return;
        }
        yz2 popupWindow3 = new yz2(getContext(), null, R.attr.listPopupWindowStyle, 0);
        // anchor the popup to this field
        popupWindow3.C = this;
        popupWindow3.t(false);
        popupWindow3.s(1);
        popupWindow3.p(adapter);
        this.popupWindow = popupWindow3;
        setupPopupWindow(popupWindow3);
    }

    public final List<String> getAutoCompleteData() {
        return this.autoCompleteData;
    }

    @Override
    public final void onFilterComplete(int count) {
        // Text equal to filterText is handled like zero matches, so the popup closes instead of
        // opening.
        boolean showDropDown = count > 0;
        boolean shouldDismiss = true;
        if (showDropDown) {
            Editable text = getText();
            String valueOf = text == null ? null : text.toString();
            if (!Intrinsics.areEqual(valueOf, this.filterText)) {
                yz2 popupWindow = this.popupWindow;
                // Already showing: the list is left as is, since the adapter's filter has updated
                // its contents.
                if (popupWindow == null || popupWindow.b()) {
                    return;
                }
                popupWindow.s(1);
                popupWindow.a();
                return;
            }
        }
        yz2 popupWindow2 = this.popupWindow;
        if (popupWindow2 == null || !popupWindow2.b()) {
            shouldDismiss = false;
        }
        if (shouldDismiss) {
            popupWindow2.dismiss();
        }
    }
}
