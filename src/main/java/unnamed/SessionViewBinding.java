/*
 * Abstract data binding for a session screen that keeps references to its layout's views. The
 * constructor passes the owner object, the root view and DEFAULT_INDEX to ViewDataBinding, then
 * stores each child view in a final field. Subclasses get direct, typed access to the cards,
 * lists, texts, input field, buttons and refresh container without looking views up by id.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class SessionViewBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static initializer and passed as the third argument to the ViewDataBinding
     * constructor.
     */
    public static final int DEFAULT_INDEX;
    public final LinearLayout linearLayout;
    public final CardView cardView;
    public final ConstraintLayout constraintLayout;
    public final TextView titleText;
    public final ConstraintLayout nestedConstraintLayout;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;
    public final FrameLayout frameLayout;
    public final RelativeLayout relativeLayout;
    public final TextView emptyText;
    public final EditText editText;
    public final TextView statusText;
    public final FloatingActionButton fab;
    public final ImageButton closeButton;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView countText;

    static {
        DEFAULT_INDEX = 0;
    }

    public SessionViewBinding(
        Object obj,
        View view,
        LinearLayout linearLayout2,
        CardView cardView2,
        ConstraintLayout constraintLayout,
        TextView textView,
        ConstraintLayout constraintLayout2,
        TextView textView2,
        RecyclerView recyclerView,
        FrameLayout frameLayout,
        RelativeLayout relativeLayout,
        TextView textView3,
        EditText editText,
        TextView textView4,
        FloatingActionButton floatingActionButton,
        ImageButton imageButton,
        SwipeRefreshLayout swipeRefreshLayout,
        TextView textView5
    ) {
        // The five TextView arguments land, in order, in titleText, subtitleText, emptyText,
        // statusText and countText. The two ConstraintLayouts go to constraintLayout, then
        // nestedConstraintLayout. Arguments of the same type must follow this order, because
        // swapping them compiles but binds the wrong view.
        super(obj, view, DEFAULT_INDEX);
        this.linearLayout = linearLayout2;
        this.cardView = cardView2;
        this.constraintLayout = constraintLayout;
        this.titleText = textView;
        this.nestedConstraintLayout = constraintLayout2;
        this.subtitleText = textView2;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.relativeLayout = relativeLayout;
        this.emptyText = textView3;
        this.editText = editText;
        this.statusText = textView4;
        this.fab = floatingActionButton;
        this.closeButton = imageButton;
        this.swipeRefresh = swipeRefreshLayout;
        this.countText = textView5;
    }
}
