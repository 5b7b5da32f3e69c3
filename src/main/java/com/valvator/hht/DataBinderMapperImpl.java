/*
 * Maps Android layout resource ids and view tag strings to data binding classes for thirty layouts
 * in this package. A static SparseIntArray turns each R.layout id into a small local id from 1 to
 * 30. getDataBinder switches on that local id, checks the root view's tag against the one string
 * expected for that layout, and builds the matching BindingImpl from the given component and view.
 * getLayoutId runs the other way, from a tag string to its R.layout id, and convertBrIdToString
 * turns a numeric binding id into a property name. Two nested holder classes keep those reverse
 * tables, and collectDependencies returns one further mapper from the base adapters library.
 */
package com.valvator.hht;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valvator.hht.databinding.ActivityWelcomeBindingImpl;
import com.valvator.hht.databinding.CommonActivityCheckPermissionBindingImpl;
import com.valvator.hht.databinding.CommonActivityChooseSpecificationBindingImpl;
import com.valvator.hht.databinding.CommonActivityLinkDetailBindingImpl;
import com.valvator.hht.databinding.CommonActivityShowVideoOrImgBindingImpl;
import com.valvator.hht.databinding.CommonActivityUserFeedbackBindingImpl;
import com.valvator.hht.databinding.CommonDialogAgreementDisagreeBindingImpl;
import com.valvator.hht.databinding.CommonDialogAgreementProposedBindingImpl;
import com.valvator.hht.databinding.CommonDialogCallVirtualPhoneBindingImpl;
import com.valvator.hht.databinding.CommonDialogChooseIntegrityLevelBindingImpl;
import com.valvator.hht.databinding.CommonDialogHintBindingImpl;
import com.valvator.hht.databinding.CommonDialogLoadBindingImpl;
import com.valvator.hht.databinding.CommonFragmentVideoandimgItemBindingImpl;
import com.valvator.hht.databinding.CommonIncludeWebviewTitleBindingImpl;
import com.valvator.hht.databinding.CommonSupplyHallItemBindingImpl;
import com.valvator.hht.databinding.CommonTopHeadViewBindingImpl;
import com.valvator.hht.databinding.CommonViewImgItemBindingImpl;
import com.valvator.hht.databinding.CommunityFragmentInformationBindingImpl;
import com.valvator.hht.databinding.HomeActivityMainBindingImpl;
import com.valvator.hht.databinding.HomeActivitySearchBindingImpl;
import com.valvator.hht.databinding.HomeFragmentSupplyHallBindingImpl;
import com.valvator.hht.databinding.MineActivityAboutWeBindingImpl;
import com.valvator.hht.databinding.MineActivityModifyAvatarBindingImpl;
import com.valvator.hht.databinding.MineActivityPhonePasswordBindingImpl;
import com.valvator.hht.databinding.MineActivitySettingBindingImpl;
import com.valvator.hht.databinding.MineFragmentMainBindingImpl;
import com.valvator.hht.databinding.MineNeedToolItemBindingImpl;
import com.valvator.hht.databinding.TradingActivitySupplyBindingImpl;
import com.valvator.hht.databinding.TradingFragmentSupplyHeadImgItemBindingImpl;
import com.valvator.hht.databinding.TradingSupplyDetailItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper and overrides its lookup methods. It keeps no instance
 * state, so every instance reads the same static tables, which are filled once when the class and
 * its nested holders are initialized.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout ids run from 1 to 30 with no gaps, one per layout. They must stay positive and
   * distinct: getDataBinder treats 0 as not found, because SparseIntArray.get returns 0 for a
   * missing key, and the switch needs each case label to be unique.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 1;

  private static final int LAYOUT_COMMONACTIVITYCHECKPERMISSION = 2;

  private static final int LAYOUT_COMMONACTIVITYCHOOSESPECIFICATION = 3;

  private static final int LAYOUT_COMMONACTIVITYLINKDETAIL = 4;

  private static final int LAYOUT_COMMONACTIVITYSHOWVIDEOORIMG = 5;

  private static final int LAYOUT_COMMONACTIVITYUSERFEEDBACK = 6;

  private static final int LAYOUT_COMMONDIALOGAGREEMENTDISAGREE = 7;

  private static final int LAYOUT_COMMONDIALOGAGREEMENTPROPOSED = 8;

  private static final int LAYOUT_COMMONDIALOGCALLVIRTUALPHONE = 9;

  private static final int LAYOUT_COMMONDIALOGCHOOSEINTEGRITYLEVEL = 10;

  private static final int LAYOUT_COMMONDIALOGHINT = 11;

  private static final int LAYOUT_COMMONDIALOGLOAD = 12;

  private static final int LAYOUT_COMMONFRAGMENTVIDEOANDIMGITEM = 13;

  private static final int LAYOUT_COMMONINCLUDEWEBVIEWTITLE = 14;

  private static final int LAYOUT_COMMONSUPPLYHALLITEM = 15;

  private static final int LAYOUT_COMMONTOPHEADVIEW = 16;

  private static final int LAYOUT_COMMONVIEWIMGITEM = 17;

  private static final int LAYOUT_COMMUNITYFRAGMENTINFORMATION = 18;

  private static final int LAYOUT_HOMEACTIVITYMAIN = 19;

  private static final int LAYOUT_HOMEACTIVITYSEARCH = 20;

  private static final int LAYOUT_HOMEFRAGMENTSUPPLYHALL = 21;

  private static final int LAYOUT_MINEACTIVITYABOUTWE = 22;

  private static final int LAYOUT_MINEACTIVITYMODIFYAVATAR = 23;

  private static final int LAYOUT_MINEACTIVITYPHONEPASSWORD = 24;

  private static final int LAYOUT_MINEACTIVITYSETTING = 25;

  private static final int LAYOUT_MINEFRAGMENTMAIN = 26;

  private static final int LAYOUT_MINENEEDTOOLITEM = 27;

  private static final int LAYOUT_TRADINGACTIVITYSUPPLY = 28;

  private static final int LAYOUT_TRADINGFRAGMENTSUPPLYHEADIMGITEM = 29;

  private static final int LAYOUT_TRADINGSUPPLYDETAILITEM = 30;

  /**
   * Keyed by R.layout resource ids, whose values are large and scattered, so a SparseIntArray is
   * used instead of an array indexed by id. The initial capacity of 30 matches the thirty put
   * calls below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Each layout handled here needs three matching pieces: a put in this block, a case in the
    // single-view getDataBinder switch, and a tag entry in InnerLayoutIdLookup. Without the put,
    // getDataBinder returns null for that layout even though its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_check_permission, LAYOUT_COMMONACTIVITYCHECKPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_choose_specification, LAYOUT_COMMONACTIVITYCHOOSESPECIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_link_detail, LAYOUT_COMMONACTIVITYLINKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_show_video_or_img, LAYOUT_COMMONACTIVITYSHOWVIDEOORIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_activity_user_feedback, LAYOUT_COMMONACTIVITYUSERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_agreement_disagree, LAYOUT_COMMONDIALOGAGREEMENTDISAGREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_agreement_proposed, LAYOUT_COMMONDIALOGAGREEMENTPROPOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_call_virtual_phone, LAYOUT_COMMONDIALOGCALLVIRTUALPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_choose_integrity_level, LAYOUT_COMMONDIALOGCHOOSEINTEGRITYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_hint, LAYOUT_COMMONDIALOGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_load, LAYOUT_COMMONDIALOGLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_fragment_videoandimg_item, LAYOUT_COMMONFRAGMENTVIDEOANDIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_include_webview_title, LAYOUT_COMMONINCLUDEWEBVIEWTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_supply_hall_item, LAYOUT_COMMONSUPPLYHALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_top_head_view, LAYOUT_COMMONTOPHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_view_img_item, LAYOUT_COMMONVIEWIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.community_fragment_information, LAYOUT_COMMUNITYFRAGMENTINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_main, LAYOUT_HOMEACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_search, LAYOUT_HOMEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_supply_hall, LAYOUT_HOMEFRAGMENTSUPPLYHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_about_we, LAYOUT_MINEACTIVITYABOUTWE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_modify_avatar, LAYOUT_MINEACTIVITYMODIFYAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_phone_password, LAYOUT_MINEACTIVITYPHONEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_activity_setting, LAYOUT_MINEACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment_main, LAYOUT_MINEFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_need_tool_item, LAYOUT_MINENEEDTOOLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trading_activity_supply, LAYOUT_TRADINGACTIVITYSUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trading_fragment_supply_head_img_item, LAYOUT_TRADINGFRAGMENTSUPPLYHEADIMGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trading_supply_detail_item, LAYOUT_TRADINGSUPPLYDETAILITEM);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is first narrowed to a local id.
   * Unknown layouts return null without touching the view. Known layouts need a non-null tag equal
   * to the exact string for that layout, and any other tag throws instead of falling back.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Returns 0 when layoutId is not one of the thirty keys, which skips the whole block and
    // reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so views from layouts this mapper does not
      // handle may carry any tag or none.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern. For example, R.layout.activity_welcome looks up local id
      // 1, the tag must be "layout/activity_welcome_0", and the result is a new
      // ActivityWelcomeBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWELCOME: {
          // Calling equals on the constant string means a non-String tag cannot fail with a cast
          // or null error. Such a tag simply compares unequal and reaches the throw below.
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          // The message names the expected layout and includes the received tag. A view inflated
          // from a different layout file, or a tag changed at runtime, ends up here.
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYCHECKPERMISSION: {
          if ("layout/common_activity_check_permission_0".equals(tag)) {
            return new CommonActivityCheckPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_check_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYCHOOSESPECIFICATION: {
          if ("layout/common_activity_choose_specification_0".equals(tag)) {
            return new CommonActivityChooseSpecificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_choose_specification is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYLINKDETAIL: {
          if ("layout/common_activity_link_detail_0".equals(tag)) {
            return new CommonActivityLinkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_link_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYSHOWVIDEOORIMG: {
          if ("layout/common_activity_show_video_or_img_0".equals(tag)) {
            return new CommonActivityShowVideoOrImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_show_video_or_img is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONACTIVITYUSERFEEDBACK: {
          if ("layout/common_activity_user_feedback_0".equals(tag)) {
            return new CommonActivityUserFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_activity_user_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGAGREEMENTDISAGREE: {
          if ("layout/common_dialog_agreement_disagree_0".equals(tag)) {
            return new CommonDialogAgreementDisagreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_agreement_disagree is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGAGREEMENTPROPOSED: {
          if ("layout/common_dialog_agreement_proposed_0".equals(tag)) {
            return new CommonDialogAgreementProposedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_agreement_proposed is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGCALLVIRTUALPHONE: {
          if ("layout/common_dialog_call_virtual_phone_0".equals(tag)) {
            return new CommonDialogCallVirtualPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_call_virtual_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGCHOOSEINTEGRITYLEVEL: {
          if ("layout/common_dialog_choose_integrity_level_0".equals(tag)) {
            return new CommonDialogChooseIntegrityLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_choose_integrity_level is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGHINT: {
          if ("layout/common_dialog_hint_0".equals(tag)) {
            return new CommonDialogHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_hint is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGLOAD: {
          if ("layout/common_dialog_load_0".equals(tag)) {
            return new CommonDialogLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_load is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONFRAGMENTVIDEOANDIMGITEM: {
          if ("layout/common_fragment_videoandimg_item_0".equals(tag)) {
            return new CommonFragmentVideoandimgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_fragment_videoandimg_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONINCLUDEWEBVIEWTITLE: {
          if ("layout/common_include_webview_title_0".equals(tag)) {
            return new CommonIncludeWebviewTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_include_webview_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONSUPPLYHALLITEM: {
          if ("layout/common_supply_hall_item_0".equals(tag)) {
            return new CommonSupplyHallItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_supply_hall_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTOPHEADVIEW: {
          if ("layout/common_top_head_view_0".equals(tag)) {
            return new CommonTopHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_top_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONVIEWIMGITEM: {
          if ("layout/common_view_img_item_0".equals(tag)) {
            return new CommonViewImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_view_img_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMUNITYFRAGMENTINFORMATION: {
          if ("layout/community_fragment_information_0".equals(tag)) {
            return new CommunityFragmentInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for community_fragment_information is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYMAIN: {
          if ("layout/home_activity_main_0".equals(tag)) {
            return new HomeActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSEARCH: {
          if ("layout/home_activity_search_0".equals(tag)) {
            return new HomeActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTSUPPLYHALL: {
          if ("layout/home_fragment_supply_hall_0".equals(tag)) {
            return new HomeFragmentSupplyHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_supply_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYABOUTWE: {
          if ("layout/mine_activity_about_we_0".equals(tag)) {
            return new MineActivityAboutWeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_about_we is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYMODIFYAVATAR: {
          if ("layout/mine_activity_modify_avatar_0".equals(tag)) {
            return new MineActivityModifyAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_modify_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYPHONEPASSWORD: {
          if ("layout/mine_activity_phone_password_0".equals(tag)) {
            return new MineActivityPhonePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_phone_password is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEACTIVITYSETTING: {
          if ("layout/mine_activity_setting_0".equals(tag)) {
            return new MineActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENTMAIN: {
          if ("layout/mine_fragment_main_0".equals(tag)) {
            return new MineFragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MINENEEDTOOLITEM: {
          if ("layout/mine_need_tool_item_0".equals(tag)) {
            return new MineNeedToolItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_need_tool_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADINGACTIVITYSUPPLY: {
          if ("layout/trading_activity_supply_0".equals(tag)) {
            return new TradingActivitySupplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trading_activity_supply is invalid. Received: " + tag);
        }
        case  LAYOUT_TRADINGFRAGMENTSUPPLYHEADIMGITEM: {
          if ("layout/trading_fragment_supply_head_img_item_0".equals(tag)) {
            return new TradingFragmentSupplyHeadImgItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trading_fragment_supply_head_img_item is invalid. Received: " + tag);
        }
        // Last case. A layout added later needs its own case block with the same tag check and
        // constructor pattern, plus its put in the static lookup above.
        case  LAYOUT_TRADINGSUPPLYDETAILITEM: {
          if ("layout/trading_supply_detail_item_0".equals(tag)) {
            return new TradingSupplyDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trading_supply_detail_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id has no local id, since every case either returns or throws.
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  /**
   * Overload for a layout given as several root views. Only views[0] supplies the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same narrowing as the single-view overload: an unknown layout id yields 0 and goes straight
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout still needs the first view to carry a tag, or a RuntimeException is thrown.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder. Given a tag such as "layout/home_activity_main_0" it
   * returns R.layout.home_activity_main. A null tag returns 0 without a map lookup, and any tag
   * not in the table also returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, since auto-unboxing a missing entry would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding id in InnerBrLookup. Ids 0 to 6 give names, for example 4
   * gives "num". Any other id gives null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one mapper from the androidx base adapters library.
   * The initial capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the binding-id-to-name table in a nested class. By Java class initialization rules, the
   * table is built only when convertBrIdToString first reads it, not when DataBinderMapperImpl
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 7 matches the ids 0 through 6 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 maps to "_all"; ids 1 to 6 follow the property names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "cancel");
      sKeys.put(2, "confirm");
      sKeys.put(3, "message");
      sKeys.put(4, "num");
      sKeys.put(5, "right");
      sKeys.put(6, "title");
    }
  }

  /**
   * Tag-string-to-layout table read by getLayoutId. It sits in its own nested class so it is built
   * on first use, not when DataBinderMapperImpl loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds thirty entries, one per layout, matching the thirty keys of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Each key is the layout file name written as "layout/<name>_0". It is the same string
      // getDataBinder checks for that layout, so both tables must be edited together.
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/common_activity_check_permission_0", R.layout.common_activity_check_permission);
      sKeys.put("layout/common_activity_choose_specification_0", R.layout.common_activity_choose_specification);
      sKeys.put("layout/common_activity_link_detail_0", R.layout.common_activity_link_detail);
      sKeys.put("layout/common_activity_show_video_or_img_0", R.layout.common_activity_show_video_or_img);
      sKeys.put("layout/common_activity_user_feedback_0", R.layout.common_activity_user_feedback);
      sKeys.put("layout/common_dialog_agreement_disagree_0", R.layout.common_dialog_agreement_disagree);
      sKeys.put("layout/common_dialog_agreement_proposed_0", R.layout.common_dialog_agreement_proposed);
      sKeys.put("layout/common_dialog_call_virtual_phone_0", R.layout.common_dialog_call_virtual_phone);
      sKeys.put("layout/common_dialog_choose_integrity_level_0", R.layout.common_dialog_choose_integrity_level);
      sKeys.put("layout/common_dialog_hint_0", R.layout.common_dialog_hint);
      sKeys.put("layout/common_dialog_load_0", R.layout.common_dialog_load);
      sKeys.put("layout/common_fragment_videoandimg_item_0", R.layout.common_fragment_videoandimg_item);
      sKeys.put("layout/common_include_webview_title_0", R.layout.common_include_webview_title);
      sKeys.put("layout/common_supply_hall_item_0", R.layout.common_supply_hall_item);
      sKeys.put("layout/common_top_head_view_0", R.layout.common_top_head_view);
      sKeys.put("layout/common_view_img_item_0", R.layout.common_view_img_item);
      sKeys.put("layout/community_fragment_information_0", R.layout.community_fragment_information);
      sKeys.put("layout/home_activity_main_0", R.layout.home_activity_main);
      sKeys.put("layout/home_activity_search_0", R.layout.home_activity_search);
      sKeys.put("layout/home_fragment_supply_hall_0", R.layout.home_fragment_supply_hall);
      sKeys.put("layout/mine_activity_about_we_0", R.layout.mine_activity_about_we);
      sKeys.put("layout/mine_activity_modify_avatar_0", R.layout.mine_activity_modify_avatar);
      sKeys.put("layout/mine_activity_phone_password_0", R.layout.mine_activity_phone_password);
      sKeys.put("layout/mine_activity_setting_0", R.layout.mine_activity_setting);
      sKeys.put("layout/mine_fragment_main_0", R.layout.mine_fragment_main);
      sKeys.put("layout/mine_need_tool_item_0", R.layout.mine_need_tool_item);
      sKeys.put("layout/trading_activity_supply_0", R.layout.trading_activity_supply);
      sKeys.put("layout/trading_fragment_supply_head_img_item_0", R.layout.trading_fragment_supply_head_img_item);
      sKeys.put("layout/trading_supply_detail_item_0", R.layout.trading_supply_detail_item);
    }
  }
}
