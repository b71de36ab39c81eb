/*
 * Turns an Android layout resource id and an inflated root view into the matching generated
 * binding object. A static table maps each R.layout id to a local number from 1 to 64.
 * createBinding and createBindingForViews look that number up and check that the root view's tag
 * names the expected layout. They then construct the binding class for that number over the view
 * or views. A layout absent from the table yields null, and getChildMappers supplies the one extra
 * mapper the data binding library can consult for such layouts. Because dispatch is by number,
 * each number put in the table must match a case label in the methods below.
 */
package com.zoho.showtime.viewer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityAfterSessionHandoutsBinding;
import unnamed.ChatRetryItemBinding;
import unnamed.PrivacyPolicyBinding;
import unnamed.SettingsBinding;
import unnamed.PreviewQuestionListItemBinding;
import androidx.databinding.DataBindingComponent;
import unnamed.HandoutsListBinding;
import unnamed.SessionRegistrationBinding;
import unnamed.TabsScreenBinding2;
import unnamed.CheckBoxBinding;
import unnamed.RefundPolicyBottomSheetBinding;
import unnamed.ViewPresentationDetailsBinding;
import unnamed.MaterialRenderingBinding;
import unnamed.ChatItemReceivedBinding;
import unnamed.VideoZoomBindingImpl;
import unnamed.FillInBlankBindingImpl;
import unnamed.CheckboxAnswerBinding;
import unnamed.ActivityTestHostBinding;
import unnamed.NoNetworkLayoutBinding;
import unnamed.ChatItemReceivedConsecutiveBinding;
import unnamed.FragmentTestResultBinding;
import unnamed.RecyclerViewBinding;
import unnamed.RecordedVideoBinding;
import unnamed.TalkSelectBottomSheetBinding;
import unnamed.PresentationActivityBinding;
import unnamed.ChatItemBinding;
import unnamed.FragmentTestSingleChoiceBinding;
import unnamed.TestQuestionListItemBinding;
import unnamed.VideoFeedPageViewBinding;
import unnamed.SessionTimeItemBinding;
import com.zoho.showtime.viewer.databinding.DialogAskQuestionBinding;
import unnamed.LayoutBindingImpl;
import unnamed.ControlsBinding;
import unnamed.FragmentMaterialListBinding;
import unnamed.ActivitySessionDetailsBinding;
import unnamed.InflateToolbarBinding;
import unnamed.FirstSecondBinding;
import unnamed.FullScreenSlideDetailsBinding;
import unnamed.VideoFeedPageViewPortraitConstraintsBinding;
import unnamed.PublishControlsBinding2;
import unnamed.PopupBinding;
import unnamed.ViewSessionBinding;
import unnamed.MaterialListItemBinding;
import unnamed.MediaPermissionDialogBinding;
import unnamed.VideoFeedViewPagerBinding;
import unnamed.InviteBinding;
import unnamed.PresentationThumbnailListBinding;
import unnamed.FragmentPeopleBinding;
import unnamed.FragmentChatHomeBinding;
import unnamed.FragmentPresentationBinding;
import com.zoho.showtime.viewer.databinding.MaterialPresentationViewBinding;
import unnamed.CountdownBinding;
import unnamed.FragmentChatListBinding;
import unnamed.FragmentPreviewTestBinding;
import unnamed.RadioItemBinding;
import unnamed.HandoutItemBinding;
import unnamed.EvaluationFormBinding;
import com.zoho.showtime.viewer.databinding.FragmentQuestionHomeBinding;
import unnamed.ScheduleFormBinding;
import unnamed.TestSingleChoiceReadOnlyItemBinding;
import unnamed.FragmentBinding;
import unnamed.QuestionResultItemDialogBinding;
import unnamed.TestStartBinding;
import unnamed.BindingMapper;
import androidx.databinding.DataBinderMapper;
import unnamed.QuestionsActivityBinding;

/**
 * Has no instance fields; all lookup state is the static table, so any instance gives the same
 * answer for the same arguments.
 */
