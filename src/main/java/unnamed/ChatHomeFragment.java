/*
 * Shows a talk's chat as a tab pager: a public-chat page always, plus a trainer-chat page unless
 * the talk settings disable attendee chat with trainers, in which case the tab strip is hidden and
 * a participants-only banner is shown. The adapter passes the talk id to every ChatFragment page
 * it builds. Both view models are resolved against the hosting activity: the presentation view
 * model receives the current-screen name, and the shared chat view model supplies unread indicator
 * flows that drive hidden-by-default tab badges, collected in the view lifecycle scope.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import com.google.android.material.badge.BadgeDrawable;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zoho.showtime.viewer.model.broadcast.SessionSettings;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.flow.FlowKt;

public final class ChatHomeFragment extends BaseNetworkFragment {

   public static final Companion Companion = new Companion();
   /**
    * Store, extras and factory all come from requireActivity, so this is the activity's
    * PresentationViewModel, shared with any other fragment that resolves it against the activity.
    */
   public final ViewModelLazy homeViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PresentationViewModel.class),
      new ActivityViewModelStoreProvider(this), new ActivityDefaultExtrasProvider(this), new ActivityViewModelFactoryProvider(this));
   /**
    * ParentViewModelStoreProvider and its two siblings also call requireActivity, so this
    * ChatSharedViewModel lives in the activity's store too; the indicator flows read in
    * onViewCreated come from that shared instance.
    */
   public final ViewModelLazy chatViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChatSharedViewModel.class),
      new ParentViewModelStoreProvider(this), new ParentDefaultExtrasProvider(this), new ParentViewModelFactoryProvider(this));
   /**
    * Only read in onViewCreated, after arguments are set; requireArguments throws when the
    * fragment has none.
    */
   public final LazyValue talkIdLazy$delegate;

   public ChatHomeFragment() {
      // Reads the talk id from the fragment arguments on first access
      final class TalkIdInitializer extends Lambda implements CompletionCallback {
         public TalkIdInitializer() {
            super(0);
         }

         @Override
         public final Object onComplete() {
            String talkId = ChatHomeFragment.this.requireArguments().getString("extra_talk_id");
            // A missing extra_talk_id fails here, at first read, instead of passing null into the
            // pager adapter and every ChatFragment's arguments.
            Intrinsics.checkNotNull(talkId);
            return talkId;
         }
      }
      TalkIdInitializer initializer = new TalkIdInitializer();
      talkIdLazy$delegate = new LazyValue<>(initializer);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Turns the options menu on and invalidates it while the fragment is added and visible
      setHasOptionsMenu(true);

      // The binding is kept in no field; onViewCreated recovers it with
      // DataBindingUtil.getBinding(view), which works only because this method returns the
      // binding's own root.
      View root = ((FragmentChatHomeBinding) DataBindingUtil.inflate(inflater, com.zoho.showtime.viewer.R.layout.fragment_chat_home, container, false,
            null)).getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "inflate(inflater, container, false).root");
      return root;
   }

   @Override
   public final void setUserVisibleHint(boolean visible) {
      super.setUserVisibleHint(visible);
      // Shown, the tab is the current screen ("chat_home"), as the polls and people tabs name theirs.
      if (visible) {
         ((PresentationViewModel) this.homeViewModel$delegate.getValue()).viewPresentationEvent.setValue("chat_home");
      }

   }

   /** Shown, the tab names itself (setUserVisibleHint) and the current chat page's messages are seen (ChatFragment.updateUnread). */
   @Override
   public final void onHiddenChanged(boolean hidden) {
      super.onHiddenChanged(hidden);
      setUserVisibleHint(!hidden);
      // Each child fragment is cast to ChatFragment; getItem only creates ChatFragment pages, and
      // a child of any other type in this manager would make the cast throw ClassCastException.
      for (Fragment page : getChildFragmentManager().getFragments()) {
         ((ChatFragment) page).updateUnread();
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      ViewDataBinding viewBinding = DataBindingUtil.getBinding(view);
      Intrinsics.checkNotNull(viewBinding);
      FragmentChatHomeBinding binding = (FragmentChatHomeBinding) viewBinding;
      SessionSettings settings = (SessionSettings) TalkState.talkSettings.getValue();
      // Null settings count as trainer chat enabled; only a settings object whose disable flag is
      // true removes the trainer tab and switches to the banner layout.
      boolean trainerChatEnabled = !(settings != null && settings.getDisableAttendeeChatWithTrainers());

      List tabs;
      // Position 0 is always the public tab and position 1, when present, the trainer tab;
      // getTabAt(0), getTabAt(1), the labels and both badges below depend on this order.
      if (trainerChatEnabled) {
         ChatHomeFragment.ChatTab[] tabArray = new ChatHomeFragment.ChatTab[2];
         String publicTitle = this.getString(com.zoho.showtime.viewer.R.string.chat_header);
         Intrinsics.checkNotNullExpressionValue(publicTitle, "getString(R.string.chat_header)");
         tabArray[0] = new ChatHomeFragment.ChatTab.PublicChatTab(publicTitle);
         String trainerTitle = this.getString(com.zoho.showtime.viewer.R.string.chat_with_trainer);
         Intrinsics.checkNotNullExpressionValue(trainerTitle, "getString(R.string.chat_with_trainer)");
         tabArray[1] = new ChatHomeFragment.ChatTab.TrainerChatTab(trainerTitle);
         tabs = CollectionsKt.listOf(tabArray);
      } else {
         String publicTitle = this.getString(com.zoho.showtime.viewer.R.string.chat_header);
         Intrinsics.checkNotNullExpressionValue(publicTitle, "getString(R.string.chat_header)");
         tabs = CollectionsKt.listOf(new ChatHomeFragment.ChatTab.PublicChatTab(publicTitle));
      }

      TabLayout tabLayout = binding.chatTabLayout;
      Intrinsics.checkNotNullExpressionValue(tabLayout, "chatTabLayout");
      if (trainerChatEnabled) {
         ViewVisibilityKt.show(tabLayout);
      } else {
         ViewVisibilityKt.hide(tabLayout);
      }

      // Banner and tab strip are shown in opposite cases: with a single public page there is
      // nothing to switch between, so the tabs give way to the banner.
      FrameLayout banner = binding.chatOnlyForParticipantsBanner;
      Intrinsics.checkNotNullExpressionValue(banner, "chatOnlyForParticipantsBanner");
      if (trainerChatEnabled) {
         ViewVisibilityKt.hide(banner);
      } else {
         ViewVisibilityKt.show(banner);
      }

      FragmentManager fragmentManager = this.getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
      String talkId = (String) this.talkIdLazy$delegate.getValue();
      Intrinsics.checkNotNullExpressionValue(talkId, "talkId");
      ChatHomeFragment.ChatPagerAdapter adapter = new ChatHomeFragment.ChatPagerAdapter(fragmentManager, talkId, tabs);
      // Set up before setAdapter; with its default auto-refresh the TabLayout rebuilds its tabs
      // from getPageTitle when the adapter arrives, so getTabAt below finds one tab per ChatTab.
      binding.chatTabLayout.setupWithViewPager(binding.viewPager);
      binding.viewPager.setAdapter(adapter);
      // The pages start with the tab, hidden as it may be, so that they mark the chats that come (ChatFragment.updateUnread).
      adapter.startUpdate(binding.viewPager);
      // Calls instantiateItem for every position, from 0 to 1 or 2.
      for (int i = 0; i < tabs.size(); i++) {
         adapter.instantiateItem(binding.viewPager, i);
      }
      // finishUpdate commits the fragment transaction the instantiateItem calls opened, so the
      // pages are added right away.
      adapter.finishUpdate(binding.viewPager);
      TabLayout.Tab publicTab = binding.chatTabLayout.getTabAt(0);
      // Tab 0 exists in both layouts; tab 1 is null when trainer chat is disabled, which the
      // trainerTab and trainerBadge null checks handle.
      Intrinsics.checkNotNull(publicTab);
      TabLayout.Tab trainerTab = binding.chatTabLayout.getTabAt(1);
      // Labels are set again from the same string resources the ChatTab titles were read from.
      publicTab.setText(com.zoho.showtime.viewer.R.string.chat_header);
      if (trainerTab != null) {
         trainerTab.setText(com.zoho.showtime.viewer.R.string.chat_with_trainer);
      }

      ViewPager viewPager = binding.viewPager;
      ChatPageChangeListener pageChangeListener = new ChatPageChangeListener(this, binding);
      // Registers the page change listener directly on the pager's listener list
      viewPager.addOnPageChangeListener(pageChangeListener);
      Context context = binding.getRoot().getContext();
      Intrinsics.checkNotNullExpressionValue(context, "root.context");
      // Badge color comes from the vm_scheme_color theme attribute, resolved against the root
      // view's context.
      int badgeColor = ThemeAttrResolver.resolveColor(com.zoho.showtime.viewer.R.attr.vm_scheme_color, context);
      BadgeDrawable publicBadge = publicTab.getOrCreateBadge();
      // Badges start hidden; the collectors launched below get the badge they update.
      publicBadge.setVisible(false);
      publicBadge.setBackgroundColor(badgeColor);
      BadgeDrawable trainerBadge;
      // getOrCreateBadge does not return null, so trainerBadge is null only without a trainer tab,
      // and that null also skips the trainer indicator flow below.
      if (trainerTab != null && (trainerBadge = trainerTab.getOrCreateBadge()) != null) {
         trainerBadge.setVisible(false);
         trainerBadge.setBackgroundColor(badgeColor);
      } else {
         trainerBadge = null;
      }

      CombinedFlow2 publicIndicator = ((ChatSharedViewModel) this.chatViewModel$delegate.getValue()).publicChatIndicator;
      IndicatorCollector publicCollector = new IndicatorCollector(publicBadge, null);
      OnEachFlow publicFlow = new OnEachFlow(publicIndicator, publicCollector);
      LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
      Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");
      // Launched in the view lifecycle scope, so collection is cancelled when the view is
      // destroyed and started afresh by the next onViewCreated, without collectors piling up
      // across view recreations.
      FlowKt.launchIn(publicFlow, LifecycleOwnerKt.getLifecycleScope(lifecycleOwner));
      if (trainerBadge != null) {
         CombinedFlow2 trainerIndicator = ((ChatSharedViewModel) this.chatViewModel$delegate.getValue()).trainerChatIndicator;
         TrainerChatIndicatorCollector trainerCollector = new TrainerChatIndicatorCollector(trainerBadge, null);
         OnEachFlow trainerFlow = new OnEachFlow(trainerIndicator, trainerCollector);
         LifecycleOwner trainerLifecycleOwner = this.getViewLifecycleOwner();
         Intrinsics.checkNotNullExpressionValue(trainerLifecycleOwner, "viewLifecycleOwner");
         FlowKt.launchIn(trainerFlow, LifecycleOwnerKt.getLifecycleScope(trainerLifecycleOwner));
      }

   }

   @Override
   public final String getSubscriberKey() {
      // Fixed key, the same for every instance of this fragment.
      return "ChatHomeFragment";
   }

   /**
    * Tab model for the pager: getItem maps PublicChatTab to ChatType.Public and TrainerChatTab to
    * ChatType.Trainer, and any other subclass makes it throw NoWhenBranchMatchedException.
    */
   public abstract static class ChatTab {
      public final String title;

      public ChatTab(String title) {
         this.title = title;
      }

      public String getTitle() {
         return title;
      }

      public static final class PublicChatTab extends ChatHomeFragment.ChatTab {
         /**
          * Subclass copy of the title, set to the same string as the base field; equals, hashCode,
          * toString and getTitle all read this copy.
          */
         public final String title;

         /**
          * Equal only to another PublicChatTab with an equal title; a TrainerChatTab with the same
          * title is not equal.
          */
         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof ChatHomeFragment.ChatTab.PublicChatTab)) {
               return false;
            }
            ChatHomeFragment.ChatTab.PublicChatTab tab = (ChatHomeFragment.ChatTab.PublicChatTab) other;
            if (!Intrinsics.areEqual(title, tab.title)) {
               return false;
            }
            return true;
         }

         /**
          * Throws on a null title; onViewCreated null-checks each title before building a tab.
          */
         @Override
         public final int hashCode() {
            return title.hashCode();
         }

         @Override
         public final String toString() {
            return StringFormatterEx.finish(StringBuilders.withPrefix("PublicChat(title="), title, ')');
         }

         public PublicChatTab(String title) {
            super(title);
            this.title = title;
         }

         @Override
         public final String getTitle() {
            return title;
         }
      }

      public static final class TrainerChatTab extends ChatHomeFragment.ChatTab {
         public final String title;

         /**
          * Same title-only equality as PublicChatTab, limited to TrainerChatTab instances.
          */
         @Override
         public final boolean equals(Object other) {
            if (this == other) {
               return true;
            }
            if (!(other instanceof ChatHomeFragment.ChatTab.TrainerChatTab)) {
               return false;
            }
            ChatHomeFragment.ChatTab.TrainerChatTab tab = (ChatHomeFragment.ChatTab.TrainerChatTab) other;
            if (!Intrinsics.areEqual(title, tab.title)) {
               return false;
            }
            return true;
         }

         @Override
         public final int hashCode() {
            return title.hashCode();
         }

         @Override
         public final String toString() {
            return StringFormatterEx.finish(StringBuilders.withPrefix("TrainerChat(title="), title, ')');
         }

         public TrainerChatTab(String title) {
            super(title);
            this.title = title;
         }

         @Override
         public final String getTitle() {
            return title;
         }
      }
   }

   /**
    * FragmentPagerAdapter tags each page with its position in the child manager and reuses a page
    * it finds there, so getItem runs only for positions with no fragment yet.
    */
   public static final class ChatPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
      public final String talkId;
      public final List<ChatHomeFragment.ChatTab> tabs;

      public ChatPagerAdapter(FragmentManager fragmentManager, String talkId, List<? extends ChatHomeFragment.ChatTab> tabs) {
         super(fragmentManager);
         this.talkId = talkId;
         this.tabs = (List<ChatHomeFragment.ChatTab>) tabs;
      }

      @Override
      public final Fragment getItem(int position) {
         // Example: with both tabs present, position 1 is the TrainerChatTab, so the new
         // ChatFragment gets the talk id under extra_talk_id and ChatType.Trainer's value under
         // extra_chat_type.
         ChatHomeFragment.ChatTab tab = tabs.get(position);
         ChatType chatType;
         if (tab instanceof ChatHomeFragment.ChatTab.PublicChatTab) {
            chatType = ChatType.Public;
         } else {
            if (!(tab instanceof ChatHomeFragment.ChatTab.TrainerChatTab)) {
               throw new NoWhenBranchMatchedException();
            }
            chatType = ChatType.Trainer;
         }
         String fragmentTalkId = talkId;
         Intrinsics.checkNotNullParameter(fragmentTalkId, "talkId");
         Fragment fragment = new ChatFragment();
         Bundle bundle = new Bundle();
         bundle.putString("extra_talk_id", fragmentTalkId);
         bundle.putString("extra_chat_type", chatType.value);
         fragment.setArguments(bundle);
         return fragment;
      }

      @Override
      public final int getCount() {
         // One page per tab: 2 with trainer chat enabled, otherwise 1.
         return tabs.size();
      }

      @Override
      public final CharSequence getPageTitle(int position) {
         // These titles are what the TabLayout first shows, before onViewCreated sets the labels
         // again.
         return tabs.get(position).getTitle();
      }
   }

   public static final class Companion {}
}
