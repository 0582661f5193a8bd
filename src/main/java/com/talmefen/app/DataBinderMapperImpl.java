/*
 * Connects 67 Android layouts to their binding classes, so that a view inflated from one of these
 * layouts gets the matching binding object. getDataBinder turns the layout resource ID into an
 * internal number from 1 to 67 through INTERNAL_LAYOUT_ID_LOOKUP and insists that the root view
 * carries a tag. It then passes work to one of two switch methods, split at 50 numbers each, which
 * check the exact tag string and construct the binding. getLayoutId runs the other way, from tag
 * string to resource ID, through InnerLayoutIdLookup, and convertBrIdToString turns small variable
 * IDs into names through InnerBrLookup. All three tables are static, filled once by static
 * initializers and only read afterwards.
 */
package com.talmefen.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talmefen.app.databinding.ActivityAboutBindingImpl;
import com.talmefen.app.databinding.ActivityAddCardBindingImpl;
import com.talmefen.app.databinding.ActivityBalanceBindingImpl;
import com.talmefen.app.databinding.ActivityBuyOrderpackageSuccessBindingImpl;
import com.talmefen.app.databinding.ActivityChangeFlowCardBindingImpl;
import com.talmefen.app.databinding.ActivityChangePackageBindingImpl;
import com.talmefen.app.databinding.ActivityChangePackageSuccessBindingImpl;
import com.talmefen.app.databinding.ActivityChatBindingImpl;
import com.talmefen.app.databinding.ActivityCommonPromotionBindingImpl;
import com.talmefen.app.databinding.ActivityComplaintsFeedbackBindingImpl;
import com.talmefen.app.databinding.ActivityComplaintsFeedbackListBindingImpl;
import com.talmefen.app.databinding.ActivityComplaintsSuccessBindingImpl;
import com.talmefen.app.databinding.ActivityCouponSelectBindingImpl;
import com.talmefen.app.databinding.ActivityDefaultBaseListBindingImpl;
import com.talmefen.app.databinding.ActivityDefaultSimpleBaseListBindingImpl;
import com.talmefen.app.databinding.ActivityFeedbackDetailBindingImpl;
import com.talmefen.app.databinding.ActivityFlowBuyRecordBindingImpl;
import com.talmefen.app.databinding.ActivityGuideBindingImpl;
import com.talmefen.app.databinding.ActivityHtmlBindingImpl;
import com.talmefen.app.databinding.ActivityIdentityInfoBindingImpl;
import com.talmefen.app.databinding.ActivityLoginBindingImpl;
import com.talmefen.app.databinding.ActivityMainBindingImpl;
import com.talmefen.app.databinding.ActivityMyWalletBindingImpl;
import com.talmefen.app.databinding.ActivityOrderPackageNewBindingImpl;
import com.talmefen.app.databinding.ActivityPaymentBindingImpl;
import com.talmefen.app.databinding.ActivityPreCardDetailBindingImpl;
import com.talmefen.app.databinding.ActivityPreCardPayBindingImpl;
import com.talmefen.app.databinding.ActivityPreCardRechargeBindingImpl;
import com.talmefen.app.databinding.ActivityPreCardTopBindingImpl;
import com.talmefen.app.databinding.ActivityPromotionRechargeSuccessBindingImpl;
import com.talmefen.app.databinding.ActivityRealNameAuthBindingImpl;
import com.talmefen.app.databinding.ActivityRechargeExplainBindingImpl;
import com.talmefen.app.databinding.ActivityRechargeListBindingImpl;
import com.talmefen.app.databinding.ActivitySalePromotionOneBindingImpl;
import com.talmefen.app.databinding.ActivitySettingBindingImpl;
import com.talmefen.app.databinding.ActivitySimpleWebBindingImpl;
import com.talmefen.app.databinding.ActivitySplashBindingImpl;
import com.talmefen.app.databinding.ActivitySureOrderBindingImpl;
import com.talmefen.app.databinding.ActivityTestBindingImpl;
import com.talmefen.app.databinding.ActivityTrafficBuyRecordBindingImpl;
import com.talmefen.app.databinding.ActivityWebBindingImpl;
import com.talmefen.app.databinding.ActivityWxEntryBindingImpl;
import com.talmefen.app.databinding.ActivityXzOrderBindingImpl;
import com.talmefen.app.databinding.ActivityXzUploadImgBindingImpl;
import com.talmefen.app.databinding.FragmentBuySuccessBindingImpl;
import com.talmefen.app.databinding.FragmentChatBindingImpl;
import com.talmefen.app.databinding.FragmentCouponListBindingImpl;
import com.talmefen.app.databinding.FragmentDataCardNextBindingImpl;
import com.talmefen.app.databinding.FragmentDefaultBaseListBindingImpl;
import com.talmefen.app.databinding.FragmentHomeBindingImpl;
import com.talmefen.app.databinding.FragmentHomeCardBindingImpl;
import com.talmefen.app.databinding.FragmentHomeCardNextProBindingImpl;
import com.talmefen.app.databinding.FragmentHomeCardProBindingImpl;
import com.talmefen.app.databinding.FragmentHomeNextCardBindingImpl;
import com.talmefen.app.databinding.FragmentHomeProBindingImpl;
import com.talmefen.app.databinding.FragmentInputIccidBindingImpl;
import com.talmefen.app.databinding.FragmentMarketBindingImpl;
import com.talmefen.app.databinding.FragmentMlHomeBindingImpl;
import com.talmefen.app.databinding.FragmentMlHomeCardBindingImpl;
import com.talmefen.app.databinding.FragmentMlHomeNextCardBindingImpl;
import com.talmefen.app.databinding.FragmentMviCardBindingImpl;
import com.talmefen.app.databinding.FragmentNewBindCarPackageBindingImpl;
import com.talmefen.app.databinding.FragmentPaymentBindingImpl;
import com.talmefen.app.databinding.FragmentPersonalBindingImpl;
import com.talmefen.app.databinding.FragmentRealNameInputBindingImpl;
import com.talmefen.app.databinding.FragmentTakeVideoBindingImpl;
import com.talmefen.app.databinding.FragmentUploadIdcardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource ID to a dense internal number from 1 to 67; the initial capacity of
   * 67 equals the entry count. A resource ID that is not a key makes SparseIntArray.get return 0,
   * which getDataBinder reads as "not one of these layouts". These numbers must stay in step with
   * the case labels of both switch methods and with the split by 50 in getDataBinder. A new layout
   * therefore needs an entry here, a case in the right switch method and a tag entry in
   * InnerLayoutIdLookup.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(67);

  static {
    // Numbers follow the alphabetical order of the layout names: the activity layouts take 1 to 44
    // and the fragment layouts take 45 to 67. No number is used twice and none is skipped, so the
    // case labels below run without gaps.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_about, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_add_card, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_balance, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_buy_orderpackage_success, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_change_flow_card, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_change_package, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_change_package_success, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_chat, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_common_promotion, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_complaints_feedback, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_complaints_feedback_list, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_complaints_success, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_coupon_select, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_default_base_list, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_default_simple_base_list, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_feedback_detail, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_flow_buy_record, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_guide, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_html, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_identity_info, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_login, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_main, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_my_wallet, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_order_package_new, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_payment, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_pre_card_detail, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_pre_card_pay, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_pre_card_recharge, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_pre_card_top, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_promotion_recharge_success, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_real_name_auth, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_recharge_explain, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_recharge_list, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_sale_promotion_one, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_setting, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_simple_web, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_splash, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_sure_order, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_test, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_traffic_buy_record, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_web, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_wx_entry, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_xz_order, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.activity_xz_upload_img, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_buy_success, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_chat, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_coupon_list, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_data_card_next, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_default_base_list, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_home, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_home_card, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_home_card_next_pro, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_home_card_pro, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_home_next_card, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_home_pro, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_input_iccid, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_market, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_ml_home, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_ml_home_card, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_ml_home_next_card, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_mvi_card, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_new_bind_car_package, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_payment, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_personal, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_real_name_input, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_take_video, 66);
    // This is the highest internal number, 67, which (67 - 1) / 50 = 1 sends to
    // internalGetViewDataBinding1. A number of 101 or more would give a quotient of 2, which no
    // branch in getDataBinder handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cn.lanretia.app.R.layout.fragment_upload_idcard, 67);
  }

  /**
   * Builds bindings for internal numbers 1 to 50, which are the 44 activity layouts and the first
   * six fragment layouts. For each number, the tag must equal the exact string "layout/<layout
   * name>_0"; when it does, a new binding of that layout's class is constructed from component and
   * view. Any other tag throws an IllegalArgumentException that names the layout and the tag it
   * received. A number with no case here, such as 51, falls through to the final null.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The switch has a case for every number from 1 to 50. Because each case either returns or
    // throws, no case falls through into the next one.
    switch(internalId) {
      case  1:
        // Calling equals on the string literal means a tag that is not a String simply fails the
        // match, with no cast and no exception from the comparison itself. A null tag would also
        // fail the match, although getDataBinder rejects a null tag before it gets here.
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        // Example: a view whose layout maps to 1 but whose tag is "layout/activity_main_0" ends
        // here, with the message "The tag for activity_about is invalid. Received:
        // layout/activity_main_0". Every case has this same shape of an exact tag check followed
        // by a throw.
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      case  2:
        if ("layout/activity_add_card_0".equals(tag)) {
          return new ActivityAddCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
      case  3:
        if ("layout/activity_balance_0".equals(tag)) {
          return new ActivityBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
      case  4:
        if ("layout/activity_buy_orderpackage_success_0".equals(tag)) {
          return new ActivityBuyOrderpackageSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_buy_orderpackage_success is invalid. Received: " + tag);
      case  5:
        if ("layout/activity_change_flow_card_0".equals(tag)) {
          return new ActivityChangeFlowCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_flow_card is invalid. Received: " + tag);
      case  6:
        if ("layout/activity_change_package_0".equals(tag)) {
          return new ActivityChangePackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_package is invalid. Received: " + tag);
      case  7:
        if ("layout/activity_change_package_success_0".equals(tag)) {
          return new ActivityChangePackageSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_package_success is invalid. Received: " + tag);
      case  8:
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      case  9:
        if ("layout/activity_common_promotion_0".equals(tag)) {
          return new ActivityCommonPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_promotion is invalid. Received: " + tag);
      case  10:
        if ("layout/activity_complaints_feedback_0".equals(tag)) {
          return new ActivityComplaintsFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaints_feedback is invalid. Received: " + tag);
      case  11:
        if ("layout/activity_complaints_feedback_list_0".equals(tag)) {
          return new ActivityComplaintsFeedbackListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaints_feedback_list is invalid. Received: " + tag);
      case  12:
        if ("layout/activity_complaints_success_0".equals(tag)) {
          return new ActivityComplaintsSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complaints_success is invalid. Received: " + tag);
      case  13:
        if ("layout/activity_coupon_select_0".equals(tag)) {
          return new ActivityCouponSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_select is invalid. Received: " + tag);
      case  14:
        if ("layout/activity_default_base_list_0".equals(tag)) {
          return new ActivityDefaultBaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_default_base_list is invalid. Received: " + tag);
      case  15:
        if ("layout/activity_default_simple_base_list_0".equals(tag)) {
          return new ActivityDefaultSimpleBaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_default_simple_base_list is invalid. Received: " + tag);
      case  16:
        if ("layout/activity_feedback_detail_0".equals(tag)) {
          return new ActivityFeedbackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
      case  17:
        if ("layout/activity_flow_buy_record_0".equals(tag)) {
          return new ActivityFlowBuyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_flow_buy_record is invalid. Received: " + tag);
      case  18:
        if ("layout/activity_guide_0".equals(tag)) {
          return new ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      case  19:
        if ("layout/activity_html_0".equals(tag)) {
          return new ActivityHtmlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_html is invalid. Received: " + tag);
      case  20:
        if ("layout/activity_identity_info_0".equals(tag)) {
          return new ActivityIdentityInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_info is invalid. Received: " + tag);
      case  21:
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      case  22:
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      case  23:
        if ("layout/activity_my_wallet_0".equals(tag)) {
          return new ActivityMyWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
      case  24:
        if ("layout/activity_order_package_new_0".equals(tag)) {
          return new ActivityOrderPackageNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_package_new is invalid. Received: " + tag);
      case  25:
        if ("layout/activity_payment_0".equals(tag)) {
          return new ActivityPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
      case  26:
        if ("layout/activity_pre_card_detail_0".equals(tag)) {
          return new ActivityPreCardDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_card_detail is invalid. Received: " + tag);
      case  27:
        if ("layout/activity_pre_card_pay_0".equals(tag)) {
          return new ActivityPreCardPayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_card_pay is invalid. Received: " + tag);
      case  28:
        if ("layout/activity_pre_card_recharge_0".equals(tag)) {
          return new ActivityPreCardRechargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_card_recharge is invalid. Received: " + tag);
      case  29:
        if ("layout/activity_pre_card_top_0".equals(tag)) {
          return new ActivityPreCardTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pre_card_top is invalid. Received: " + tag);
      case  30:
        if ("layout/activity_promotion_recharge_success_0".equals(tag)) {
          return new ActivityPromotionRechargeSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_promotion_recharge_success is invalid. Received: " + tag);
      case  31:
        if ("layout/activity_real_name_auth_0".equals(tag)) {
          return new ActivityRealNameAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_real_name_auth is invalid. Received: " + tag);
      case  32:
        if ("layout/activity_recharge_explain_0".equals(tag)) {
          return new ActivityRechargeExplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_explain is invalid. Received: " + tag);
      case  33:
        if ("layout/activity_recharge_list_0".equals(tag)) {
          return new ActivityRechargeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recharge_list is invalid. Received: " + tag);
      case  34:
        if ("layout/activity_sale_promotion_one_0".equals(tag)) {
          return new ActivitySalePromotionOneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sale_promotion_one is invalid. Received: " + tag);
      case  35:
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      case  36:
        if ("layout/activity_simple_web_0".equals(tag)) {
          return new ActivitySimpleWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_web is invalid. Received: " + tag);
      case  37:
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      case  38:
        if ("layout/activity_sure_order_0".equals(tag)) {
          return new ActivitySureOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sure_order is invalid. Received: " + tag);
      case  39:
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      case  40:
        if ("layout/activity_traffic_buy_record_0".equals(tag)) {
          return new ActivityTrafficBuyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_traffic_buy_record is invalid. Received: " + tag);
      case  41:
        if ("layout/activity_web_0".equals(tag)) {
          return new ActivityWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      case  42:
        if ("layout/activity_wx_entry_0".equals(tag)) {
          return new ActivityWxEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wx_entry is invalid. Received: " + tag);
      case  43:
        if ("layout/activity_xz_order_0".equals(tag)) {
          return new ActivityXzOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xz_order is invalid. Received: " + tag);
      case  44:
        if ("layout/activity_xz_upload_img_0".equals(tag)) {
          return new ActivityXzUploadImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xz_upload_img is invalid. Received: " + tag);
      case  45:
        if ("layout/fragment_buy_success_0".equals(tag)) {
          return new FragmentBuySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_buy_success is invalid. Received: " + tag);
      case  46:
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      case  47:
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      case  48:
        if ("layout/fragment_data_card_next_0".equals(tag)) {
          return new FragmentDataCardNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_data_card_next is invalid. Received: " + tag);
      case  49:
        if ("layout/fragment_default_base_list_0".equals(tag)) {
          return new FragmentDefaultBaseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_default_base_list is invalid. Received: " + tag);
      case  50:
        if ("layout/fragment_home_0".equals(tag)) {
          // Number 50 is the last one in this method, because (50 - 1) / 50 = 0 still chooses the
          // first branch in getDataBinder.
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
    }
    // Reached only for numbers outside 1 to 50. getDataBinder never sends such a number here,
    // because its division picks internalGetViewDataBinding1 for 51 to 67.
    return null;
  }

  /**
   * Same pattern as internalGetViewDataBinding0, for internal numbers 51 to 67, which are the
   * remaining 17 fragment layouts. The tag is again compared exactly with "layout/<layout
   * name>_0". A mismatch throws IllegalArgumentException, and any number without a case gives
   * null.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Number 51 opens this method because (51 - 1) / 50 = 1 is the first quotient that
      // getDataBinder sends to this method.
      case  51:
        if ("layout/fragment_home_card_0".equals(tag)) {
          return new FragmentHomeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_card is invalid. Received: " + tag);
      case  52:
        if ("layout/fragment_home_card_next_pro_0".equals(tag)) {
          return new FragmentHomeCardNextProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_card_next_pro is invalid. Received: " + tag);
      case  53:
        if ("layout/fragment_home_card_pro_0".equals(tag)) {
          return new FragmentHomeCardProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_card_pro is invalid. Received: " + tag);
      case  54:
        if ("layout/fragment_home_next_card_0".equals(tag)) {
          return new FragmentHomeNextCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_next_card is invalid. Received: " + tag);
      case  55:
        if ("layout/fragment_home_pro_0".equals(tag)) {
          return new FragmentHomeProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_pro is invalid. Received: " + tag);
      case  56:
        if ("layout/fragment_input_iccid_0".equals(tag)) {
          return new FragmentInputIccidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_iccid is invalid. Received: " + tag);
      case  57:
        if ("layout/fragment_market_0".equals(tag)) {
          return new FragmentMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_market is invalid. Received: " + tag);
      case  58:
        if ("layout/fragment_ml_home_0".equals(tag)) {
          return new FragmentMlHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ml_home is invalid. Received: " + tag);
      case  59:
        if ("layout/fragment_ml_home_card_0".equals(tag)) {
          return new FragmentMlHomeCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ml_home_card is invalid. Received: " + tag);
      case  60:
        if ("layout/fragment_ml_home_next_card_0".equals(tag)) {
          return new FragmentMlHomeNextCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ml_home_next_card is invalid. Received: " + tag);
      case  61:
        if ("layout/fragment_mvi_card_0".equals(tag)) {
          return new FragmentMviCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mvi_card is invalid. Received: " + tag);
      case  62:
        if ("layout/fragment_new_bind_car_package_0".equals(tag)) {
          return new FragmentNewBindCarPackageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_bind_car_package is invalid. Received: " + tag);
      case  63:
        if ("layout/fragment_payment_0".equals(tag)) {
          return new FragmentPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment is invalid. Received: " + tag);
      case  64:
        if ("layout/fragment_personal_0".equals(tag)) {
          return new FragmentPersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal is invalid. Received: " + tag);
      case  65:
        if ("layout/fragment_real_name_input_0".equals(tag)) {
          return new FragmentRealNameInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_real_name_input is invalid. Received: " + tag);
      case  66:
        if ("layout/fragment_take_video_0".equals(tag)) {
          return new FragmentTakeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_take_video is invalid. Received: " + tag);
      case  67:
        if ("layout/fragment_upload_idcard_0".equals(tag)) {
          return new FragmentUploadIdcardBindingImpl(component, view);
        }
        // The last case, 67, matches the final entry of INTERNAL_LAYOUT_ID_LOOKUP. Numbers above
        // 67 have no case here and fall through to null.
        throw new IllegalArgumentException("The tag for fragment_upload_idcard is invalid. Received: " + tag);
    }
    // Returned only for a number with no case here, that is anything below 51 or above 67.
    return null;
  }

  /**
   * Single-root entry point: given a layout resource ID and its inflated root view, it returns a
   * new binding, or null when the layout is not in this table. It throws RuntimeException when a
   * known layout's root view has no tag. It throws IllegalArgumentException, from the switch
   * methods, when the tag does not match the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource ID that was never put, so any layout outside the
    // 67 gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal numbers start at 1, so a result of 0 is the only "unknown layout" value. The method
    // then skips everything and returns null at the end.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of these, so views from other
      // layouts are never checked for a tag here.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails at once, before either switch method runs.
      // Because of this, the switch methods never receive a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Picks the switch method by block of 50. Examples: number 1 gives (1 - 1) / 50 = 0, number
      // 50 gives 49 / 50 = 0, number 51 gives 50 / 50 = 1 and number 67 gives 66 / 50 = 1. Every
      // number from 1 to 67 therefore lands in case 0 or case 1.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          // Numbers 1 to 50. The result is either a new binding or an IllegalArgumentException,
          // and never null, because this method has a case for each number in that range.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 67, handled the same way by the second switch method.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the resource ID is not in INTERNAL_LAYOUT_ID_LOOKUP, because both switch
    // branches return or throw.
    return null;
  }

  /**
   * Overload for a layout handed over as an array of root views. A null or empty array gives null
   * at once. For a known layout, the first view must carry a tag or a RuntimeException is thrown;
   * otherwise, and for any layout not in the table, the method returns null. No binding is built
   * through this overload for any of the 67 layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes before views[0] is read, so an empty array cannot cause an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup as the single-view overload, where 0 again means the layout is not one
    // of these.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not looked at.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that passes the checks above ends here, whether or not the layout is known.
    return null;
  }

  /**
   * Turns a root tag string back into its layout resource ID using InnerLayoutIdLookup. Example:
   * "layout/fragment_home_0" gives the resource ID of fragment_home. A null tag, or any string
   * that is not one of the 67 keys, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes first, so the HashMap is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The value is read as a boxed Integer so that a missing key can be told apart from a real ID.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, and this test turns it into 0 before unboxing, so no
    // NullPointerException can occur. A present key is unboxed to its resource ID.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a small variable ID in InnerBrLookup. Example: 1 gives "click" and
   * 3 gives "viewmodel". Any ID other than 0 to 3, including negative ones, gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // There is no range check, because SparseArray handles unknown keys by returning null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two further mappers that the data binding framework consults along with this one. A
   * new list is built on each call, so the caller may keep or change it without affecting later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // This first mapper comes from the data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This second mapper comes from the com.chad.library package.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table of the variable names known to this mapper, keyed by the small integer IDs that
   * convertBrIdToString receives. It has four entries, with keys 0 to 3 and no gaps.
   */
  public static class InnerBrLookup {
    /**
     * Static and public, filled once when the class is first used. The initial capacity of 4
     * equals the number of entries.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);
    static {
      // Key 0 holds "_all", and keys 1 to 3 hold the three variable names click, view and
      // viewmodel.
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "view");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Reverse of the switch methods' tag checks: it maps each tag string to its layout resource ID
   * for getLayoutId. It has 67 entries, one for each key of INTERNAL_LAYOUT_ID_LOOKUP. Each string
   * here must be identical to the one tested in the matching switch case, or a tag accepted in one
   * direction would be rejected in the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * A HashMap asked for 67 entries starts with 128 buckets and a resize threshold of 96 at the
     * default 0.75 load factor. The 67 puts below therefore never cause a resize.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(67);
    static {
      // Every key follows the same form, "layout/" followed by the layout name and then "_0".
      // Lookups use exact string equality, so any change in spelling or case misses the entry and
      // gives 0.
      sKeys.put("layout/activity_about_0", cn.lanretia.app.R.layout.activity_about);
      sKeys.put("layout/activity_add_card_0", cn.lanretia.app.R.layout.activity_add_card);
      sKeys.put("layout/activity_balance_0", cn.lanretia.app.R.layout.activity_balance);
      sKeys.put("layout/activity_buy_orderpackage_success_0", cn.lanretia.app.R.layout.activity_buy_orderpackage_success);
      sKeys.put("layout/activity_change_flow_card_0", cn.lanretia.app.R.layout.activity_change_flow_card);
      sKeys.put("layout/activity_change_package_0", cn.lanretia.app.R.layout.activity_change_package);
      sKeys.put("layout/activity_change_package_success_0", cn.lanretia.app.R.layout.activity_change_package_success);
      sKeys.put("layout/activity_chat_0", cn.lanretia.app.R.layout.activity_chat);
      sKeys.put("layout/activity_common_promotion_0", cn.lanretia.app.R.layout.activity_common_promotion);
      sKeys.put("layout/activity_complaints_feedback_0", cn.lanretia.app.R.layout.activity_complaints_feedback);
      sKeys.put("layout/activity_complaints_feedback_list_0", cn.lanretia.app.R.layout.activity_complaints_feedback_list);
      sKeys.put("layout/activity_complaints_success_0", cn.lanretia.app.R.layout.activity_complaints_success);
      sKeys.put("layout/activity_coupon_select_0", cn.lanretia.app.R.layout.activity_coupon_select);
      sKeys.put("layout/activity_default_base_list_0", cn.lanretia.app.R.layout.activity_default_base_list);
      sKeys.put("layout/activity_default_simple_base_list_0", cn.lanretia.app.R.layout.activity_default_simple_base_list);
      sKeys.put("layout/activity_feedback_detail_0", cn.lanretia.app.R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_flow_buy_record_0", cn.lanretia.app.R.layout.activity_flow_buy_record);
      sKeys.put("layout/activity_guide_0", cn.lanretia.app.R.layout.activity_guide);
      sKeys.put("layout/activity_html_0", cn.lanretia.app.R.layout.activity_html);
      sKeys.put("layout/activity_identity_info_0", cn.lanretia.app.R.layout.activity_identity_info);
      sKeys.put("layout/activity_login_0", cn.lanretia.app.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", cn.lanretia.app.R.layout.activity_main);
      sKeys.put("layout/activity_my_wallet_0", cn.lanretia.app.R.layout.activity_my_wallet);
      sKeys.put("layout/activity_order_package_new_0", cn.lanretia.app.R.layout.activity_order_package_new);
      sKeys.put("layout/activity_payment_0", cn.lanretia.app.R.layout.activity_payment);
      sKeys.put("layout/activity_pre_card_detail_0", cn.lanretia.app.R.layout.activity_pre_card_detail);
      sKeys.put("layout/activity_pre_card_pay_0", cn.lanretia.app.R.layout.activity_pre_card_pay);
      sKeys.put("layout/activity_pre_card_recharge_0", cn.lanretia.app.R.layout.activity_pre_card_recharge);
      sKeys.put("layout/activity_pre_card_top_0", cn.lanretia.app.R.layout.activity_pre_card_top);
      sKeys.put("layout/activity_promotion_recharge_success_0", cn.lanretia.app.R.layout.activity_promotion_recharge_success);
      sKeys.put("layout/activity_real_name_auth_0", cn.lanretia.app.R.layout.activity_real_name_auth);
      sKeys.put("layout/activity_recharge_explain_0", cn.lanretia.app.R.layout.activity_recharge_explain);
      sKeys.put("layout/activity_recharge_list_0", cn.lanretia.app.R.layout.activity_recharge_list);
      sKeys.put("layout/activity_sale_promotion_one_0", cn.lanretia.app.R.layout.activity_sale_promotion_one);
      sKeys.put("layout/activity_setting_0", cn.lanretia.app.R.layout.activity_setting);
      sKeys.put("layout/activity_simple_web_0", cn.lanretia.app.R.layout.activity_simple_web);
      sKeys.put("layout/activity_splash_0", cn.lanretia.app.R.layout.activity_splash);
      sKeys.put("layout/activity_sure_order_0", cn.lanretia.app.R.layout.activity_sure_order);
      sKeys.put("layout/activity_test_0", cn.lanretia.app.R.layout.activity_test);
      sKeys.put("layout/activity_traffic_buy_record_0", cn.lanretia.app.R.layout.activity_traffic_buy_record);
      sKeys.put("layout/activity_web_0", cn.lanretia.app.R.layout.activity_web);
      sKeys.put("layout/activity_wx_entry_0", cn.lanretia.app.R.layout.activity_wx_entry);
      sKeys.put("layout/activity_xz_order_0", cn.lanretia.app.R.layout.activity_xz_order);
      sKeys.put("layout/activity_xz_upload_img_0", cn.lanretia.app.R.layout.activity_xz_upload_img);
      sKeys.put("layout/fragment_buy_success_0", cn.lanretia.app.R.layout.fragment_buy_success);
      sKeys.put("layout/fragment_chat_0", cn.lanretia.app.R.layout.fragment_chat);
      sKeys.put("layout/fragment_coupon_list_0", cn.lanretia.app.R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_data_card_next_0", cn.lanretia.app.R.layout.fragment_data_card_next);
      sKeys.put("layout/fragment_default_base_list_0", cn.lanretia.app.R.layout.fragment_default_base_list);
      sKeys.put("layout/fragment_home_0", cn.lanretia.app.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_card_0", cn.lanretia.app.R.layout.fragment_home_card);
      sKeys.put("layout/fragment_home_card_next_pro_0", cn.lanretia.app.R.layout.fragment_home_card_next_pro);
      sKeys.put("layout/fragment_home_card_pro_0", cn.lanretia.app.R.layout.fragment_home_card_pro);
      sKeys.put("layout/fragment_home_next_card_0", cn.lanretia.app.R.layout.fragment_home_next_card);
      sKeys.put("layout/fragment_home_pro_0", cn.lanretia.app.R.layout.fragment_home_pro);
      sKeys.put("layout/fragment_input_iccid_0", cn.lanretia.app.R.layout.fragment_input_iccid);
      sKeys.put("layout/fragment_market_0", cn.lanretia.app.R.layout.fragment_market);
      sKeys.put("layout/fragment_ml_home_0", cn.lanretia.app.R.layout.fragment_ml_home);
      sKeys.put("layout/fragment_ml_home_card_0", cn.lanretia.app.R.layout.fragment_ml_home_card);
      sKeys.put("layout/fragment_ml_home_next_card_0", cn.lanretia.app.R.layout.fragment_ml_home_next_card);
      sKeys.put("layout/fragment_mvi_card_0", cn.lanretia.app.R.layout.fragment_mvi_card);
      sKeys.put("layout/fragment_new_bind_car_package_0", cn.lanretia.app.R.layout.fragment_new_bind_car_package);
      sKeys.put("layout/fragment_payment_0", cn.lanretia.app.R.layout.fragment_payment);
      sKeys.put("layout/fragment_personal_0", cn.lanretia.app.R.layout.fragment_personal);
      sKeys.put("layout/fragment_real_name_input_0", cn.lanretia.app.R.layout.fragment_real_name_input);
      sKeys.put("layout/fragment_take_video_0", cn.lanretia.app.R.layout.fragment_take_video);
      // This is the last of the 67 entries. A layout added to INTERNAL_LAYOUT_ID_LOOKUP needs a
      // tag entry here as well, or getLayoutId will return 0 for its tag.
      sKeys.put("layout/fragment_upload_idcard_0", cn.lanretia.app.R.layout.fragment_upload_idcard);
    }
  }
}
