/*
 * An edit text that shows a dropdown of matching suggestions from a list of strings.
 * setAutoCompleteData builds an ArrayAdapter whose Filter runs on each text change and whenever
 * the field gains focus. The filter reports its match count to onFilterComplete, which shows or
 * dismisses the ListPopupWindow. Setting an empty list tears down the popup, filter and filterText
 * together. While the text equals filterText, the list stays closed.
 */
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
import kotlin.collections.CollectionsKt;
import androidx.appcompat.widget.ListPopupWindow;

public final class AutoCompleteTextInputEditText extends CustomTextInputEditText implements Filter.FilterListener {
    public List<String> autoCompleteData;
    public Filter filter;
    public String filterText;
    public ListPopupWindow popupWindow;

    public AutoCompleteTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        // Filter.filter works on a background thread and posts the match count to onFilterComplete
        // on the UI thread. If no data has been set, the filter is null and typing does nothing.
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
        // Starts empty rather than null, so getAutoCompleteData always returns a list.
        this.autoCompleteData = CollectionsKt.emptyList();
    }

    @Override
    public final void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus closes the list, and gaining focus filters the current text again, so the
        // list can reopen with the current matches.
        if (!focused) {
            ListPopupWindow popupWindow = this.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        } else {
            Filter filter = this.filter;
            if (filter != null) {
                filter.filter(getText(), this);
            }
        }
    }

    private final void setupPopupWindow(ListPopupWindow popupWindow) {
        popupWindow.setOnItemClickListener(new DropdownItemClickListener(this, popupWindow));
    }

    /**
     * An empty list clears all popup state. A non-empty list gets a fresh adapter and filter, and
     * either reuses the existing popup or creates one anchored to this field. The item click
     * listener is bound again each time.
     */
    public final void setAutoCompleteData(List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.autoCompleteData = value;
        if (value.isEmpty()) {
            if (this.popupWindow != null && this.popupWindow.isShowing()) {
                this.popupWindow.dismiss();
            }
            this.popupWindow = null;
            this.filter = null;
            this.filterText = null;
            return;
        }
        ArrayAdapter adapter = new ArrayAdapter(getContext(), R.layout.auto_complete_list_item, this.autoCompleteData);
        this.filter = adapter.getFilter();
        if (this.popupWindow != null) {
            ListPopupWindow popupWindow = this.popupWindow;
            popupWindow.setAdapter(adapter);
            ListPopupWindow popupWindow2 = this.popupWindow;
            Intrinsics.checkNotNull(popupWindow2);
            setupPopupWindow(popupWindow2);
            return;
        }
        // The popup takes its look from the theme's listPopupWindowStyle attribute.
        ListPopupWindow popupWindow3 = new ListPopupWindow(getContext(), null, R.attr.listPopupWindowStyle, 0);
        // anchor the popup to this field
        popupWindow3.setAnchorView(this);
        // Being non-modal lets touches outside the list still reach the field and the rest of the
        // screen.
        popupWindow3.setModal(false);
        // Mode 1 is ListPopupWindow.INPUT_METHOD_NEEDED, which keeps the soft keyboard usable
        // while the list is open.
        popupWindow3.setInputMethodMode(1);
        popupWindow3.setAdapter(adapter);
        this.popupWindow = popupWindow3;
        setupPopupWindow(popupWindow3);
    }

    // The value last picked from the list (DropdownItemClickListener), kept as filterText.
    public final String getInitialValue() {
        return this.filterText;
    }

    public final void setInitialValue(String value) {
        this.filterText = value;
    }

    public final List<String> getAutoCompleteData() {
        return this.autoCompleteData;
    }

    @Override
    public final void onFilterComplete(int count) {
        // Example: 3 matches for text "ab" with filterText "abc" show the list if it is not
        // already showing. 0 matches, or text equal to filterText, dismiss it if it is showing.
        boolean showDropDown = count > 0;
        boolean shouldDismiss = true;
        if (showDropDown) {
            Editable text = getText();
            if (!Intrinsics.areEqual(text == null ? null : text.toString(), this.filterText)) {
                ListPopupWindow popupWindow = this.popupWindow;
                if (popupWindow == null || popupWindow.isShowing()) {
                    return;
                }
                // The input mode is set again before show, keeping the keyboard in use each time
                // the list opens.
                popupWindow.setInputMethodMode(1);
                popupWindow.show();
                return;
            }
        }
        ListPopupWindow popupWindow2 = this.popupWindow;
        if (popupWindow2 == null || !popupWindow2.isShowing()) {
            shouldDismiss = false;
        }
        if (shouldDismiss) {
            popupWindow2.dismiss();
        }
    }
}
