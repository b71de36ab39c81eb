/*
 * A binding over PlainLayoutBinding that looks up the chat tab strip, its view pager and the
 * participants-only banner in the inflated root by id.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.showtime.viewer.R;

/** The chat tab's layout (fragment_chat_home): the public and trainer tabs, their pager, the participants-only banner. */
public class FragmentChatHomeBinding extends PlainLayoutBinding {
    public final TabLayout chatTabLayout;
    public final ViewPager viewPager;
    public final FrameLayout chatOnlyForParticipantsBanner;

    public FragmentChatHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the root lacks an id, so these fields are null for a root
        // from another layout.
        this.chatTabLayout = root.findViewById(R.id.chat_tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.chatOnlyForParticipantsBanner = root.findViewById(R.id.chat_only_for_participants_banner);
    }
}
