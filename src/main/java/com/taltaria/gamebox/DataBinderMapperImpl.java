/*
 * Turns a layout's resource id and its root view's tag into a binding object, and reports the
 * layout id for a tag, the name for a variable number and two further mappers. getDataBinder maps
 * a resource id to a local number from 1 to 52 through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * that the root view's tag equals that layout's "layout/<name>_0" string before building the
 * matching binding class. getLayoutId runs the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. All tables are static, filled
 * once in static initialisers and only read after that.
 */
package com.taltaria.gamebox;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taltaria.gamebox.databinding.A1activityExampleBindingImpl;
import com.taltaria.gamebox.databinding.ActivityBillBindingImpl;
import com.taltaria.gamebox.databinding.ActivityCancellationBindingImpl;
import com.taltaria.gamebox.databinding.ActivityCollectionBindingImpl;
import com.taltaria.gamebox.databinding.ActivityCouponHallBindingImpl;
import com.taltaria.gamebox.databinding.ActivityDealMoreBindingImpl;
import com.taltaria.gamebox.databinding.ActivityForgetPwdBindingImpl;
import com.taltaria.gamebox.databinding.ActivityGameDetailBindingImpl;
import com.taltaria.gamebox.databinding.ActivityGameHallBindingImpl;
import com.taltaria.gamebox.databinding.ActivityGoldBindingImpl;
import com.taltaria.gamebox.databinding.ActivityImageDetailBindingImpl;
import com.taltaria.gamebox.databinding.ActivityMyDealDetailBindingImpl;
import com.taltaria.gamebox.databinding.ActivityQuickLoginBindingImpl;
import com.taltaria.gamebox.databinding.ActivityRankBindingImpl;
import com.taltaria.gamebox.databinding.ActivityRvBindingImpl;
import com.taltaria.gamebox.databinding.ActivitySafeBindingImpl;
import com.taltaria.gamebox.databinding.ActivityTestBindingImpl;
import com.taltaria.gamebox.databinding.ActivityTestDownloadListBindingImpl;
import com.taltaria.gamebox.databinding.ActivityVipBindingImpl;
import com.taltaria.gamebox.databinding.FragmentCommentsBindingImpl;
import com.taltaria.gamebox.databinding.FragmentCouponPreBindingImpl;
import com.taltaria.gamebox.databinding.FragmentDealBindingImpl;
import com.taltaria.gamebox.databinding.FragmentEventBindingImpl;
import com.taltaria.gamebox.databinding.FragmentGameBindingImpl;
import com.taltaria.gamebox.databinding.FragmentGameHallBindingImpl;
import com.taltaria.gamebox.databinding.FragmentGameHallOldBindingImpl;
import com.taltaria.gamebox.databinding.FragmentGoldCouponBindingImpl;
import com.taltaria.gamebox.databinding.FragmentGoldVoucherBindingImpl;
import com.taltaria.gamebox.databinding.FragmentRankBindingImpl;
import com.taltaria.gamebox.databinding.FragmentServerBindingImpl;
import com.taltaria.gamebox.databinding.FragmentUserBindingImpl;
import com.taltaria.gamebox.databinding.FragmentVideo1BindingImpl;
import com.taltaria.gamebox.databinding.FragmentWelfareBindingImpl;
import com.taltaria.gamebox.databinding.ItemBaseDatabindingBindingImpl;
import com.taltaria.gamebox.databinding.ItemCategoryGameBindingImpl;
import com.taltaria.gamebox.databinding.ItemCouponPreGameBindingImpl;
import com.taltaria.gamebox.databinding.ItemCouponPreGiftBindingImpl;
import com.taltaria.gamebox.databinding.ItemEventBindingImpl;
import com.taltaria.gamebox.databinding.ItemGameBindingImpl;
import com.taltaria.gamebox.databinding.ItemGameCommentBindingImpl;
import com.taltaria.gamebox.databinding.ItemGoldCouponBindingImpl;
import com.taltaria.gamebox.databinding.ItemHeadTimeBindingImpl;
import com.taltaria.gamebox.databinding.ItemPopAccountBindingImpl;
import com.taltaria.gamebox.databinding.ItemRankingListBindingImpl;
import com.taltaria.gamebox.databinding.ItemTaskBindingImpl;
import com.taltaria.gamebox.databinding.LayoutBannerBindingImpl;
import com.taltaria.gamebox.databinding.LayoutCollection2BindingImpl;
import com.taltaria.gamebox.databinding.LayoutCollectionBindingImpl;
import com.taltaria.gamebox.databinding.LayoutHomeCollection2BindingImpl;
import com.taltaria.gamebox.databinding.LayoutHomeCollectionBindingImpl;
import com.taltaria.gamebox.databinding.LayoutRankTopBindingImpl;
import com.taltaria.gamebox.databinding.PostDetailActivity2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Links three keys for each layout: its R.layout resource id, its local number from 1 to 52, and
 * its root tag string. Two tables kept in step serve the two directions. Every field is static, so
 * any instance behaves the same as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder reads 0 as a layout this class does not know, so no layout may be given 0.
   */
  private static final int LAYOUT_A1ACTIVITYEXAMPLE = 1;

  private static final int LAYOUT_ACTIVITYBILL = 2;

  private static final int LAYOUT_ACTIVITYCANCELLATION = 3;

  private static final int LAYOUT_ACTIVITYCOLLECTION = 4;

  private static final int LAYOUT_ACTIVITYCOUPONHALL = 5;

  private static final int LAYOUT_ACTIVITYDEALMORE = 6;

  private static final int LAYOUT_ACTIVITYFORGETPWD = 7;

  private static final int LAYOUT_ACTIVITYGAMEDETAIL = 8;

  private static final int LAYOUT_ACTIVITYGAMEHALL = 9;

  private static final int LAYOUT_ACTIVITYGOLD = 10;

  private static final int LAYOUT_ACTIVITYIMAGEDETAIL = 11;

  private static final int LAYOUT_ACTIVITYMYDEALDETAIL = 12;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 13;

  private static final int LAYOUT_ACTIVITYRANK = 14;

  private static final int LAYOUT_ACTIVITYRV = 15;

  private static final int LAYOUT_ACTIVITYSAFE = 16;

  private static final int LAYOUT_ACTIVITYTEST = 17;

  private static final int LAYOUT_ACTIVITYTESTDOWNLOADLIST = 18;

  private static final int LAYOUT_ACTIVITYVIP = 19;

  /**
   * Numbers 20 to 33 cover the fragment_ layouts; 1 to 19 come before them for a1activity_example
   * and the activity_ layouts. The numbers run in alphabetical order of layout name.
   */
  private static final int LAYOUT_FRAGMENTCOMMENTS = 20;

  private static final int LAYOUT_FRAGMENTCOUPONPRE = 21;

  private static final int LAYOUT_FRAGMENTDEAL = 22;

  private static final int LAYOUT_FRAGMENTEVENT = 23;

  private static final int LAYOUT_FRAGMENTGAME = 24;

  private static final int LAYOUT_FRAGMENTGAMEHALL = 25;

  private static final int LAYOUT_FRAGMENTGAMEHALLOLD = 26;

  private static final int LAYOUT_FRAGMENTGOLDCOUPON = 27;

  private static final int LAYOUT_FRAGMENTGOLDVOUCHER = 28;

  private static final int LAYOUT_FRAGMENTRANK = 29;

  private static final int LAYOUT_FRAGMENTSERVER = 30;

  private static final int LAYOUT_FRAGMENTUSER = 31;

  private static final int LAYOUT_FRAGMENTVIDEO1 = 32;

  private static final int LAYOUT_FRAGMENTWELFARE = 33;

  /**
   * Numbers 34 to 45 cover the item_ layouts and 46 to 51 the layout_ layouts. A number only needs
   * to be distinct, positive and matched by a case in getDataBinder.
   */
  private static final int LAYOUT_ITEMBASEDATABINDING = 34;

  private static final int LAYOUT_ITEMCATEGORYGAME = 35;

  private static final int LAYOUT_ITEMCOUPONPREGAME = 36;

  private static final int LAYOUT_ITEMCOUPONPREGIFT = 37;

  private static final int LAYOUT_ITEMEVENT = 38;

  private static final int LAYOUT_ITEMGAME = 39;

  private static final int LAYOUT_ITEMGAMECOMMENT = 40;

  private static final int LAYOUT_ITEMGOLDCOUPON = 41;

  private static final int LAYOUT_ITEMHEADTIME = 42;

  private static final int LAYOUT_ITEMPOPACCOUNT = 43;

  private static final int LAYOUT_ITEMRANKINGLIST = 44;

  private static final int LAYOUT_ITEMTASK = 45;

  private static final int LAYOUT_LAYOUTBANNER = 46;

  private static final int LAYOUT_LAYOUTCOLLECTION = 47;

  private static final int LAYOUT_LAYOUTCOLLECTION2 = 48;

  private static final int LAYOUT_LAYOUTHOMECOLLECTION = 49;

  private static final int LAYOUT_LAYOUTHOMECOLLECTION2 = 50;

  private static final int LAYOUT_LAYOUTRANKTOP = 51;

  /**
   * The highest number, 52, equals the number of layouts and the initial capacity given to both
   * layout tables, so a new layout would take 53.
   */
  private static final int LAYOUT_POSTDETAILACTIVITY2 = 52;

  /**
   * Keyed by R.layout resource id, with the local number as the value; the capacity of 52 holds
   * every entry without growing. It is written only in the static block below and only read
   * afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(52);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Adding a layout takes five matching edits: a constant, a put here, a case in getDataBinder,
    // a key in InnerLayoutIdLookup and an import. A layout put here without a case falls through
    // the switch and yields null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a1activity_example, LAYOUT_A1ACTIVITYEXAMPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bill, LAYOUT_ACTIVITYBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cancellation, LAYOUT_ACTIVITYCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_collection, LAYOUT_ACTIVITYCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_coupon_hall, LAYOUT_ACTIVITYCOUPONHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deal_more, LAYOUT_ACTIVITYDEALMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_pwd, LAYOUT_ACTIVITYFORGETPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_detail, LAYOUT_ACTIVITYGAMEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_hall, LAYOUT_ACTIVITYGAMEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gold, LAYOUT_ACTIVITYGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_detail, LAYOUT_ACTIVITYIMAGEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_deal_detail, LAYOUT_ACTIVITYMYDEALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_quick_login, LAYOUT_ACTIVITYQUICKLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rank, LAYOUT_ACTIVITYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rv, LAYOUT_ACTIVITYRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safe, LAYOUT_ACTIVITYSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_download_list, LAYOUT_ACTIVITYTESTDOWNLOADLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comments, LAYOUT_FRAGMENTCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_pre, LAYOUT_FRAGMENTCOUPONPRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_deal, LAYOUT_FRAGMENTDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game, LAYOUT_FRAGMENTGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_hall, LAYOUT_FRAGMENTGAMEHALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_hall_old, LAYOUT_FRAGMENTGAMEHALLOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_coupon, LAYOUT_FRAGMENTGOLDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gold_voucher, LAYOUT_FRAGMENTGOLDVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank, LAYOUT_FRAGMENTRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_server, LAYOUT_FRAGMENTSERVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_1, LAYOUT_FRAGMENTVIDEO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welfare, LAYOUT_FRAGMENTWELFARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_databinding, LAYOUT_ITEMBASEDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_game, LAYOUT_ITEMCATEGORYGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_pre_game, LAYOUT_ITEMCOUPONPREGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_pre_gift, LAYOUT_ITEMCOUPONPREGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, LAYOUT_ITEMGAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_comment, LAYOUT_ITEMGAMECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gold_coupon, LAYOUT_ITEMGOLDCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_head_time, LAYOUT_ITEMHEADTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_account, LAYOUT_ITEMPOPACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ranking_list, LAYOUT_ITEMRANKINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_banner, LAYOUT_LAYOUTBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection, LAYOUT_LAYOUTCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_collection2, LAYOUT_LAYOUTCOLLECTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_collection, LAYOUT_LAYOUTHOMECOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_home_collection2, LAYOUT_LAYOUTHOMECOLLECTION2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_top, LAYOUT_LAYOUTRANKTOP);
    // This put order does not affect lookups, since SparseIntArray keeps its keys sorted
    // internally and searches them by value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_detail_activity2, LAYOUT_POSTDETAILACTIVITY2);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, R.layout.activity_bill
   * maps to 2, the case LAYOUT_ACTIVITYBILL finds the tag "layout/activity_bill_0", and a new
   * ActivityBillBindingImpl is returned. An unknown resource id yields null. A known id whose view
   * has no tag throws RuntimeException, and a known id with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id that was never put in the static block comes back as 0. That fails the check below and
    // goes straight to the null return without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be one of this class's, so views of other
      // layouts never need a tag here. Whichever case matches then compares this same tag object.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value the table can hold, 1 to 52, has a case, and each case ends in a return or a
      // throw. Control therefore never leaves this switch normally for an id present in the table.
      switch(localizedLayoutId) {
        case  LAYOUT_A1ACTIVITYEXAMPLE: {
          // The literal is the receiver of equals, so a tag that is not a String, or is another
          // layout's string, just compares false instead of failing. The same literal is the key
          // InnerLayoutIdLookup maps back to R.layout.a1activity_example, which keeps getLayoutId
          // and this check in agreement.
          if ("layout/a1activity_example_0".equals(tag)) {
            return new A1activityExampleBindingImpl(component, view);
          }
          // Reached when the view has a tag but not this layout's tag. The message appends the
          // received tag by string concatenation, which calls the tag's toString.
          throw new IllegalArgumentException("The tag for a1activity_example is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBILL: {
          if ("layout/activity_bill_0".equals(tag)) {
            // The binding gets the same component and view that were passed in, and it is returned
            // directly; nothing here keeps or reuses it.
            return new ActivityBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANCELLATION: {
          if ("layout/activity_cancellation_0".equals(tag)) {
            return new ActivityCancellationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cancellation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOLLECTION: {
          if ("layout/activity_collection_0".equals(tag)) {
            return new ActivityCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUPONHALL: {
          if ("layout/activity_coupon_hall_0".equals(tag)) {
            return new ActivityCouponHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALMORE: {
          if ("layout/activity_deal_more_0".equals(tag)) {
            return new ActivityDealMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_deal_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPWD: {
          if ("layout/activity_forget_pwd_0".equals(tag)) {
            return new ActivityForgetPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEDETAIL: {
          if ("layout/activity_game_detail_0".equals(tag)) {
            return new ActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGAMEHALL: {
          if ("layout/activity_game_hall_0".equals(tag)) {
            return new ActivityGameHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_game_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOLD: {
          if ("layout/activity_gold_0".equals(tag)) {
            return new ActivityGoldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gold is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEDETAIL: {
          if ("layout/activity_image_detail_0".equals(tag)) {
            return new ActivityImageDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYDEALDETAIL: {
          if ("layout/activity_my_deal_detail_0".equals(tag)) {
            return new ActivityMyDealDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_deal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUICKLOGIN: {
          if ("layout/activity_quick_login_0".equals(tag)) {
            return new ActivityQuickLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRANK: {
          if ("layout/activity_rank_0".equals(tag)) {
            return new ActivityRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRV: {
          if ("layout/activity_rv_0".equals(tag)) {
            return new ActivityRvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFE: {
          if ("layout/activity_safe_0".equals(tag)) {
            return new ActivitySafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEST: {
          if ("layout/activity_test_0".equals(tag)) {
            return new ActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTDOWNLOADLIST: {
          if ("layout/activity_test_download_list_0".equals(tag)) {
            return new ActivityTestDownloadListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_download_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMENTS: {
          if ("layout/fragment_comments_0".equals(tag)) {
            return new FragmentCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONPRE: {
          if ("layout/fragment_coupon_pre_0".equals(tag)) {
            return new FragmentCouponPreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEAL: {
          if ("layout/fragment_deal_0".equals(tag)) {
            return new FragmentDealBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENT: {
          if ("layout/fragment_event_0".equals(tag)) {
            return new FragmentEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAME: {
          if ("layout/fragment_game_0".equals(tag)) {
            return new FragmentGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEHALL: {
          if ("layout/fragment_game_hall_0".equals(tag)) {
            return new FragmentGameHallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_hall is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMEHALLOLD: {
          // fragment_game_hall_old has its own number, tag and binding class, separate from
          // fragment_game_hall. A view tagged "layout/fragment_game_hall_old_0" is rejected by the
          // fragment_game_hall case, and the other way round.
          if ("layout/fragment_game_hall_old_0".equals(tag)) {
            return new FragmentGameHallOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_hall_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDCOUPON: {
          if ("layout/fragment_gold_coupon_0".equals(tag)) {
            return new FragmentGoldCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOLDVOUCHER: {
          if ("layout/fragment_gold_voucher_0".equals(tag)) {
            return new FragmentGoldVoucherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gold_voucher is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRANK: {
          if ("layout/fragment_rank_0".equals(tag)) {
            return new FragmentRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVER: {
          if ("layout/fragment_server_0".equals(tag)) {
            return new FragmentServerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_server is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO1: {
          // Tags contain the layout name unchanged, digits included, so fragment_video_1 expects
          // "layout/fragment_video_1_0".
          if ("layout/fragment_video_1_0".equals(tag)) {
            return new FragmentVideo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELFARE: {
          if ("layout/fragment_welfare_0".equals(tag)) {
            return new FragmentWelfareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welfare is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBASEDATABINDING: {
          if ("layout/item_base_databinding_0".equals(tag)) {
            return new ItemBaseDatabindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_base_databinding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYGAME: {
          if ("layout/item_category_game_0".equals(tag)) {
            return new ItemCategoryGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONPREGAME: {
          if ("layout/item_coupon_pre_game_0".equals(tag)) {
            return new ItemCouponPreGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_pre_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONPREGIFT: {
          if ("layout/item_coupon_pre_gift_0".equals(tag)) {
            return new ItemCouponPreGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_pre_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAME: {
          // item_game has a tag distinct from item_category_game and fragment_game, so each of
          // these layouts accepts only views carrying its own tag.
          if ("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGAMECOMMENT: {
          if ("layout/item_game_comment_0".equals(tag)) {
            return new ItemGameCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOLDCOUPON: {
          if ("layout/item_gold_coupon_0".equals(tag)) {
            return new ItemGoldCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gold_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADTIME: {
          if ("layout/item_head_time_0".equals(tag)) {
            return new ItemHeadTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_head_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPACCOUNT: {
          if ("layout/item_pop_account_0".equals(tag)) {
            return new ItemPopAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRANKINGLIST: {
          if ("layout/item_ranking_list_0".equals(tag)) {
            return new ItemRankingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ranking_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTASK: {
          if ("layout/item_task_0".equals(tag)) {
            return new ItemTaskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBANNER: {
          if ("layout/layout_banner_0".equals(tag)) {
            return new LayoutBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLLECTION: {
          if ("layout/layout_collection_0".equals(tag)) {
            return new LayoutCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOLLECTION2: {
          if ("layout/layout_collection2_0".equals(tag)) {
            return new LayoutCollection2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_collection2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECOLLECTION: {
          if ("layout/layout_home_collection_0".equals(tag)) {
            return new LayoutHomeCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMECOLLECTION2: {
          if ("layout/layout_home_collection2_0".equals(tag)) {
            return new LayoutHomeCollection2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_collection2 is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTRANKTOP: {
          if ("layout/layout_rank_top_0".equals(tag)) {
            return new LayoutRankTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_rank_top is invalid. Received: " + tag);
        }
        case  LAYOUT_POSTDETAILACTIVITY2: {
          // The last case, number 52; like every other case it either returns a binding or throws.
          if ("layout/post_detail_activity2_0".equals(tag)) {
            return new PostDetailActivity2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for post_detail_activity2 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a resource id missing from the table, since every id present ends inside
    // its own case. Null here means this class has no binding for that layout.
    return null;
  }

  /**
   * Variant for layouts whose content has several root views. A null or empty array returns null
   * before any lookup. For a known id only views[0] supplies the tag, and a missing tag throws.
   * This switch has no cases, so a known id whose first view is tagged ends in null, the same as
   * an unknown id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view variant; 0 for an unknown id skips the tag check
    // entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; tags on the other roots are never read.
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
   * The reverse of the tag check in getDataBinder: turns a tag string into its resource id. For
   * example, "layout/activity_bill_0" returns R.layout.activity_bill. A null tag, or any string
   * not in InnerLayoutIdLookup, returns 0, the same not-found value SparseIntArray gives.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked first so that a null tag returns 0 at once, the same result as an unknown key.
    if (tag == null) {
      return 0;
    }
    // The first read here runs InnerLayoutIdLookup's static block, so the map is built only when a
    // tag is first looked up. Matching is exact and case-sensitive, with no trimming.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is non-null, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a variable number from InnerBrLookup; for example, 4 gives "data" and 25
   * gives "username". Numbers outside 0 to 26 return null, as SparseArray.get does for absent
   * keys, and the range is not checked here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Names that differ only in case are separate entries: "OnClick" is 1, "onClick" is 15 and
    // "onclick" is 16. Each number therefore gives back one exact spelling.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists two further mappers for a caller that combines mappers: the androidx base-adapters
   * mapper first, then the one in the com.chad.library package. Every call builds a new list with
   * new mapper instances, so changing a returned list affects no later call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder whose table is built the first time sKeys is read. Under Java class-initialisation
   * rules that happens on the first convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys 0 to 26 are consecutive and put in ascending order, 27 entries in all, which matches
     * the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(27);

    static {
      // Number 0 holds "_all". Names 1 to 26 follow in ASCII order, which is why capitalised
      // "OnClick" comes first and "is_good" comes after "isHot", since 'H' sorts before '_'.
      sKeys.put(0, "_all");
      sKeys.put(1, "OnClick");
      sKeys.put(2, "activity");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "data");
      sKeys.put(5, "data1");
      sKeys.put(6, "game");
      sKeys.put(7, "gameList");
      sKeys.put(8, "gold");
      sKeys.put(9, "height");
      sKeys.put(10, "isH5");
      sKeys.put(11, "isHot");
      sKeys.put(12, "is_good");
      sKeys.put(13, "listener");
      sKeys.put(14, "more");
      sKeys.put(15, "onClick");
      sKeys.put(16, "onclick");
      sKeys.put(17, "password");
      sKeys.put(18, "position");
      sKeys.put(19, "price");
      sKeys.put(20, "selected");
      sKeys.put(21, "show");
      sKeys.put(22, "status");
      sKeys.put(23, "time");
      sKeys.put(24, "url");
      sKeys.put(25, "username");
      sKeys.put(26, "width");
    }
  }

  /**
   * Holder for the tag-to-resource-id map. It is built on first access from getLayoutId, so
   * loading the outer class or calling getDataBinder does not build it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings compared in getDataBinder and values are R.layout ids, 52
     * entries in all, one for each local number.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(52);

    static {
      // Each key must stay identical to the literal in the matching getDataBinder case. If the two
      // differed, getLayoutId would return a layout id whose getDataBinder case then throws
      // IllegalArgumentException for that same tag.
      sKeys.put("layout/a1activity_example_0", com.taltaria.gamebox.R.layout.a1activity_example);
      sKeys.put("layout/activity_bill_0", com.taltaria.gamebox.R.layout.activity_bill);
      sKeys.put("layout/activity_cancellation_0", com.taltaria.gamebox.R.layout.activity_cancellation);
      sKeys.put("layout/activity_collection_0", com.taltaria.gamebox.R.layout.activity_collection);
      sKeys.put("layout/activity_coupon_hall_0", com.taltaria.gamebox.R.layout.activity_coupon_hall);
      sKeys.put("layout/activity_deal_more_0", com.taltaria.gamebox.R.layout.activity_deal_more);
      sKeys.put("layout/activity_forget_pwd_0", com.taltaria.gamebox.R.layout.activity_forget_pwd);
      sKeys.put("layout/activity_game_detail_0", com.taltaria.gamebox.R.layout.activity_game_detail);
      sKeys.put("layout/activity_game_hall_0", com.taltaria.gamebox.R.layout.activity_game_hall);
      sKeys.put("layout/activity_gold_0", com.taltaria.gamebox.R.layout.activity_gold);
      sKeys.put("layout/activity_image_detail_0", com.taltaria.gamebox.R.layout.activity_image_detail);
      sKeys.put("layout/activity_my_deal_detail_0", com.taltaria.gamebox.R.layout.activity_my_deal_detail);
      sKeys.put("layout/activity_quick_login_0", com.taltaria.gamebox.R.layout.activity_quick_login);
      sKeys.put("layout/activity_rank_0", com.taltaria.gamebox.R.layout.activity_rank);
      sKeys.put("layout/activity_rv_0", com.taltaria.gamebox.R.layout.activity_rv);
      sKeys.put("layout/activity_safe_0", com.taltaria.gamebox.R.layout.activity_safe);
      sKeys.put("layout/activity_test_0", com.taltaria.gamebox.R.layout.activity_test);
      sKeys.put("layout/activity_test_download_list_0", com.taltaria.gamebox.R.layout.activity_test_download_list);
      sKeys.put("layout/activity_vip_0", com.taltaria.gamebox.R.layout.activity_vip);
      sKeys.put("layout/fragment_comments_0", com.taltaria.gamebox.R.layout.fragment_comments);
      sKeys.put("layout/fragment_coupon_pre_0", com.taltaria.gamebox.R.layout.fragment_coupon_pre);
      sKeys.put("layout/fragment_deal_0", com.taltaria.gamebox.R.layout.fragment_deal);
      sKeys.put("layout/fragment_event_0", com.taltaria.gamebox.R.layout.fragment_event);
      sKeys.put("layout/fragment_game_0", com.taltaria.gamebox.R.layout.fragment_game);
      sKeys.put("layout/fragment_game_hall_0", com.taltaria.gamebox.R.layout.fragment_game_hall);
      sKeys.put("layout/fragment_game_hall_old_0", com.taltaria.gamebox.R.layout.fragment_game_hall_old);
      sKeys.put("layout/fragment_gold_coupon_0", com.taltaria.gamebox.R.layout.fragment_gold_coupon);
      sKeys.put("layout/fragment_gold_voucher_0", com.taltaria.gamebox.R.layout.fragment_gold_voucher);
      sKeys.put("layout/fragment_rank_0", com.taltaria.gamebox.R.layout.fragment_rank);
      sKeys.put("layout/fragment_server_0", com.taltaria.gamebox.R.layout.fragment_server);
      sKeys.put("layout/fragment_user_0", com.taltaria.gamebox.R.layout.fragment_user);
      sKeys.put("layout/fragment_video_1_0", com.taltaria.gamebox.R.layout.fragment_video_1);
      sKeys.put("layout/fragment_welfare_0", com.taltaria.gamebox.R.layout.fragment_welfare);
      sKeys.put("layout/item_base_databinding_0", com.taltaria.gamebox.R.layout.item_base_databinding);
      sKeys.put("layout/item_category_game_0", com.taltaria.gamebox.R.layout.item_category_game);
      sKeys.put("layout/item_coupon_pre_game_0", com.taltaria.gamebox.R.layout.item_coupon_pre_game);
      sKeys.put("layout/item_coupon_pre_gift_0", com.taltaria.gamebox.R.layout.item_coupon_pre_gift);
      sKeys.put("layout/item_event_0", com.taltaria.gamebox.R.layout.item_event);
      sKeys.put("layout/item_game_0", com.taltaria.gamebox.R.layout.item_game);
      sKeys.put("layout/item_game_comment_0", com.taltaria.gamebox.R.layout.item_game_comment);
      sKeys.put("layout/item_gold_coupon_0", com.taltaria.gamebox.R.layout.item_gold_coupon);
      sKeys.put("layout/item_head_time_0", com.taltaria.gamebox.R.layout.item_head_time);
      sKeys.put("layout/item_pop_account_0", com.taltaria.gamebox.R.layout.item_pop_account);
      sKeys.put("layout/item_ranking_list_0", com.taltaria.gamebox.R.layout.item_ranking_list);
      sKeys.put("layout/item_task_0", com.taltaria.gamebox.R.layout.item_task);
      sKeys.put("layout/layout_banner_0", com.taltaria.gamebox.R.layout.layout_banner);
      sKeys.put("layout/layout_collection_0", com.taltaria.gamebox.R.layout.layout_collection);
      sKeys.put("layout/layout_collection2_0", com.taltaria.gamebox.R.layout.layout_collection2);
      sKeys.put("layout/layout_home_collection_0", com.taltaria.gamebox.R.layout.layout_home_collection);
      sKeys.put("layout/layout_home_collection2_0", com.taltaria.gamebox.R.layout.layout_home_collection2);
      sKeys.put("layout/layout_rank_top_0", com.taltaria.gamebox.R.layout.layout_rank_top);
      // The entry order mirrors the outer static block, but HashMap lookups do not depend on it.
      sKeys.put("layout/post_detail_activity2_0", com.taltaria.gamebox.R.layout.post_detail_activity2);
    }
  }
}