public class DataBinderMapperImpl extends BindingMapper {
  /**
   * Keyed by R.layout resource id and valued with the local number the switch statements dispatch
   * on. SparseIntArray.get returns 0 for a key that was never put, so the numbers start at 1 and
   * zero stands for a layout this mapper does not know.
   */
  public static final android.util.SparseIntArray LAYOUT_IDS = new android.util.SparseIntArray(63);

  static {
    // The numbers are plain keys and need not follow the order of layout names. Each must be
    // unique and must appear as a case label in createBinding. For example, activity_settings is
    // registered as 64, so (64 - 1) / 50 = 1 sends it to the second block there.
    LAYOUT_IDS.put(R.layout.activity_after_session_handouts, 1);
    LAYOUT_IDS.put(R.layout.activity_guest_registration, 2);
    LAYOUT_IDS.put(R.layout.activity_material_listing, 3);
    LAYOUT_IDS.put(R.layout.activity_material_viewer, 4);
    LAYOUT_IDS.put(R.layout.activity_presentation_home, 5);
    LAYOUT_IDS.put(R.layout.activity_session_details, 6);
    LAYOUT_IDS.put(R.layout.activity_session_registration, 7);
    LAYOUT_IDS.put(R.layout.activity_test_host, 8);
    LAYOUT_IDS.put(R.layout.activity_video_player, 9);
    LAYOUT_IDS.put(R.layout.audio_video_controls, 10);
    LAYOUT_IDS.put(R.layout.chat_item_received, 11);
    LAYOUT_IDS.put(R.layout.chat_item_received_consecutive, 12);
    LAYOUT_IDS.put(R.layout.chat_item_sent, 13);
    LAYOUT_IDS.put(R.layout.chat_retry_item, 14);
    LAYOUT_IDS.put(R.layout.cn_privacy_policy, 15);
    LAYOUT_IDS.put(R.layout.dialog_ask_question, 16);
    LAYOUT_IDS.put(R.layout.dialog_notes, 17);
    LAYOUT_IDS.put(R.layout.fragment_chat_home, 18);
    LAYOUT_IDS.put(R.layout.fragment_chat_list, 19);
    LAYOUT_IDS.put(R.layout.fragment_during_session_test, 20);
    LAYOUT_IDS.put(R.layout.fragment_during_session_test_questions, 21);
    LAYOUT_IDS.put(R.layout.fragment_handouts_list, 22);
    LAYOUT_IDS.put(R.layout.fragment_material_list, 23);
    LAYOUT_IDS.put(R.layout.fragment_password, 24);
    LAYOUT_IDS.put(R.layout.fragment_people, 25);
    LAYOUT_IDS.put(R.layout.fragment_presentation, 26);
    LAYOUT_IDS.put(R.layout.fragment_preview_test, 27);
    LAYOUT_IDS.put(R.layout.fragment_question_home, 28);
    LAYOUT_IDS.put(R.layout.fragment_test_fill_in_blank, 29);
    LAYOUT_IDS.put(R.layout.fragment_test_result, 30);
    LAYOUT_IDS.put(R.layout.fragment_test_single_choice, 31);
    LAYOUT_IDS.put(R.layout.full_screen_slide_details, 32);
    LAYOUT_IDS.put(R.layout.handout_item, 33);
    LAYOUT_IDS.put(R.layout.inflate_custom_toolbar, 34);
    LAYOUT_IDS.put(R.layout.inflate_toolbar, 35);
    LAYOUT_IDS.put(R.layout.material_list_item, 36);
    // Layouts 37, 40, 41, 55, 57, 58 and 62 are the ones whose bindings are built from a View
    // array. Each of them needs a case in createBindingForViews as well as in createBinding, or
    // multi-view inflation of that layout returns null.
    LAYOUT_IDS.put(R.layout.material_presentation_view, 37);
    LAYOUT_IDS.put(R.layout.media_permission_dialog, 38);
    LAYOUT_IDS.put(R.layout.no_network_layout, 39);
    LAYOUT_IDS.put(R.layout.presentation_thumbnail_item, 40);
    LAYOUT_IDS.put(R.layout.presentation_thumbnail_list, 41);
    LAYOUT_IDS.put(R.layout.preview_question_list_item, 42);
    LAYOUT_IDS.put(R.layout.question_result_item_dialog, 43);
    LAYOUT_IDS.put(R.layout.refund_policy_bottom_sheet, 44);
    LAYOUT_IDS.put(R.layout.remote_connection_status, 45);
    LAYOUT_IDS.put(R.layout.session_evaluation_form_layout, 46);
    LAYOUT_IDS.put(R.layout.talk_select_bottom_sheet, 47);
    LAYOUT_IDS.put(R.layout.talk_select_item, 48);
    LAYOUT_IDS.put(R.layout.test_multi_choice_item, 49);
    LAYOUT_IDS.put(R.layout.test_multi_choice_read_only_item, 50);
    LAYOUT_IDS.put(R.layout.test_question_list_bottom_sheet, 51);
    LAYOUT_IDS.put(R.layout.test_question_list_item, 52);
    LAYOUT_IDS.put(R.layout.test_single_choice_radio_item, 53);
    LAYOUT_IDS.put(R.layout.test_single_choice_read_only_item, 54);
    LAYOUT_IDS.put(R.layout.test_start, 55);
    LAYOUT_IDS.put(R.layout.timer_separate, 56);
    LAYOUT_IDS.put(R.layout.trainer_material_view, 57);
    LAYOUT_IDS.put(R.layout.video_feed_page_view, 58);
    LAYOUT_IDS.put(R.layout.video_feed_page_view_landscape_constraints, 59);
    LAYOUT_IDS.put(R.layout.video_feed_page_view_portrait_constraints, 60);
    LAYOUT_IDS.put(R.layout.video_feed_view_pager, 61);
    LAYOUT_IDS.put(R.layout.video_view_container, 62);
    LAYOUT_IDS.put(R.layout.view_presentation_details, 63);
    // Registered last and out of name order; its case therefore lives in the second dispatch block
    // of createBinding, not among the other activity layouts.
    LAYOUT_IDS.put(R.layout.activity_settings, 64);
  }

