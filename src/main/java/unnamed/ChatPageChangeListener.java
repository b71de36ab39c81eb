package unnamed;

import androidx.viewpager.widget.ViewPager;

/**
 * The chat home's pager listener: moving to the other chat tab closes the keyboard that the
 * previous tab's message box opened.
 */
public final class ChatPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ChatHomeFragment fragment;
    public final FragmentChatHomeBinding binding;

    public ChatPageChangeListener(ChatHomeFragment fragment, FragmentChatHomeBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onPageSelected(int position) {
        ExtensionUtilsKt.hideKeyboard(binding.getRoot());
    }
}
