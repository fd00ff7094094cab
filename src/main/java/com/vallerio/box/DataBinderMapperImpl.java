/*
 * Looks up the data binding class for an inflated Android layout and builds it from the layout's
 * root view. A layout resource id is first turned into a dense internal number from 1 to 71
 * through INTERNAL_LAYOUT_ID_LOOKUP. That number selects one of two switch methods in blocks of
 * 50. The chosen case checks the root view's tag string and then constructs the matching
 * BindingImpl. Two nested tables answer the reverse query, tag string to layout id, and the
 * numeric-id-to-property-name query. Every table is filled once in a static initializer and only
 * read afterwards.
 */
package com.vallerio.box;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.vallerio.box.databinding.AcitivityMonthCardBindingImpl;
import com.vallerio.box.databinding.ActivityCardAvailableGameBindingImpl;
import com.vallerio.box.databinding.ActivityCardBindingImpl;
import com.vallerio.box.databinding.ActivityCardCoinRecordBindingImpl;
import com.vallerio.box.databinding.ActivityCardRecordBindingImpl;
import com.vallerio.box.databinding.ActivityComplainBindingImpl;
import com.vallerio.box.databinding.ActivityCouponIndexBindingImpl;
import com.vallerio.box.databinding.ActivityGameCommentsBindingImpl;
import com.vallerio.box.databinding.ActivityGameCouponBindingImpl;
import com.vallerio.box.databinding.ActivityGameDetailsBindingImpl;
import com.vallerio.box.databinding.ActivityGameImageBindingImpl;
import com.vallerio.box.databinding.ActivityGift648BindingImpl;
import com.vallerio.box.databinding.ActivityGoldRecordBindingImpl;
import com.vallerio.box.databinding.ActivityInviteDetailBindingImpl;
import com.vallerio.box.databinding.ActivityMarketRecordBindingImpl;
import com.vallerio.box.databinding.ActivityMyDjqBindingImpl;
import com.vallerio.box.databinding.ActivityOfficialMarketBindingImpl;
import com.vallerio.box.databinding.ActivityRecycleBindingImpl;
import com.vallerio.box.databinding.ActivityRecycleGameGiftBindingImpl;
import com.vallerio.box.databinding.ActivityRecycleIndexBindingImpl;
import com.vallerio.box.databinding.ActivityRecyclePointRecordBindingImpl;
import com.vallerio.box.databinding.ActivityRecycleRecordBindingImpl;
import com.vallerio.box.databinding.ActivityRvBindingImpl;
import com.vallerio.box.databinding.ActivityStarTransferBindingImpl;
import com.vallerio.box.databinding.ActivityVoucherTransferBindingImpl;
import com.vallerio.box.databinding.DialogGameServerBindingImpl;
import com.vallerio.box.databinding.DialogGameShareBindingImpl;
import com.vallerio.box.databinding.DialogInputBindingImpl;
import com.vallerio.box.databinding.DialogRecycleBindingImpl;
import com.vallerio.box.databinding.DialogSearchBindingImpl;
import com.vallerio.box.databinding.DialogVoucherTransferBindingImpl;
import com.vallerio.box.databinding.DjqItemBindingImpl;
import com.vallerio.box.databinding.FragmentCore1BindingImpl;
import com.vallerio.box.databinding.FragmentCore2BindingImpl;
import com.vallerio.box.databinding.FragmentCore3BindingImpl;
import com.vallerio.box.databinding.FragmentHomeBindingImpl;
import com.vallerio.box.databinding.FragmentHomeRankBindingImpl;
import com.vallerio.box.databinding.FragmentMainBindingImpl;
import com.vallerio.box.databinding.FragmentNewGameBindingImpl;
import com.vallerio.box.databinding.FragmentOfficialMarketBindingImpl;
import com.vallerio.box.databinding.FragmentRvBindingImpl;
import com.vallerio.box.databinding.FragmentUserBindingImpl;
import com.vallerio.box.databinding.FragmentWelfareBindingImpl;
import com.vallerio.box.databinding.ItemGameBindingImpl;
import com.vallerio.box.databinding.ItemGameShareBindingImpl;
import com.vallerio.box.databinding.ItemGameVideoBindingImpl;
import com.vallerio.box.databinding.ItemGift648BindingImpl;
import com.vallerio.box.databinding.ItemGiftBindingImpl;
import com.vallerio.box.databinding.ItemHomeFunBindingImpl;
import com.vallerio.box.databinding.ItemHomeGamesBindingImpl;
import com.vallerio.box.databinding.ItemInvite1BindingImpl;
import com.vallerio.box.databinding.ItemInvite2BindingImpl;
import com.vallerio.box.databinding.ItemOfficialMarketBindingImpl;
import com.vallerio.box.databinding.ItemOfficialMarketRecordBindingImpl;
import com.vallerio.box.databinding.ItemPermissionListBindingImpl;
import com.vallerio.box.databinding.ItemRecycleBindingImpl;
import com.vallerio.box.databinding.ItemRecycleCouponBindingImpl;
import com.vallerio.box.databinding.ItemRecycleCouponSupBindingImpl;
import com.vallerio.box.databinding.ItemRecycleGameGiftBindingImpl;
import com.vallerio.box.databinding.ItemRecycleIndexBindingImpl;
import com.vallerio.box.databinding.ItemRecyclePointRecordBindingImpl;
import com.vallerio.box.databinding.ItemRecycleRecordBindingImpl;
import com.vallerio.box.databinding.ItemTextBindingImpl;
import com.vallerio.box.databinding.ItemWelfareGiftBindingImpl;
import com.vallerio.box.databinding.ItemWelfareGiftVipBindingImpl;
import com.vallerio.box.databinding.LayoutGameBindingImpl;
import com.vallerio.box.databinding.LayoutHead648BindingImpl;
import com.vallerio.box.databinding.LayoutMainCollectionBindingImpl;
import com.vallerio.box.databinding.LayoutMainGamesBindingImpl;
import com.vallerio.box.databinding.LayoutRecycleHeadBindingImpl;
import com.vallerio.box.databinding.PaymentItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers one query from the data binding library's DataBinderMapper contract: build
 * a binding for one root view, build one for an array of views, resolve a tag to a layout id, name
 * a numeric property id, or list further mappers. The LAYOUT_ constants below number the 71
 * layouts consecutively from 1 to 71 with no gaps. The number, not the name, decides which switch
 * method handles a layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "layout not handled here". A layout given the value 0 could never be
   * bound.
   */
  private static final int LAYOUT_ACITIVITYMONTHCARD = 1;

  private static final int LAYOUT_ACTIVITYCARD = 2;

  private static final int LAYOUT_ACTIVITYCARDAVAILABLEGAME = 3;

  private static final int LAYOUT_ACTIVITYCARDCOINRECORD = 4;

  private static final int LAYOUT_ACTIVITYCARDRECORD = 5;

  private static final int LAYOUT_ACTIVITYCOMPLAIN = 6;

  private static final int LAYOUT_ACTIVITYCOUPONINDEX = 7;

  private static final int LAYOUT_ACTIVITYGAMECOMMENTS = 8;

  private static final int LAYOUT_ACTIVITYGAMECOUPON = 9;

  private static final int LAYOUT_ACTIVITYGAMEDETAILS = 10;

  private static final int LAYOUT_ACTIVITYGAMEIMAGE = 11;

  /**
   * The number in this constant and in its layout name is part of the name. It does not relate to
   * the internal id of 12 that it holds.
   */
  private static final int LAYOUT_ACTIVITYGIFT648 = 12;

  private static final int LAYOUT_ACTIVITYGOLDRECORD = 13;

  private static final int LAYOUT_ACTIVITYINVITEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYMARKETRECORD = 15;

  private static final int LAYOUT_ACTIVITYMYDJQ = 16;

  private static final int LAYOUT_ACTIVITYOFFICIALMARKET = 17;

  private static final int LAYOUT_ACTIVITYRECYCLE = 18;

  private static final int LAYOUT_ACTIVITYRECYCLEGAMEGIFT = 19;

  private static final int LAYOUT_ACTIVITYRECYCLEINDEX = 20;

  private static final int LAYOUT_ACTIVITYRECYCLEPOINTRECORD = 21;

  private static final int LAYOUT_ACTIVITYRECYCLERECORD = 22;

  private static final int LAYOUT_ACTIVITYRV = 23;

  private static final int LAYOUT_ACTIVITYSTARTRANSFER = 24;

  private static final int LAYOUT_ACTIVITYVOUCHERTRANSFER = 25;

  private static final int LAYOUT_DIALOGGAMESERVER = 26;

  private static final int LAYOUT_DIALOGGAMESHARE = 27;

  private static final int LAYOUT_DIALOGINPUT = 28;

  private static final int LAYOUT_DIALOGRECYCLE = 29;

  private static final int LAYOUT_DIALOGSEARCH = 30;

  private static final int LAYOUT_DIALOGVOUCHERTRANSFER = 31;

  /**
   * This constant is used as it stands in the lookup table and in the first switch. Its value of
   * 32 puts it in the first block, since (32 - 1) / 50 = 0.
   */
  private static final int LAYOUT_DJQITEM = 32;

  private static final int LAYOUT_FRAGMENTCORE1 = 33;

  private static final int LAYOUT_FRAGMENTCORE2 = 34;

  private static final int LAYOUT_FRAGMENTCORE3 = 35;

  private static final int LAYOUT_FRAGMENTHOME = 36;

  private static final int LAYOUT_FRAGMENTHOMERANK = 37;

  private static final int LAYOUT_FRAGMENTMAIN = 38;

  private static final int LAYOUT_FRAGMENTNEWGAME = 39;

  private static final int LAYOUT_FRAGMENTOFFICIALMARKET = 40;

  private static final int LAYOUT_FRAGMENTRV = 41;

  private static final int LAYOUT_FRAGMENTUSER = 42;

  private static final int LAYOUT_FRAGMENTWELFARE = 43;

  private static final int LAYOUT_ITEMGAME = 44;

  private static final int LAYOUT_ITEMGAMESHARE = 45;

  private static final int LAYOUT_ITEMGAMEVIDEO = 46;

  private static final int LAYOUT_ITEMGIFT = 47;

  private static final int LAYOUT_ITEMGIFT648 = 48;

  private static final int LAYOUT_ITEMHOMEFUN = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, where its case lives.
   */
  private static final int LAYOUT_ITEMHOMEGAMES = 50;

  /**
   * 51 opens the second block: (51 - 1) / 50 = 1, so its case must sit in
   * internalGetViewDataBinding1. If the case were moved into the first method, getDataBinder would
   * return null for this layout.
   */
  private static final int LAYOUT_ITEMINVITE1 = 51;

  private static final int LAYOUT_ITEMINVITE2 = 52;

  private static final int LAYOUT_ITEMOFFICIALMARKET = 53;

  private static final int LAYOUT_ITEMOFFICIALMARKETRECORD = 54;

  private static final int LAYOUT_ITEMPERMISSIONLIST = 55;

  private static final int LAYOUT_ITEMRECYCLE = 56;

  private static final int LAYOUT_ITEMRECYCLECOUPON = 57;

  private static final int LAYOUT_ITEMRECYCLECOUPONSUP = 58;

  private static final int LAYOUT_ITEMRECYCLEGAMEGIFT = 59;

  private static final int LAYOUT_ITEMRECYCLEINDEX = 60;

  private static final int LAYOUT_ITEMRECYCLEPOINTRECORD = 61;

  private static final int LAYOUT_ITEMRECYCLERECORD = 62;

  private static final int LAYOUT_ITEMTEXT = 63;

  private static final int LAYOUT_ITEMWELFAREGIFT = 64;

  private static final int LAYOUT_ITEMWELFAREGIFTVIP = 65;

  private static final int LAYOUT_LAYOUTGAME = 66;

  private static final int LAYOUT_LAYOUTHEAD648 = 67;

  private static final int LAYOUT_LAYOUTMAINCOLLECTION = 68;

  private static final int LAYOUT_LAYOUTMAINGAMES = 69;

  private static final int LAYOUT_LAYOUTRECYCLEHEAD = 70;

  /**
   * 71 is the highest id and matches the capacities given to the lookup tables. Because (71 - 1) /
   * 50 = 1, it stays in the second block. A 101st layout would give a quotient of 2, which neither
   * switch arm in getDataBinder handles.
   */
  private static final int LAYOUT_PAYMENTITEM = 71;

  /**
   * Keys are R.layout resource ids and values are the dense ids above, with capacity for the 71
   * layouts. A layout that has a case below but no entry here is never reached, because
   * getDataBinder reads this table before it dispatches.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(71);

  static {
    // Each put pairs a layout's resource id with its internal number. The internal numbers must
    // stay distinct, because dispatch happens on them alone.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_month_card, LAYOUT_ACITIVITYMONTHCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card, LAYOUT_ACTIVITYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_available_game, LAYOUT_ACTIVITYCARDAVAILABLEGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_coin_record, LAYOUT_ACTIVITYCARDCOINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_card_record, LAYOUT_ACTIVITYCARDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_complain, LAYOUT_ACTIVITYCOMPLAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_index, LAYOUT_ACTIVITYCOUPONINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_comments, LAYOUT_ACTIVITYGAMECOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_coupon, LAYOUT_ACTIVITYGAMECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_details, LAYOUT_ACTIVITYGAMEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_image, LAYOUT_ACTIVITYGAMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_648, LAYOUT_ACTIVITYGIFT648);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold_record, LAYOUT_ACTIVITYGOLDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite_detail, LAYOUT_ACTIVITYINVITEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_market_record, LAYOUT_ACTIVITYMARKETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_djq, LAYOUT_ACTIVITYMYDJQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_official_market, LAYOUT_ACTIVITYOFFICIALMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle, LAYOUT_ACTIVITYRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_game_gift, LAYOUT_ACTIVITYRECYCLEGAMEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_index, LAYOUT_ACTIVITYRECYCLEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_point_record, LAYOUT_ACTIVITYRECYCLEPOINTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycle_record, LAYOUT_ACTIVITYRECYCLERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rv, LAYOUT_ACTIVITYRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_star_transfer, LAYOUT_ACTIVITYSTARTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voucher_transfer, LAYOUT_ACTIVITYVOUCHERTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_server, LAYOUT_DIALOGGAMESERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_game_share, LAYOUT_DIALOGGAMESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input, LAYOUT_DIALOGINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recycle, LAYOUT_DIALOGRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_search, LAYOUT_DIALOGSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_voucher_transfer, LAYOUT_DIALOGVOUCHERTRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.djq_item, LAYOUT_DJQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_core_1, LAYOUT_FRAGMENTCORE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_core_2, LAYOUT_FRAGMENTCORE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_core_3, LAYOUT_FRAGMENTCORE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_rank, LAYOUT_FRAGMENTHOMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_game, LAYOUT_FRAGMENTNEWGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_official_market, LAYOUT_FRAGMENTOFFICIALMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rv, LAYOUT_FRAGMENTRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_share, LAYOUT_ITEMGAMESHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_video, LAYOUT_ITEMGAMEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, LAYOUT_ITEMGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_648, LAYOUT_ITEMGIFT648);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fun, LAYOUT_ITEMHOMEFUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_games, LAYOUT_ITEMHOMEGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite1, LAYOUT_ITEMINVITE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_invite2, LAYOUT_ITEMINVITE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official_market, LAYOUT_ITEMOFFICIALMARKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official_market_record, LAYOUT_ITEMOFFICIALMARKETRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_list, LAYOUT_ITEMPERMISSIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle, LAYOUT_ITEMRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_coupon, LAYOUT_ITEMRECYCLECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_coupon_sup, LAYOUT_ITEMRECYCLECOUPONSUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_game_gift, LAYOUT_ITEMRECYCLEGAMEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_index, LAYOUT_ITEMRECYCLEINDEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_point_record, LAYOUT_ITEMRECYCLEPOINTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recycle_record, LAYOUT_ITEMRECYCLERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_gift, LAYOUT_ITEMWELFAREGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_welfare_gift_vip, LAYOUT_ITEMWELFAREGIFTVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_game, LAYOUT_LAYOUTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_head_648, LAYOUT_LAYOUTHEAD648);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_collection, LAYOUT_LAYOUTMAINCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_main_games, LAYOUT_LAYOUTMAINGAMES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_recycle_head, LAYOUT_LAYOUTRECYCLEHEAD);
    // This is the last of the 71 entries. When a layout is added, it needs a put here, a new
    // constant, a case in the block that (id - 1) / 50 picks, and a tag entry in
    // InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_item, LAYOUT_PAYMENTITEM);
  }

  /**
   * Handles internal ids 1 to 50. Each case accepts the view only when its tag equals the exact
   * string "layout/<layout name>_0", and then constructs that layout's binding from the component
   * and the root view. The literal is the receiver of equals, so a tag of another type fails the
   * match and leads to the exception instead of a ClassCastException.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is on the dense id, not the resource id. Case labels therefore stay small
    // compile-time constants that are independent of the values in R.
    switch(internalId) {
      case  LAYOUT_ACITIVITYMONTHCARD: {
        // This string must equal the key that InnerLayoutIdLookup maps back to the same layout. If
        // a layout is renamed, both places must change together.
        if ("layout/acitivity_month_card_0".equals(tag)) {
          return new AcitivityMonthCardBindingImpl(component, view);
        }
        // A mismatched tag means the view was not inflated from this layout. The message names the
        // layout and appends the received tag through string concatenation, which uses the tag's
        // toString.
        throw new IllegalArgumentException("The tag for acitivity_month_card is invalid. Received: " + tag);
      }
      // activity_card and activity_card_available_game share a prefix, but equals compares whole
      // strings. So "layout/activity_card_available_game_0" never satisfies this case.
      case  LAYOUT_ACTIVITYCARD: {
        if ("layout/activity_card_0".equals(tag)) {
          return new ActivityCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDAVAILABLEGAME: {
        if ("layout/activity_card_available_game_0".equals(tag)) {
          return new ActivityCardAvailableGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_available_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDCOINRECORD: {
        if ("layout/activity_card_coin_record_0".equals(tag)) {
          return new ActivityCardCoinRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_coin_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCARDRECORD: {
        if ("layout/activity_card_record_0".equals(tag)) {
          return new ActivityCardRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_card_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMPLAIN: {
        if ("layout/activity_complain_0".equals(tag)) {
          return new ActivityComplainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_complain is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUPONINDEX: {
        if ("layout/activity_coupon_index_0".equals(tag)) {
          return new ActivityCouponIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coupon_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMECOMMENTS: {
        if ("layout/activity_game_comments_0".equals(tag)) {
          return new ActivityGameCommentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_comments is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMECOUPON: {
        if ("layout/activity_game_coupon_0".equals(tag)) {
          return new ActivityGameCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEDETAILS: {
        if ("layout/activity_game_details_0".equals(tag)) {
          return new ActivityGameDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEIMAGE: {
        if ("layout/activity_game_image_0".equals(tag)) {
          return new ActivityGameImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_image is invalid. Received: " + tag);
      }
      // The tag ends in "_648_0": the layout's own numeric suffix comes first, and the "_0" every
      // tag carries is appended after it.
      case  LAYOUT_ACTIVITYGIFT648: {
        if ("layout/activity_gift_648_0".equals(tag)) {
          return new ActivityGift648BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gift_648 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOLDRECORD: {
        if ("layout/activity_gold_record_0".equals(tag)) {
          return new ActivityGoldRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_gold_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITEDETAIL: {
        if ("layout/activity_invite_detail_0".equals(tag)) {
          return new ActivityInviteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMARKETRECORD: {
        if ("layout/activity_market_record_0".equals(tag)) {
          return new ActivityMarketRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_market_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDJQ: {
        if ("layout/activity_my_djq_0".equals(tag)) {
          return new ActivityMyDjqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_djq is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYOFFICIALMARKET: {
        if ("layout/activity_official_market_0".equals(tag)) {
          return new ActivityOfficialMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_official_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLE: {
        if ("layout/activity_recycle_0".equals(tag)) {
          return new ActivityRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLEGAMEGIFT: {
        if ("layout/activity_recycle_game_gift_0".equals(tag)) {
          return new ActivityRecycleGameGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle_game_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLEINDEX: {
        if ("layout/activity_recycle_index_0".equals(tag)) {
          return new ActivityRecycleIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLEPOINTRECORD: {
        if ("layout/activity_recycle_point_record_0".equals(tag)) {
          return new ActivityRecyclePointRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle_point_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRECYCLERECORD: {
        if ("layout/activity_recycle_record_0".equals(tag)) {
          return new ActivityRecycleRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_recycle_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRV: {
        if ("layout/activity_rv_0".equals(tag)) {
          return new ActivityRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTARTRANSFER: {
        if ("layout/activity_star_transfer_0".equals(tag)) {
          return new ActivityStarTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_star_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVOUCHERTRANSFER: {
        if ("layout/activity_voucher_transfer_0".equals(tag)) {
          return new ActivityVoucherTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_voucher_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMESERVER: {
        if ("layout/dialog_game_server_0".equals(tag)) {
          return new DialogGameServerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_server is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGGAMESHARE: {
        if ("layout/dialog_game_share_0".equals(tag)) {
          return new DialogGameShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_game_share is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGINPUT: {
        if ("layout/dialog_input_0".equals(tag)) {
          return new DialogInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_input is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRECYCLE: {
        if ("layout/dialog_recycle_0".equals(tag)) {
          return new DialogRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSEARCH: {
        if ("layout/dialog_search_0".equals(tag)) {
          return new DialogSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_search is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVOUCHERTRANSFER: {
        if ("layout/dialog_voucher_transfer_0".equals(tag)) {
          return new DialogVoucherTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_voucher_transfer is invalid. Received: " + tag);
      }
      case  LAYOUT_DJQITEM: {
        if ("layout/djq_item_0".equals(tag)) {
          return new DjqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for djq_item is invalid. Received: " + tag);
      }
      // The tag is "layout/fragment_core_1_0": the layout's own "_1" followed by the shared "_0".
      // Cases 34 and 35 differ only in that digit.
      case  LAYOUT_FRAGMENTCORE1: {
        if ("layout/fragment_core_1_0".equals(tag)) {
          return new FragmentCore1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_core_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORE2: {
        if ("layout/fragment_core_2_0".equals(tag)) {
          return new FragmentCore2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_core_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCORE3: {
        if ("layout/fragment_core_3_0".equals(tag)) {
          return new FragmentCore3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_core_3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMERANK: {
        if ("layout/fragment_home_rank_0".equals(tag)) {
          return new FragmentHomeRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new FragmentMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWGAME: {
        if ("layout/fragment_new_game_0".equals(tag)) {
          return new FragmentNewGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_game is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOFFICIALMARKET: {
        if ("layout/fragment_official_market_0".equals(tag)) {
          return new FragmentOfficialMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_official_market is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRV: {
        if ("layout/fragment_rv_0".equals(tag)) {
          return new FragmentRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSER: {
        if ("layout/fragment_user_0".equals(tag)) {
          return new FragmentUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWELFARE: {
        if ("layout/fragment_welfare_0".equals(tag)) {
          return new FragmentWelfareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAME: {
        if ("layout/item_game_0".equals(tag)) {
          return new ItemGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMESHARE: {
        if ("layout/item_game_share_0".equals(tag)) {
          return new ItemGameShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGAMEVIDEO: {
        if ("layout/item_game_video_0".equals(tag)) {
          return new ItemGameVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_game_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMGIFT: {
        if ("layout/item_gift_0".equals(tag)) {
          return new ItemGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
      }
      // item_gift and item_gift_648 have separate cases with separate tags. Because the comparison
      // is exact, a view tagged for one never builds the other's binding.
      case  LAYOUT_ITEMGIFT648: {
        if ("layout/item_gift_648_0".equals(tag)) {
          return new ItemGift648BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_gift_648 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMEFUN: {
        if ("layout/item_home_fun_0".equals(tag)) {
          return new ItemHomeFunBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_fun is invalid. Received: " + tag);
      }
      // This is the last case of the first block, id 50. Any id above it reaching this method
      // would fall through to null.
      case  LAYOUT_ITEMHOMEGAMES: {
        if ("layout/item_home_games_0".equals(tag)) {
          return new ItemHomeGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_games is invalid. Received: " + tag);
      }
    }
    // This is reached only for an id without a case here. getDataBinder returns this null
    // unchanged.
    return null;
  }

  /**
   * Handles internal ids 51 to 71, the block chosen when (id - 1) / 50 equals 1. It follows the
   * same tag-check-then-construct pattern as the first block.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // The layout name is item_invite1 with no underscore before the digit, so the tag is
      // "layout/item_invite1_0". Because the comparison is exact, a tag spelled "item_invite_1_0"
      // would throw.
      case  LAYOUT_ITEMINVITE1: {
        if ("layout/item_invite1_0".equals(tag)) {
          return new ItemInvite1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite1 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINVITE2: {
        if ("layout/item_invite2_0".equals(tag)) {
          return new ItemInvite2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_invite2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFICIALMARKET: {
        if ("layout/item_official_market_0".equals(tag)) {
          return new ItemOfficialMarketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_market is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOFFICIALMARKETRECORD: {
        if ("layout/item_official_market_record_0".equals(tag)) {
          return new ItemOfficialMarketRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_official_market_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERMISSIONLIST: {
        if ("layout/item_permission_list_0".equals(tag)) {
          return new ItemPermissionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_permission_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLE: {
        if ("layout/item_recycle_0".equals(tag)) {
          return new ItemRecycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLECOUPON: {
        if ("layout/item_recycle_coupon_0".equals(tag)) {
          return new ItemRecycleCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLECOUPONSUP: {
        if ("layout/item_recycle_coupon_sup_0".equals(tag)) {
          return new ItemRecycleCouponSupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_coupon_sup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLEGAMEGIFT: {
        if ("layout/item_recycle_game_gift_0".equals(tag)) {
          return new ItemRecycleGameGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_game_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLEINDEX: {
        if ("layout/item_recycle_index_0".equals(tag)) {
          return new ItemRecycleIndexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_index is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLEPOINTRECORD: {
        if ("layout/item_recycle_point_record_0".equals(tag)) {
          return new ItemRecyclePointRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_point_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECYCLERECORD: {
        if ("layout/item_recycle_record_0".equals(tag)) {
          return new ItemRecycleRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recycle_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXT: {
        if ("layout/item_text_0".equals(tag)) {
          return new ItemTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWELFAREGIFT: {
        if ("layout/item_welfare_gift_0".equals(tag)) {
          return new ItemWelfareGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_gift is invalid. Received: " + tag);
      }
      // item_welfare_gift_vip and item_welfare_gift (case 64) are separate layouts with separate
      // tags and binding classes. A view inflated from one is rejected by the other.
      case  LAYOUT_ITEMWELFAREGIFTVIP: {
        if ("layout/item_welfare_gift_vip_0".equals(tag)) {
          return new ItemWelfareGiftVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_welfare_gift_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTGAME: {
        if ("layout/layout_game_0".equals(tag)) {
          return new LayoutGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_game is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHEAD648: {
        if ("layout/layout_head_648_0".equals(tag)) {
          return new LayoutHead648BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_head_648 is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINCOLLECTION: {
        if ("layout/layout_main_collection_0".equals(tag)) {
          return new LayoutMainCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINGAMES: {
        if ("layout/layout_main_games_0".equals(tag)) {
          return new LayoutMainGamesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_main_games is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTRECYCLEHEAD: {
        if ("layout/layout_recycle_head_0".equals(tag)) {
          return new LayoutRecycleHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_recycle_head is invalid. Received: " + tag);
      }
      // This is the last case, id 71, the highest value the table can produce. With 71 ids, this
      // method covers 21 of them, from 51 to 71.
      case  LAYOUT_PAYMENTITEM: {
        if ("layout/payment_item_0".equals(tag)) {
          return new PaymentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case in this block. The result is null, not an exception.
    return null;
  }

  /**
   * Builds the binding for a single root view. The result is null for layouts not in the table. A
   * missing tag raises a RuntimeException here, and a present but wrong tag raises an
   * IllegalArgumentException from the block method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a resource id that is not in the table, such as a layout
    // with no entry above. That 0 fails the > 0 test, so the method skips straight to returning
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once from the root view and passed down, so each case compares against the
      // same object.
      final Object tag = view.getTag();
      if(tag == null) {
        // This check runs before dispatch, so a null tag never reaches the equals comparisons in
        // the block methods.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: id 1 gives (1 - 1) / 50 = 0, and id 50 gives 49 / 50 = 0. Integer
        // division sends ids 1 through 50 here.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 through 71 give 50 / 50 through 70 / 50, all equal to 1. No other quotient arises
        // from the current ids. A quotient of 2 or more would match neither case and fall through
        // to null.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout, and for a known id whose block method has no matching case.
    return null;
  }

  /**
   * The overload for a binding built from several views. It returns null for a null or empty array
   * and for unknown layouts. For a known layout it requires the first view to carry a tag and
   * throws if that tag is missing. After that check no branch constructs a binding, so the result
   * is null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The null and length checks come first, so the views[0] access below cannot fail on a missing
    // or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining entries are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is the only return after the tag check, so a known layout with a tagged first view also
    // gets null.
    return null;
  }

  /**
   * The reverse of the tag checks: it turns a tag such as "layout/activity_card_0" into
   * R.layout.activity_card. Unknown tags give 0, the same value that marks "not found" in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would also answer null for a null key, which would map to 0. This guard skips the
    // lookup, but the result for null is 0 either way.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and get returns null when the tag is absent. The ternary turns
    // that into 0, because returning the null directly would unbox it and throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 30, so an unknown id yields null rather
    // than an exception. Examples: 3 gives "data" and 10 gives "onClick".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new one-element list on every call. The list holds a fresh instance of the library's
   * baseAdapters mapper, the only dependency this mapper declares.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because the simple name DataBinderMapperImpl refers to
    // this class itself.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps numeric property ids to their names and is read only by convertBrIdToString. As a nested
   * class, its static block runs the first time sKeys is accessed, not when the outer class loads.
   * So the table is filled only once an id is actually converted.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 31 matches the contiguous keys 0 through 30.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Id 0 is named "_all", and the named properties run from 1 to 30.
      sKeys.put(0, "_all");
      sKeys.put(1, "avaVoucher");
      sKeys.put(2, "card_status");
      sKeys.put(3, "data");
      sKeys.put(4, "game");
      // "gameName" at 5 and "gamename" at 6 are distinct keys that differ only in case. Callers
      // receive whichever spelling is stored under the id they pass.
      sKeys.put(5, "gameName");
      sKeys.put(6, "gamename");
      sKeys.put(7, "gid");
      sKeys.put(8, "mode");
      sKeys.put(9, "name");
      sKeys.put(10, "onClick");
      sKeys.put(11, "outGamename");
      sKeys.put(12, "outGid");
      sKeys.put(13, "outVoucher");
      sKeys.put(14, "pic1");
      sKeys.put(15, "pic2");
      sKeys.put(16, "point");
      sKeys.put(17, "ratio");
      sKeys.put(18, "ratioStr");
      sKeys.put(19, "role");
      sKeys.put(20, "rule");
      sKeys.put(21, "selected");
      sKeys.put(22, "selling");
      sKeys.put(23, "server");
      sKeys.put(24, "share");
      sKeys.put(25, "sort");
      sKeys.put(26, "status");
      sKeys.put(27, "tip");
      sKeys.put(28, "user");
      sKeys.put(29, "voucher");
      // This is the highest key, 30. An id of 31 or more falls outside the table and yields null.
      sKeys.put(30, "xiaohao");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the inverse of the tag checks in the two block methods. It
   * is read only by getLayoutId and filled the first time sKeys is accessed.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 71 up to 128 buckets, giving a threshold of 0.75 ×
     * 128 = 96. All 71 entries therefore fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(71);

    static {
      // Each key must equal the literal checked in the matching case above. If the two drift
      // apart, getLayoutId would resolve a tag that getDataBinder then rejects for that layout.
      // Values use the fully qualified R, which is the same class the outer table reaches as R.
      sKeys.put("layout/acitivity_month_card_0", com.vallerio.box.R.layout.acitivity_month_card);
      sKeys.put("layout/activity_card_0", com.vallerio.box.R.layout.activity_card);
      sKeys.put("layout/activity_card_available_game_0", com.vallerio.box.R.layout.activity_card_available_game);
      sKeys.put("layout/activity_card_coin_record_0", com.vallerio.box.R.layout.activity_card_coin_record);
      sKeys.put("layout/activity_card_record_0", com.vallerio.box.R.layout.activity_card_record);
      sKeys.put("layout/activity_complain_0", com.vallerio.box.R.layout.activity_complain);
      sKeys.put("layout/activity_coupon_index_0", com.vallerio.box.R.layout.activity_coupon_index);
      sKeys.put("layout/activity_game_comments_0", com.vallerio.box.R.layout.activity_game_comments);
      sKeys.put("layout/activity_game_coupon_0", com.vallerio.box.R.layout.activity_game_coupon);
      sKeys.put("layout/activity_game_details_0", com.vallerio.box.R.layout.activity_game_details);
      sKeys.put("layout/activity_game_image_0", com.vallerio.box.R.layout.activity_game_image);
      sKeys.put("layout/activity_gift_648_0", com.vallerio.box.R.layout.activity_gift_648);
      sKeys.put("layout/activity_gold_record_0", com.vallerio.box.R.layout.activity_gold_record);
      sKeys.put("layout/activity_invite_detail_0", com.vallerio.box.R.layout.activity_invite_detail);
      sKeys.put("layout/activity_market_record_0", com.vallerio.box.R.layout.activity_market_record);
      sKeys.put("layout/activity_my_djq_0", com.vallerio.box.R.layout.activity_my_djq);
      sKeys.put("layout/activity_official_market_0", com.vallerio.box.R.layout.activity_official_market);
      sKeys.put("layout/activity_recycle_0", com.vallerio.box.R.layout.activity_recycle);
      sKeys.put("layout/activity_recycle_game_gift_0", com.vallerio.box.R.layout.activity_recycle_game_gift);
      sKeys.put("layout/activity_recycle_index_0", com.vallerio.box.R.layout.activity_recycle_index);
      sKeys.put("layout/activity_recycle_point_record_0", com.vallerio.box.R.layout.activity_recycle_point_record);
      sKeys.put("layout/activity_recycle_record_0", com.vallerio.box.R.layout.activity_recycle_record);
      sKeys.put("layout/activity_rv_0", com.vallerio.box.R.layout.activity_rv);
      sKeys.put("layout/activity_star_transfer_0", com.vallerio.box.R.layout.activity_star_transfer);
      sKeys.put("layout/activity_voucher_transfer_0", com.vallerio.box.R.layout.activity_voucher_transfer);
      sKeys.put("layout/dialog_game_server_0", com.vallerio.box.R.layout.dialog_game_server);
      sKeys.put("layout/dialog_game_share_0", com.vallerio.box.R.layout.dialog_game_share);
      sKeys.put("layout/dialog_input_0", com.vallerio.box.R.layout.dialog_input);
      sKeys.put("layout/dialog_recycle_0", com.vallerio.box.R.layout.dialog_recycle);
      sKeys.put("layout/dialog_search_0", com.vallerio.box.R.layout.dialog_search);
      sKeys.put("layout/dialog_voucher_transfer_0", com.vallerio.box.R.layout.dialog_voucher_transfer);
      sKeys.put("layout/djq_item_0", com.vallerio.box.R.layout.djq_item);
      sKeys.put("layout/fragment_core_1_0", com.vallerio.box.R.layout.fragment_core_1);
      sKeys.put("layout/fragment_core_2_0", com.vallerio.box.R.layout.fragment_core_2);
      sKeys.put("layout/fragment_core_3_0", com.vallerio.box.R.layout.fragment_core_3);
      sKeys.put("layout/fragment_home_0", com.vallerio.box.R.layout.fragment_home);
      sKeys.put("layout/fragment_home_rank_0", com.vallerio.box.R.layout.fragment_home_rank);
      sKeys.put("layout/fragment_main_0", com.vallerio.box.R.layout.fragment_main);
      sKeys.put("layout/fragment_new_game_0", com.vallerio.box.R.layout.fragment_new_game);
      sKeys.put("layout/fragment_official_market_0", com.vallerio.box.R.layout.fragment_official_market);
      sKeys.put("layout/fragment_rv_0", com.vallerio.box.R.layout.fragment_rv);
      sKeys.put("layout/fragment_user_0", com.vallerio.box.R.layout.fragment_user);
      sKeys.put("layout/fragment_welfare_0", com.vallerio.box.R.layout.fragment_welfare);
      sKeys.put("layout/item_game_0", com.vallerio.box.R.layout.item_game);
      sKeys.put("layout/item_game_share_0", com.vallerio.box.R.layout.item_game_share);
      sKeys.put("layout/item_game_video_0", com.vallerio.box.R.layout.item_game_video);
      sKeys.put("layout/item_gift_0", com.vallerio.box.R.layout.item_gift);
      sKeys.put("layout/item_gift_648_0", com.vallerio.box.R.layout.item_gift_648);
      sKeys.put("layout/item_home_fun_0", com.vallerio.box.R.layout.item_home_fun);
      sKeys.put("layout/item_home_games_0", com.vallerio.box.R.layout.item_home_games);
      // The key follows the layout name exactly: item_invite1 plus "_0". It must match the tag
      // that case 51 checks.
      sKeys.put("layout/item_invite1_0", com.vallerio.box.R.layout.item_invite1);
      sKeys.put("layout/item_invite2_0", com.vallerio.box.R.layout.item_invite2);
      sKeys.put("layout/item_official_market_0", com.vallerio.box.R.layout.item_official_market);
      sKeys.put("layout/item_official_market_record_0", com.vallerio.box.R.layout.item_official_market_record);
      sKeys.put("layout/item_permission_list_0", com.vallerio.box.R.layout.item_permission_list);
      sKeys.put("layout/item_recycle_0", com.vallerio.box.R.layout.item_recycle);
      sKeys.put("layout/item_recycle_coupon_0", com.vallerio.box.R.layout.item_recycle_coupon);
      sKeys.put("layout/item_recycle_coupon_sup_0", com.vallerio.box.R.layout.item_recycle_coupon_sup);
      sKeys.put("layout/item_recycle_game_gift_0", com.vallerio.box.R.layout.item_recycle_game_gift);
      sKeys.put("layout/item_recycle_index_0", com.vallerio.box.R.layout.item_recycle_index);
      sKeys.put("layout/item_recycle_point_record_0", com.vallerio.box.R.layout.item_recycle_point_record);
      sKeys.put("layout/item_recycle_record_0", com.vallerio.box.R.layout.item_recycle_record);
      sKeys.put("layout/item_text_0", com.vallerio.box.R.layout.item_text);
      sKeys.put("layout/item_welfare_gift_0", com.vallerio.box.R.layout.item_welfare_gift);
      sKeys.put("layout/item_welfare_gift_vip_0", com.vallerio.box.R.layout.item_welfare_gift_vip);
      sKeys.put("layout/layout_game_0", com.vallerio.box.R.layout.layout_game);
      sKeys.put("layout/layout_head_648_0", com.vallerio.box.R.layout.layout_head_648);
      sKeys.put("layout/layout_main_collection_0", com.vallerio.box.R.layout.layout_main_collection);
      sKeys.put("layout/layout_main_games_0", com.vallerio.box.R.layout.layout_main_games);
      sKeys.put("layout/layout_recycle_head_0", com.vallerio.box.R.layout.layout_recycle_head);
      // This is the 71st and last entry, one for each internal id. A layout added to the outer
      // table without a key here would make getLayoutId return 0 for its tag.
      sKeys.put("layout/payment_item_0", com.vallerio.box.R.layout.payment_item);
    }
  }
}
