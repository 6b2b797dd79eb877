/*
 * Maps each of 52 layout resource ids to a data-binding object for a view inflated from that
 * layout. A static SparseIntArray turns the resource id into a compact number from 1 to 52.
 * getDataBinder splits that number into groups of 50 and hands it to bindFirstGroup or
 * bindSecondGroup. Those methods switch on the number, compare the view's tag with the expected
 * "layout/<name>_0" string and construct the binding. getLayoutId does the reverse lookup, from
 * tag string to resource id, through a separate static map that is built on first use. Both tables
 * must list the same 52 layouts for the two directions to agree.
 */
package com.selvivio.customer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ButtonTextBindingImpl;
import app.databinding.CardItemBinding;
import app.databinding.CheckBoxAnswersBindingImpl;
import app.databinding.CheckBoxEditBindingImpl;
import app.databinding.ComplaintBindingImpl;
import app.databinding.ConstraintRootBinding;
import app.databinding.DetailScrollBinding;
import app.databinding.DigitCounterItemBinding;
import app.databinding.EditFieldContentBinding;
import app.databinding.EditTextBinding;
import app.databinding.EditableOptionBinding;
import app.databinding.EmptyBindingImpl;
import app.databinding.FooterButtonsBindingImpl;
import app.databinding.FourButtonBindingImpl;
import app.databinding.HtmlTextContentBinding;
import app.databinding.ImageInputBindingImpl;
import app.databinding.ImageLabelBindingImpl;
import app.databinding.InputBinding;
import app.databinding.ItemDetailContentBinding;
import app.databinding.LogoOrderBinding;
import app.databinding.LottieContentBinding;
import app.databinding.LottieLayoutBindingImpl;
import app.databinding.NestedFormBindingImpl;
import app.databinding.OptionItemBinding;
import app.databinding.OrderDateBindingImpl;
import app.databinding.OrderDetailsBindingImpl;
import app.databinding.OrderFormBinding;
import app.databinding.OrderFormContentBinding;
import app.databinding.OrderHeaderContainerBindingImpl;
import app.databinding.OrderSummaryBindingImpl;
import app.databinding.OrderWithHeaderBinding;
import app.databinding.PreviewAnswersContentBinding;
import app.databinding.ProfileDetailBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.RadioFormBindingImpl;
import app.databinding.RatingCardBinding;
import app.databinding.RatingItemBindingImpl;
import app.databinding.RatingItemContentBinding;
import app.databinding.RecordLayoutBinding;
import app.databinding.RecyclerListBindingImpl;
import app.databinding.RelativeHeaderBindingImpl;
import app.databinding.ScrollImagesBinding;
import app.databinding.SearchBarBindingImpl;
import app.databinding.SimpleContainerBinding;
import app.databinding.SimpleTitleBindingImpl;
import app.databinding.SpeechInputBindingImpl;
import app.databinding.SpinnerBindingImpl;
import app.databinding.SummaryBindingImpl;
import app.databinding.SummaryItemBinding;
import app.databinding.AddressItemBinding;
import app.databinding.TextBinding;
import app.databinding.TextPairBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. Every lookup reads the two static tables, so one instance can serve all
 * calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource id to a compact id. Capacity 52 matches the entries put below. A resource id
   * that is not a key reads back as 0, which getDataBinder treats as a layout it does not handle.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(52);

  static {
    // Compact ids run from 1 to 52 in ascending order of layout name. Adding a layout needs an id
    // here, a case in the group method chosen by (id - 1) / 50, and a tag entry in
    // InnerLayoutIdLookup.
    layoutIds.put(R.layout.activity_complaint, 1);
    layoutIds.put(R.layout.activity_custom_url, 2);
    layoutIds.put(R.layout.activity_order, 3);
    layoutIds.put(R.layout.activity_pre_rating, 4);
    layoutIds.put(R.layout.activity_pre_request_chart_data, 5);
    layoutIds.put(R.layout.activity_pre_request_chart_data_item, 6);
    layoutIds.put(R.layout.activity_pro_not_come, 7);
    layoutIds.put(R.layout.activity_rating, 8);
    layoutIds.put(R.layout.custom_images, 9);
    layoutIds.put(R.layout.custome_view_base, 10);
    layoutIds.put(R.layout.dialog_alert, 11);
    layoutIds.put(R.layout.dialog_share_app, 12);
    layoutIds.put(R.layout.dialog_update, 13);
    layoutIds.put(R.layout.digit_text_view, 14);
    layoutIds.put(R.layout.fragment_complaint_completed, 15);
    layoutIds.put(R.layout.fragment_select_problem, 16);
    layoutIds.put(R.layout.fragment_select_provider, 17);
    layoutIds.put(R.layout.fragment_select_subject, 18);
    layoutIds.put(R.layout.item_complaint_provider, 19);
    layoutIds.put(R.layout.order_checkbox, 20);
    layoutIds.put(R.layout.order_date, 21);
    layoutIds.put(R.layout.order_field, 22);
    layoutIds.put(R.layout.order_form_builder, 23);
    layoutIds.put(R.layout.order_form_builder_dialog, 24);
    layoutIds.put(R.layout.order_header, 25);
    layoutIds.put(R.layout.order_inc_dec_item, 26);
    layoutIds.put(R.layout.order_option_checkbox, 27);
    layoutIds.put(R.layout.order_option_checkbox_other, 28);
    layoutIds.put(R.layout.order_option_date, 29);
    layoutIds.put(R.layout.order_option_image, 30);
    layoutIds.put(R.layout.order_option_image_picker, 31);
    layoutIds.put(R.layout.order_option_image_present, 32);
    layoutIds.put(R.layout.order_option_inc_dec, 33);
    layoutIds.put(R.layout.order_option_inc_dec_other, 34);
    layoutIds.put(R.layout.order_option_number, 35);
    layoutIds.put(R.layout.order_option_otp, 36);
    layoutIds.put(R.layout.order_option_phone_number, 37);
    layoutIds.put(R.layout.order_option_radio, 38);
    layoutIds.put(R.layout.order_option_radio_other, 39);
    layoutIds.put(R.layout.order_option_region, 40);
    layoutIds.put(R.layout.order_option_register, 41);
    layoutIds.put(R.layout.order_option_select_image, 42);
    layoutIds.put(R.layout.order_option_text, 43);
    layoutIds.put(R.layout.order_option_text_area, 44);
    layoutIds.put(R.layout.order_option_text_auto_complete, 45);
    layoutIds.put(R.layout.order_option_time, 46);
    layoutIds.put(R.layout.order_option_voice, 47);
    layoutIds.put(R.layout.order_preview_answer_item, 48);
    layoutIds.put(R.layout.order_preview_answers, 49);
    layoutIds.put(R.layout.order_radio, 50);
    layoutIds.put(R.layout.speech_to_text, 51);
    // 52 is the highest id, so it falls in the second group: (52 - 1) / 50 = 1.
    layoutIds.put(R.layout.toolbar_ltr, 52);
  }

  /**
   * Handles compact ids 51 and 52, the only ids whose (id - 1) / 50 is 1. Any other id returns
   * null instead of throwing, so getDataBinder would then return null as well.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // The tag must equal the toolbar_ltr string exactly. A matching view is wrapped in a
      // CardItemBinding; any other tag throws with the received value in the message.
      case  52: {
        if ("layout/toolbar_ltr_0".equals(tag)) {
          return new CardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_ltr is invalid. Received: " + tag);
      }
      // Id 51 is the lower bound of this group: (51 - 1) / 50 = 1.
      case  51: {
        if ("layout/speech_to_text_0".equals(tag)) {
          return new LottieContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for speech_to_text is invalid. Received: " + tag);
      }
    }
    // Reached only for ids other than 51 and 52.
    return null;
  }

  /**
   * Handles compact ids 1 through 50, those whose (id - 1) / 50 is 0. Each case accepts exactly
   * one tag: the layout name with the prefix "layout/" and the suffix "_0". On a match it
   * constructs the binding class listed for that case from the component and root view. Any other
   * tag throws IllegalArgumentException naming the tag received. A null tag never reaches this
   * method, because getDataBinder rejects it first.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // equals is called on the literal, not on the tag, so a tag that is not a String simply
      // fails the match and leads to the exception.
      case  1: {
        if ("layout/activity_complaint_0".equals(tag)) {
          return new FooterButtonsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaint is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_custom_url_0".equals(tag)) {
          return new FourButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_url is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_order_0".equals(tag)) {
          return new OrderFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_pre_rating_0".equals(tag)) {
          return new OrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_rating is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_pre_request_chart_data_0".equals(tag)) {
          return new ProfileDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_request_chart_data is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_pre_request_chart_data_item_0".equals(tag)) {
          return new ImageLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_request_chart_data_item is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_pro_not_come_0".equals(tag)) {
          return new ComplaintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pro_not_come is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_rating_0".equals(tag)) {
          return new RatingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rating is invalid. Received: " + tag);
      }
      // Id 9 (custom_images) and id 10 (custome_view_base) are separate layouts whose names differ
      // by one character, so each tag literal must be copied exactly when editing.
      case  9: {
        if ("layout/custom_images_0".equals(tag)) {
          return new ScrollImagesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_images is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/custome_view_base_0".equals(tag)) {
          return new ConstraintRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custome_view_base is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/dialog_alert_0".equals(tag)) {
          return new RatingItemContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_alert is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/dialog_share_app_0".equals(tag)) {
          return new ItemDetailContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_app is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new OptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/digit_text_view_0".equals(tag)) {
          return new TextPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for digit_text_view is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_complaint_completed_0".equals(tag)) {
          return new ButtonTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_complaint_completed is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_select_problem_0".equals(tag)) {
          return new RelativeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_problem is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_select_provider_0".equals(tag)) {
          return new SummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_provider is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_select_subject_0".equals(tag)) {
          return new NestedFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_subject is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/item_complaint_provider_0".equals(tag)) {
          return new RatingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_complaint_provider is invalid. Received: " + tag);
      }
      // Ids 20 to 50 are the order_* layouts. Their cases follow the same pattern and differ only
      // in the tag and the binding class.
      case  20: {
        if ("layout/order_checkbox_0".equals(tag)) {
          return new OrderHeaderContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_checkbox is invalid. Received: " + tag);
      }
      // Id 21 (order_date) and id 29 (order_option_date) are separate layouts, each with its own
      // tag and binding class.
      case  21: {
        if ("layout/order_date_0".equals(tag)) {
          return new OrderDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_date is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/order_field_0".equals(tag)) {
          return new LogoOrderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_field is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/order_form_builder_0".equals(tag)) {
          return new DetailScrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_form_builder is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/order_form_builder_dialog_0".equals(tag)) {
          return new OrderFormContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_form_builder_dialog is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/order_header_0".equals(tag)) {
          return new HtmlTextContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_header is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/order_inc_dec_item_0".equals(tag)) {
          return new DigitCounterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_inc_dec_item is invalid. Received: " + tag);
      }
      // Ids 27 through 47 are the order_option_* layouts, kept together by the name ordering in
      // layoutIds.
      case  27: {
        if ("layout/order_option_checkbox_0".equals(tag)) {
          return new CheckBoxAnswersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_checkbox is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/order_option_checkbox_other_0".equals(tag)) {
          return new CheckBoxEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_checkbox_other is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/order_option_date_0".equals(tag)) {
          return new SummaryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_date is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/order_option_image_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_image is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/order_option_image_picker_0".equals(tag)) {
          return new EmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_image_picker is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/order_option_image_present_0".equals(tag)) {
          return new LottieLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_image_present is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/order_option_inc_dec_0".equals(tag)) {
          return new OrderSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_inc_dec is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/order_option_inc_dec_other_0".equals(tag)) {
          return new EditTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_inc_dec_other is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/order_option_number_0".equals(tag)) {
          return new InputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_number is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/order_option_otp_0".equals(tag)) {
          return new ProfileEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_otp is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/order_option_phone_number_0".equals(tag)) {
          return new EditFieldContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_phone_number is invalid. Received: " + tag);
      }
      // Ids 38 and 39 are the plain and _other radio option layouts. Each tag is checked on its
      // own, so a view from one layout passed with the other's id throws.
      case  38: {
        if ("layout/order_option_radio_0".equals(tag)) {
          return new PreviewAnswersContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_radio is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/order_option_radio_other_0".equals(tag)) {
          return new EditableOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_radio_other is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/order_option_region_0".equals(tag)) {
          return new SpinnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_region is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/order_option_register_0".equals(tag)) {
          return new RadioFormBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_register is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/order_option_select_image_0".equals(tag)) {
          return new AddressItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_select_image is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/order_option_text_0".equals(tag)) {
          return new SearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_text is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/order_option_text_area_0".equals(tag)) {
          return new SpeechInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_text_area is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/order_option_text_auto_complete_0".equals(tag)) {
          return new ImageInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_text_auto_complete is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/order_option_time_0".equals(tag)) {
          return new SimpleTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_time is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/order_option_voice_0".equals(tag)) {
          return new RecordLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_option_voice is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/order_preview_answer_item_0".equals(tag)) {
          return new TextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_preview_answer_item is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/order_preview_answers_0".equals(tag)) {
          return new SimpleContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_preview_answers is invalid. Received: " + tag);
      }
      // Id 50 is the last id in this group, since (50 - 1) / 50 = 0, whereas id 51 moves to the
      // second group.
      case  50: {
        if ("layout/order_radio_0".equals(tag)) {
          return new OrderWithHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_radio is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 1 to 50, which getDataBinder never passes here.
    return null;
  }

  /**
   * Returns a new list on each call, holding one new mapper from the androidx base-adapters
   * library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for its single element.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view in three steps: it looks up the compact id, rejects an untagged
   * view, then dispatches on (id - 1) / 50. Example: activity_order maps to 3, and (3 - 1) / 50 =
   * 0, so bindFirstGroup returns an OrderFormBinding when the tag is "layout/activity_order_0".
   * Likewise speech_to_text maps to 51, and (51 - 1) / 50 = 1, so bindSecondGroup handles it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // This is 0 when layoutId is not in the table, since SparseIntArray.get defaults to 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Compact ids start at 1, so 0 marks a layout this mapper does not handle. That case falls
    // through to return null without reading the view.
    if(localizedLayoutId > 0) {
      // The group methods match against this tag, read from the root view passed in.
      final Object tag = view.getTag();
      // Checked only for handled layouts. Without a tag, no case in the group methods could match.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per binding method
      switch((localizedLayoutId - 1) / 50) {
        // Ids 1 to 50.
        case 0: {
          return bindFirstGroup(component, view, localizedLayoutId, tag);
        }
        // Ids 51 and 52. A third group would need another case here and another method.
        case 1: {
          return bindSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layout ids, and any group number other than 0 or 1, end here.
    return null;
  }

  /**
   * Multi-view form. It returns null for a null or empty array and checks only the first view's
   * tag, and only for handled layouts. With a tag present it still returns null, since no layout
   * is bound through this path. When a handled layout's first view has no tag, it throws like the
   * single-view form.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before anything else, so views[0] below never indexes an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form. Unknown ids skip the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only index 0 is read; the other views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No layout declares a variable, so there is no BR id to name.
    return null;
  }

  /**
   * Reverse of the tag checks. It maps a tag string such as "layout/order_date_0" to
   * R.layout.order_date. Null and unknown tags give 0, the same value layoutIds uses for layouts
   * it does not handle.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered here without reading InnerLayoutIdLookup, so its table is not built
    // for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes only a non-null value; a missing key becomes 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class. Java initializes it, and runs the static block below, only when sKeys is first
   * read, so the map is built only once getLayoutId receives a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 52 for the 52 tags put below. Keys are exact tag strings, matched by String
     * equality.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key is "layout/" plus the layout name plus "_0", the same literal that the matching
      // case in bindFirstGroup or bindSecondGroup accepts. The value is the R.layout id, not the
      // compact id.
      sKeys.put("layout/activity_complaint_0", R.layout.activity_complaint);
      sKeys.put("layout/activity_custom_url_0", R.layout.activity_custom_url);
      sKeys.put("layout/activity_order_0", R.layout.activity_order);
      sKeys.put("layout/activity_pre_rating_0", R.layout.activity_pre_rating);
      sKeys.put("layout/activity_pre_request_chart_data_0", R.layout.activity_pre_request_chart_data);
      sKeys.put("layout/activity_pre_request_chart_data_item_0", R.layout.activity_pre_request_chart_data_item);
      sKeys.put("layout/activity_pro_not_come_0", R.layout.activity_pro_not_come);
      sKeys.put("layout/activity_rating_0", R.layout.activity_rating);
      sKeys.put("layout/custom_images_0", R.layout.custom_images);
      sKeys.put("layout/custome_view_base_0", R.layout.custome_view_base);
      sKeys.put("layout/dialog_alert_0", R.layout.dialog_alert);
      sKeys.put("layout/dialog_share_app_0", R.layout.dialog_share_app);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/digit_text_view_0", R.layout.digit_text_view);
      sKeys.put("layout/fragment_complaint_completed_0", R.layout.fragment_complaint_completed);
      sKeys.put("layout/fragment_select_problem_0", R.layout.fragment_select_problem);
      sKeys.put("layout/fragment_select_provider_0", R.layout.fragment_select_provider);
      sKeys.put("layout/fragment_select_subject_0", R.layout.fragment_select_subject);
      sKeys.put("layout/item_complaint_provider_0", R.layout.item_complaint_provider);
      sKeys.put("layout/order_checkbox_0", R.layout.order_checkbox);
      sKeys.put("layout/order_date_0", R.layout.order_date);
      sKeys.put("layout/order_field_0", R.layout.order_field);
      sKeys.put("layout/order_form_builder_0", R.layout.order_form_builder);
      sKeys.put("layout/order_form_builder_dialog_0", R.layout.order_form_builder_dialog);
      sKeys.put("layout/order_header_0", R.layout.order_header);
      sKeys.put("layout/order_inc_dec_item_0", R.layout.order_inc_dec_item);
      sKeys.put("layout/order_option_checkbox_0", R.layout.order_option_checkbox);
      sKeys.put("layout/order_option_checkbox_other_0", R.layout.order_option_checkbox_other);
      sKeys.put("layout/order_option_date_0", R.layout.order_option_date);
      sKeys.put("layout/order_option_image_0", R.layout.order_option_image);
      sKeys.put("layout/order_option_image_picker_0", R.layout.order_option_image_picker);
      sKeys.put("layout/order_option_image_present_0", R.layout.order_option_image_present);
      sKeys.put("layout/order_option_inc_dec_0", R.layout.order_option_inc_dec);
      sKeys.put("layout/order_option_inc_dec_other_0", R.layout.order_option_inc_dec_other);
      sKeys.put("layout/order_option_number_0", R.layout.order_option_number);
      sKeys.put("layout/order_option_otp_0", R.layout.order_option_otp);
      sKeys.put("layout/order_option_phone_number_0", R.layout.order_option_phone_number);
      sKeys.put("layout/order_option_radio_0", R.layout.order_option_radio);
      sKeys.put("layout/order_option_radio_other_0", R.layout.order_option_radio_other);
      sKeys.put("layout/order_option_region_0", R.layout.order_option_region);
      sKeys.put("layout/order_option_register_0", R.layout.order_option_register);
      sKeys.put("layout/order_option_select_image_0", R.layout.order_option_select_image);
      sKeys.put("layout/order_option_text_0", R.layout.order_option_text);
      sKeys.put("layout/order_option_text_area_0", R.layout.order_option_text_area);
      sKeys.put("layout/order_option_text_auto_complete_0", R.layout.order_option_text_auto_complete);
      sKeys.put("layout/order_option_time_0", R.layout.order_option_time);
      sKeys.put("layout/order_option_voice_0", R.layout.order_option_voice);
      sKeys.put("layout/order_preview_answer_item_0", R.layout.order_preview_answer_item);
      sKeys.put("layout/order_preview_answers_0", R.layout.order_preview_answers);
      sKeys.put("layout/order_radio_0", R.layout.order_radio);
      sKeys.put("layout/speech_to_text_0", R.layout.speech_to_text);
      // Last of the 52 entries, in the same name order as layoutIds.
      sKeys.put("layout/toolbar_ltr_0", R.layout.toolbar_ltr);
    }
  }
}
