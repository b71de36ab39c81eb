package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

/** The talk picker sheet's layout (talk_select_bottom_sheet): its title over the list of talks. */
public class TalkSelectBottomSheetBinding extends PlainLayoutBinding {
    public final TextView title;
    public final RecyclerView talkList;

    public TalkSelectBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        this.title = root.findViewById(R.id.title);
        this.talkList = root.findViewById(R.id.talk_list);
    }
}