  /**
   * Builds a new list on every call, so callers may hold or change it without affecting later
   * calls.
   */
  @Override
  public final List<DataBinderMapper> getChildMappers() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper from the androidx data binding library; the library can ask it for
    // layouts that LAYOUT_IDS does not contain.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves layoutId through LAYOUT_IDS, then picks a block of fifty numbers and a case inside
   * it. Returns null when the id is not registered. It throws when the id is known but the root
   * view has no tag, or has a tag naming a different layout. A view that does not come from the
   * requested layout therefore fails at once instead of being bound.
   */
  @Override
  public final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unregistered id gives 0 here, the SparseIntArray default, so the tag is never read and
    // the method goes straight to the final return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the id is known to be ours; views of unregistered layouts are
      // never required to carry a tag.
      final Object tag = view.getTag();
      // A known layout with no tag is treated as a broken view, not as an unknown layout, hence an
      // exception instead of a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in blocks of 50
      int versionId = (localizedLayoutId - 1) / 50;
      // Worked numbers: 1 gives 0 / 50 = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 64
      // gives 63 / 50 = 1. Integer division truncates, so 1..50 land in case 0 and 51..64 in case
      // 1. With the table ending at 64, no other block value arises.
      switch(versionId) {
        case 0: {
          // Within a block, the local number selects one binding class. equals is called on the
          // string literal, so the tag may be any Object, and only an exactly equal String passes.
          switch(localizedLayoutId) {
            case 1: {
              // The tag must spell layout/ followed by the layout name and _0 for the layout
              // registered under this number. Any other value, including the tag of another
              // registered layout, reaches the throw below.
              if ("layout/activity_after_session_handouts_0".equals(tag)) {
                return new ActivityAfterSessionHandoutsBinding(bindingComponent, view);
              }
              // The message names the expected layout and echoes the received tag, so a wrong view
              // and a wrong layoutId can be told apart from the log.
              throw new IllegalArgumentException("The tag for activity_after_session_handouts is invalid. Received: " + tag);
            }
            case 2: {
              if ("layout/activity_guest_registration_0".equals(tag)) {
                // The class built need not share the layout's name; only the table number and this
                // case decide which class a layout gets.
                return new ScheduleFormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_guest_registration is invalid. Received: " + tag);
            }
            case 3: {
              if ("layout/activity_material_listing_0".equals(tag)) {
                return new TabsScreenBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_material_listing is invalid. Received: " + tag);
            }
            case 4: {
              if ("layout/activity_material_viewer_0".equals(tag)) {
                return new MaterialRenderingBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_material_viewer is invalid. Received: " + tag);
            }
            case 5: {
              if ("layout/activity_presentation_home_0".equals(tag)) {
                return new PresentationActivityBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_presentation_home is invalid. Received: " + tag);
            }
            case 6: {
              if ("layout/activity_session_details_0".equals(tag)) {
                // This binding is built from the view alone, and bindingComponent is not passed
                // on; layouts 7, 28 and 44 are handled the same way.
                return new ActivitySessionDetailsBinding(view);
              }
              throw new IllegalArgumentException("The tag for activity_session_details is invalid. Received: " + tag);
            }
            case 7: {
              if ("layout/activity_session_registration_0".equals(tag)) {
                return new SessionRegistrationBinding(view);
              }
              throw new IllegalArgumentException("The tag for activity_session_registration is invalid. Received: " + tag);
            }
            case 8: {
              if ("layout/activity_test_host_0".equals(tag)) {
                return new ActivityTestHostBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_test_host is invalid. Received: " + tag);
            }
            case 9: {
              if ("layout/activity_video_player_0".equals(tag)) {
                return new RecordedVideoBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_video_player is invalid. Received: " + tag);
            }
            case 10: {
              if ("layout/audio_video_controls_0".equals(tag)) {
                return new PublishControlsBinding2(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for audio_video_controls is invalid. Received: " + tag);
            }
            case 11: {
              if ("layout/chat_item_received_0".equals(tag)) {
                return new ChatItemReceivedBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for chat_item_received is invalid. Received: " + tag);
            }
            case 12: {
              if ("layout/chat_item_received_consecutive_0".equals(tag)) {
                return new ChatItemReceivedConsecutiveBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for chat_item_received_consecutive is invalid. Received: " + tag);
            }
            case 13: {
              if ("layout/chat_item_sent_0".equals(tag)) {
                return new ChatItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for chat_item_sent is invalid. Received: " + tag);
            }
            case 14: {
              if ("layout/chat_retry_item_0".equals(tag)) {
                return new ChatRetryItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for chat_retry_item is invalid. Received: " + tag);
            }
            case 15: {
              if ("layout/cn_privacy_policy_0".equals(tag)) {
                return new PrivacyPolicyBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for cn_privacy_policy is invalid. Received: " + tag);
            }
            case 16: {
              if ("layout/dialog_ask_question_0".equals(tag)) {
                return new DialogAskQuestionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_ask_question is invalid. Received: " + tag);
            }
            case 17: {
              if ("layout/dialog_notes_0".equals(tag)) {
                return new InviteBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for dialog_notes is invalid. Received: " + tag);
            }
            case 18: {
              if ("layout/fragment_chat_home_0".equals(tag)) {
                return new FragmentChatHomeBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_chat_home is invalid. Received: " + tag);
            }
            case 19: {
              if ("layout/fragment_chat_list_0".equals(tag)) {
                return new FragmentChatListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
            }
            case 20: {
              if ("layout/fragment_during_session_test_0".equals(tag)) {
                return new FragmentBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_during_session_test is invalid. Received: " + tag);
            }
            case 21: {
              if ("layout/fragment_during_session_test_questions_0".equals(tag)) {
                return new QuestionsActivityBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_during_session_test_questions is invalid. Received: " + tag);
            }
            case 22: {
              if ("layout/fragment_handouts_list_0".equals(tag)) {
                return new HandoutsListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_handouts_list is invalid. Received: " + tag);
            }
            case 23: {
              if ("layout/fragment_material_list_0".equals(tag)) {
                return new FragmentMaterialListBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_material_list is invalid. Received: " + tag);
            }
            case 24: {
              if ("layout/fragment_password_0".equals(tag)) {
                return new ViewSessionBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_password is invalid. Received: " + tag);
            }
            case 25: {
              if ("layout/fragment_people_0".equals(tag)) {
                return new FragmentPeopleBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_people is invalid. Received: " + tag);
            }
            case 26: {
              if ("layout/fragment_presentation_0".equals(tag)) {
                return new FragmentPresentationBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_presentation is invalid. Received: " + tag);
            }
            case 27: {
              if ("layout/fragment_preview_test_0".equals(tag)) {
                return new FragmentPreviewTestBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_preview_test is invalid. Received: " + tag);
            }
            case 28: {
              if ("layout/fragment_question_home_0".equals(tag)) {
                // Like case 6, only the view is handed over here, so any component supplied by the
                // caller is ignored for this layout.
                return new FragmentQuestionHomeBinding(view);
              }
              throw new IllegalArgumentException("The tag for fragment_question_home is invalid. Received: " + tag);
            }
            case 29: {
              if ("layout/fragment_test_fill_in_blank_0".equals(tag)) {
                return new FillInBlankBindingImpl(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_test_fill_in_blank is invalid. Received: " + tag);
            }
            case 30: {
              if ("layout/fragment_test_result_0".equals(tag)) {
                return new FragmentTestResultBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_test_result is invalid. Received: " + tag);
            }
            case 31: {
              if ("layout/fragment_test_single_choice_0".equals(tag)) {
                return new FragmentTestSingleChoiceBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for fragment_test_single_choice is invalid. Received: " + tag);
            }
            case 32: {
              if ("layout/full_screen_slide_details_0".equals(tag)) {
                return new FullScreenSlideDetailsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for full_screen_slide_details is invalid. Received: " + tag);
            }
            case 33: {
              if ("layout/handout_item_0".equals(tag)) {
                return new HandoutItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for handout_item is invalid. Received: " + tag);
            }
            case 34: {
              if ("layout/inflate_custom_toolbar_0".equals(tag)) {
                // Layouts 34 and 35 both produce InflateToolbarBinding. The two cases differ only
                // in which tag they accept, so the same class is built over either layout's views.
                return new InflateToolbarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for inflate_custom_toolbar is invalid. Received: " + tag);
            }
            case 35: {
              if ("layout/inflate_toolbar_0".equals(tag)) {
                return new InflateToolbarBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for inflate_toolbar is invalid. Received: " + tag);
            }
            case 36: {
              if ("layout/material_list_item_0".equals(tag)) {
                return new MaterialListItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for material_list_item is invalid. Received: " + tag);
            }
            case 37: {
              if ("layout/material_presentation_view_0".equals(tag)) {
                // The single root is wrapped in a one-element array because this constructor takes
                // View[]; createBindingForViews calls the same constructor with the caller's full
                // array.
                return new MaterialPresentationViewBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for material_presentation_view is invalid. Received: " + tag);
            }
            case 38: {
              if ("layout/media_permission_dialog_0".equals(tag)) {
                return new MediaPermissionDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for media_permission_dialog is invalid. Received: " + tag);
            }
            case 39: {
              if ("layout/no_network_layout_0".equals(tag)) {
                return new NoNetworkLayoutBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for no_network_layout is invalid. Received: " + tag);
            }
            case 40: {
              if ("layout/presentation_thumbnail_item_0".equals(tag)) {
                // Another View[] constructor. The one-element array here and the multi-view path
                // in createBindingForViews must stay in step if the class changes.
                return new PopupBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for presentation_thumbnail_item is invalid. Received: " + tag);
            }
            case 41: {
              if ("layout/presentation_thumbnail_list_0".equals(tag)) {
                return new PresentationThumbnailListBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for presentation_thumbnail_list is invalid. Received: " + tag);
            }
            case 42: {
              if ("layout/preview_question_list_item_0".equals(tag)) {
                return new PreviewQuestionListItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for preview_question_list_item is invalid. Received: " + tag);
            }
            case 43: {
              if ("layout/question_result_item_dialog_0".equals(tag)) {
                return new QuestionResultItemDialogBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for question_result_item_dialog is invalid. Received: " + tag);
            }
            case 44: {
              if ("layout/refund_policy_bottom_sheet_0".equals(tag)) {
                return new RefundPolicyBottomSheetBinding(view);
              }
              throw new IllegalArgumentException("The tag for refund_policy_bottom_sheet is invalid. Received: " + tag);
            }
            case 45: {
              if ("layout/remote_connection_status_0".equals(tag)) {
                return new ControlsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for remote_connection_status is invalid. Received: " + tag);
            }
            case 46: {
              if ("layout/session_evaluation_form_layout_0".equals(tag)) {
                return new EvaluationFormBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for session_evaluation_form_layout is invalid. Received: " + tag);
            }
            case 47: {
              if ("layout/talk_select_bottom_sheet_0".equals(tag)) {
                return new TalkSelectBottomSheetBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for talk_select_bottom_sheet is invalid. Received: " + tag);
            }
            case 48: {
              if ("layout/talk_select_item_0".equals(tag)) {
                return new SessionTimeItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for talk_select_item is invalid. Received: " + tag);
            }
            case 49: {
              if ("layout/test_multi_choice_item_0".equals(tag)) {
                return new CheckBoxBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for test_multi_choice_item is invalid. Received: " + tag);
            }
            case 50: {
              if ("layout/test_multi_choice_read_only_item_0".equals(tag)) {
                return new CheckboxAnswerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for test_multi_choice_read_only_item is invalid. Received: " + tag);
            }
          }
          // Control falls out of the outer switch here only if a number from 1 to 50 had no case
          // above. The method then returns null.
          break;
        }
        // Holds the numbers 51 to 64 present in the table, which are all the ids that (id - 1) /
        // 50 maps to 1.
        case 1: {
          switch(localizedLayoutId) {
            case 51: {
              if ("layout/test_question_list_bottom_sheet_0".equals(tag)) {
                return new RecyclerViewBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for test_question_list_bottom_sheet is invalid. Received: " + tag);
            }
            case 52: {
              if ("layout/test_question_list_item_0".equals(tag)) {
                return new TestQuestionListItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for test_question_list_item is invalid. Received: " + tag);
            }
            case 53: {
              if ("layout/test_single_choice_radio_item_0".equals(tag)) {
                return new RadioItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for test_single_choice_radio_item is invalid. Received: " + tag);
            }
            case 54: {
              if ("layout/test_single_choice_read_only_item_0".equals(tag)) {
                return new TestSingleChoiceReadOnlyItemBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for test_single_choice_read_only_item is invalid. Received: " + tag);
            }
            case 55: {
              if ("layout/test_start_0".equals(tag)) {
                // Single-view form of the multi-view case 55 in createBindingForViews; both use
                // the same tag.
                return new TestStartBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for test_start is invalid. Received: " + tag);
            }
            case 56: {
              if ("layout/timer_separate_0".equals(tag)) {
                return new CountdownBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for timer_separate is invalid. Received: " + tag);
            }
            case 57: {
              if ("layout/trainer_material_view_0".equals(tag)) {
                return new LayoutBindingImpl(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for trainer_material_view is invalid. Received: " + tag);
            }
            case 58: {
              if ("layout/video_feed_page_view_0".equals(tag)) {
                return new VideoFeedPageViewBinding(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for video_feed_page_view is invalid. Received: " + tag);
            }
            case 59: {
              if ("layout/video_feed_page_view_landscape_constraints_0".equals(tag)) {
                // The class name does not follow the layout name here either; keep this pairing as
                // is unless the table number moves too.
                return new FirstSecondBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for video_feed_page_view_landscape_constraints is invalid. Received: " + tag);
            }
            case 60: {
              if ("layout/video_feed_page_view_portrait_constraints_0".equals(tag)) {
                return new VideoFeedPageViewPortraitConstraintsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for video_feed_page_view_portrait_constraints is invalid. Received: " + tag);
            }
            case 61: {
              if ("layout/video_feed_view_pager_0".equals(tag)) {
                return new VideoFeedViewPagerBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for video_feed_view_pager is invalid. Received: " + tag);
            }
            case 62: {
              if ("layout/video_view_container_0".equals(tag)) {
                return new VideoZoomBindingImpl(bindingComponent, new View[]{view});
              }
              throw new IllegalArgumentException("The tag for video_view_container is invalid. Received: " + tag);
            }
            case 63: {
              if ("layout/view_presentation_details_0".equals(tag)) {
                return new ViewPresentationDetailsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for view_presentation_details is invalid. Received: " + tag);
            }
            // activity_settings is handled here because it was given 64. Renumbering it into the
            // range 1 to 50 would also require moving this case into the first block.
            case 64: {
              if ("layout/activity_settings_0".equals(tag)) {
                return new SettingsBinding(bindingComponent, view);
              }
              throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
            }
          }
          // As with the first block, this is reached only if a number from 51 up had no case, and
          // it leads to the null return.
          break;
        }
      }
    }
    // Reached for any layoutId missing from LAYOUT_IDS, so the caller gets no binding from this
    // mapper.
    return null;
  }

  /**
   * Handles a root given as several views and accepts only the seven layouts whose bindings take
   * View[]. Any other registered id falls through to null here, even though createBinding would
   * build it from one view. The tag check looks at the first view only, and each matching case
   * hands the whole array to the binding constructor.
   */
  @Override
  public final ViewDataBinding createBindingForViews(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // An empty array returns null before any lookup, so views[0] below always exists.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in createBinding: 0 means the layout is not in the table.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on views[1] and later are not checked here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No block split here: with only seven cases, the switch goes straight on the local number.
      // The order of the labels does not affect dispatch.
      switch(localizedLayoutId) {
        // Same tag rule and binding class as case 37 in createBinding, but every root view is
        // passed instead of a one-element array.
        case 37: {
          if ("layout/material_presentation_view_0".equals(tag)) {
            return new MaterialPresentationViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for material_presentation_view is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/test_start_0".equals(tag)) {
            return new TestStartBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for test_start is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/video_view_container_0".equals(tag)) {
            return new VideoZoomBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for video_view_container is invalid. Received: " + tag);
        }
        // Cases 40 and 41 come after 62 in this switch, which is harmless; each label may appear
        // only once.
        case 40: {
          if ("layout/presentation_thumbnail_item_0".equals(tag)) {
            return new PopupBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for presentation_thumbnail_item is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/presentation_thumbnail_list_0".equals(tag)) {
            return new PresentationThumbnailListBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for presentation_thumbnail_list is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/trainer_material_view_0".equals(tag)) {
            return new LayoutBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for trainer_material_view is invalid. Received: " + tag);
        }
        // The last case handled. Numbers such as 59 or 61 reach the null return below even though
        // createBinding builds them from a single view.
        case 58: {
          if ("layout/video_feed_page_view_0".equals(tag)) {
            return new VideoFeedPageViewBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for video_feed_page_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unregistered ids and for registered ids outside the seven multi-view layouts.
    return null;
  }
}
