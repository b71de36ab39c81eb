/*
 * Inserts received content into a TextView's editable text: the first non-null item replaces the
 * current selection, and each later item is added at the selection end after a newline. Items are
 * taken as plain text when bit 1 of the flags is set and as styled text otherwise. Content that
 * passes the value-2 check is handed back unchanged; all other content is reported fully consumed
 * by returning null.
 */
package unnamed;
import android.view.OnReceiveContentListener;
import androidx.core.view.ContentInfoCompat;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public final class ContentReceiver implements OnReceiveContentListener {
   @Override
   public final ContentInfoCompat onReceiveContent(View view, ContentInfoCompat contentInfo) {
      // Level 3 is Log.DEBUG, so the message is only built when debug logging is enabled for the
      // ReceiveContent tag.
      if (Log.isLoggable("ReceiveContent", 3)) {
         StringBuilder message = new StringBuilder();
         message.append("onReceive: ");
         message.append(contentInfo);
         Log.d("ReceiveContent", message.toString());
      }

      // Content from source 2 is handed back unconsumed
      if (contentInfo.a.d() == 2) {
         return contentInfo;
      } else {
         ClipData clip = contentInfo.a.a();
         int flags = contentInfo.a.b();
         // Both casts assume an editable TextView; any other view, or text that is not Editable,
         // throws ClassCastException.
         TextView textView = (TextView) view;
         Editable text = (Editable) textView.getText();
         Context context = textView.getContext();
         int itemCount = clip.getItemCount();
         boolean replaced = false;

         for(int index = 0; index < itemCount; index++) {
            ClipData.Item item = clip.getItemAt(index);
            CharSequence itemText;
            // Flag 1 asks for plain text without spans
            if ((flags & 1) != 0) {
               itemText = item.coerceToText(context);
               CharSequence plainText = itemText;
               // toString drops the spans of Spanned text, leaving only the characters.
               if (itemText instanceof Spanned) {
                  plainText = itemText.toString();
               }

               itemText = plainText;
            } else {
               itemText = item.coerceToStyledText(context);
            }

            if (itemText != null) {
               if (!replaced) {
                  // Selection ends can come reversed, or -1 when there is none; min, max and the
                  // clamp to 0 give an ordered range. Example: start 7 and end 3 become replace(3,
                  // 7), and -1 for both becomes an insert at 0.
                  int selectionStart = Selection.getSelectionStart(text);
                  int selectionEnd = Selection.getSelectionEnd(text);
                  int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                  int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                  // Collapsing the selection to the end first leaves the cursor after the replaced
                  // text, where the later items are inserted through getSelectionEnd.
                  Selection.setSelection(text, end);
                  text.replace(start, end, itemText);
                  replaced = true;
               } else {
                  // Newline, then item, each at the current selection end, so items keep their
                  // clip order.
                  text.insert(Selection.getSelectionEnd(text), "\n");
                  text.insert(Selection.getSelectionEnd(text), itemText);
               }
            }
         }

         // Null tells the caller nothing is left to handle, even when every item coerced to null
         // and no text changed.
         return null;
      }
   }
}
