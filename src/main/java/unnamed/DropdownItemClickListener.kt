package unnamed

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.ListPopupWindow
import com.zoho.showtime.viewer.view.custom.AutoCompleteTextInputEditText

/**
 * Listener to handle the click on autocomplete dropdown values.
 *
 * @param[editText] The text field that receives the selected value
 * @param[popupWindow] The popup window
 *
 * @property[editText] The text field that receives the selected value
 * @property[popupWindow] The popup window
 *
 */
internal class DropdownItemClickListener(
    private val editText: AutoCompleteTextInputEditText,
    private val popupWindow: ListPopupWindow
) : AdapterView.OnItemClickListener {

    override fun onItemClick(
        parent: AdapterView<*>,
        view: View,
        position: Int,
        id: Long
    ) {
        // The cast throws ClassCastException unless the adapter's items are Strings.
        editText.initialValue = parent.adapter
            .getItem(position) as String
        editText.setText(editText.initialValue)
        popupWindow.dismiss()

        // Puts the cursor after the chosen value, because setText resets the selection; the !!
        // throws if the text is null.
        editText.setSelection(editText.text!!.length)
    }
}
