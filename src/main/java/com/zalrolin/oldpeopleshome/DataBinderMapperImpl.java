/*
 * Maps Android layout resource ids and view tags to the data binding classes that wrap inflated
 * views. A call to getDataBinder translates the resource id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one string expected
 * for that layout and constructs the matching binding class with the given component and view.
 * getLayoutId runs the other way, from a tag string back to a resource id through a separate
 * holder table, and convertBrIdToString answers the reverse lookup for binding variable ids. All
 * tables are static, filled once during class initialization and only read afterwards, so each
 * layout has to appear consistently in the resource-id table, the switch and the tag table for
 * both directions to agree.
 */
package com.zalrolin.oldpeopleshome;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrolin.oldpeopleshome.databinding.ActivityBookVisitConfirmBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityBookVisitSuccessBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityDeanLetterBoxBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityLetterHistoryBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityMyClassBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityMyFootprintBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityMyOrderBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewGoodDetailBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewMessageCenterBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewPayOrderBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewPayOrderSuccessBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewSelectHouseBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewShoppingCarBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityOrderHouseDetailBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityOrderServiceDetailBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityOrgDetailBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityPensionServiseDetailNewsBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivitySchoolDetailsBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityServiceBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityShenQuanUniversityNewBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityShoppingHomeNewBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityShoppingHomeOldBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityShoppingOrderConfirmBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityShoppingTypeBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityUniversityOrderSubmitBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.ActivityWebBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.OperatorGoodDetailBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.OperatorGoodRecommendBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.OperatorOrgLifeBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.OperatorOrgMoreDetailBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.OperatorOrgReserveBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.OperatorOrgServeBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.OperatorServiceDetailBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.OperatorServiceDetailNewBindingImpl;
import com.zalrolin.oldpeopleshome.databinding.OperatorServiceDetailTwoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the data binding runtime can ask it for bindings; it keeps no
 * instance state, so every instance answers every call the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 35 with no gaps and no repeats. They start at 1 because
   * SparseIntArray.get returns 0 for an absent key, so 0 must stay free to mean "not one of these
   * layouts". A new layout needs the next unused positive number here, a put in the static block,
   * a case in the single-view switch and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYBOOKVISITCONFIRM = 1;

  private static final int LAYOUT_ACTIVITYBOOKVISITSUCCESS = 2;

  private static final int LAYOUT_ACTIVITYDEANLETTERBOX = 3;

  private static final int LAYOUT_ACTIVITYLETTERHISTORY = 4;

  private static final int LAYOUT_ACTIVITYMYCLASS = 5;

  private static final int LAYOUT_ACTIVITYMYFOOTPRINT = 6;

  private static final int LAYOUT_ACTIVITYMYORDER = 7;

  private static final int LAYOUT_ACTIVITYNEWGOODDETAIL = 8;

  private static final int LAYOUT_ACTIVITYNEWMESSAGECENTER = 9;

  private static final int LAYOUT_ACTIVITYNEWPAYORDER = 10;

  private static final int LAYOUT_ACTIVITYNEWPAYORDERSUCCESS = 11;

  private static final int LAYOUT_ACTIVITYNEWSELECTHOUSE = 12;

  private static final int LAYOUT_ACTIVITYNEWSHOPPINGCAR = 13;

  private static final int LAYOUT_ACTIVITYORDERHOUSEDETAIL = 14;

  private static final int LAYOUT_ACTIVITYORDERSERVICEDETAIL = 15;

  private static final int LAYOUT_ACTIVITYORGDETAIL = 16;

  private static final int LAYOUT_ACTIVITYPENSIONSERVISEDETAILNEWS = 17;

  private static final int LAYOUT_ACTIVITYSCHOOLDETAILS = 18;

  private static final int LAYOUT_ACTIVITYSERVICE = 19;

  private static final int LAYOUT_ACTIVITYSHENQUANUNIVERSITYNEW = 20;

  private static final int LAYOUT_ACTIVITYSHOPPINGHOMENEW = 21;

  private static final int LAYOUT_ACTIVITYSHOPPINGHOMEOLD = 22;

  private static final int LAYOUT_ACTIVITYSHOPPINGORDERCONFIRM = 23;

  private static final int LAYOUT_ACTIVITYSHOPPINGTYPE = 24;

  private static final int LAYOUT_ACTIVITYUNIVERSITYORDERSUBMIT = 25;

  private static final int LAYOUT_ACTIVITYWEB = 26;

  private static final int LAYOUT_OPERATORGOODDETAIL = 27;

  private static final int LAYOUT_OPERATORGOODRECOMMEND = 28;

  private static final int LAYOUT_OPERATORORGLIFE = 29;

  private static final int LAYOUT_OPERATORORGMOREDETAIL = 30;

  private static final int LAYOUT_OPERATORORGRESERVE = 31;

  private static final int LAYOUT_OPERATORORGSERVE = 32;

  private static final int LAYOUT_OPERATORSERVICEDETAIL = 33;

  private static final int LAYOUT_OPERATORSERVICEDETAILNEW = 34;

  /**
   * Highest local number; the capacity of 35 given to both lookup tables matches this count.
   */
  private static final int LAYOUT_OPERATORSERVICEDETAILTWO = 35;

  /**
   * Keyed by R.layout resource id and valued by the local numbers above; sized 35 so the 35 puts
   * in the static block fit without the arrays growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(35);

  static {
    // Runs once when the class is initialized, before any method can read the table. Each resource
    // id is put once; a repeated put with the same key would replace the earlier mapping rather
    // than add a second one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_visit_confirm, LAYOUT_ACTIVITYBOOKVISITCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_book_visit_success, LAYOUT_ACTIVITYBOOKVISITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dean_letter_box, LAYOUT_ACTIVITYDEANLETTERBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_letter_history, LAYOUT_ACTIVITYLETTERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_class, LAYOUT_ACTIVITYMYCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_footprint, LAYOUT_ACTIVITYMYFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_good_detail, LAYOUT_ACTIVITYNEWGOODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_message_center, LAYOUT_ACTIVITYNEWMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_pay_order, LAYOUT_ACTIVITYNEWPAYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_pay_order_success, LAYOUT_ACTIVITYNEWPAYORDERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_select_house, LAYOUT_ACTIVITYNEWSELECTHOUSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_shopping_car, LAYOUT_ACTIVITYNEWSHOPPINGCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_house_detail, LAYOUT_ACTIVITYORDERHOUSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_service_detail, LAYOUT_ACTIVITYORDERSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_org_detail, LAYOUT_ACTIVITYORGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pension_servise_detail_news, LAYOUT_ACTIVITYPENSIONSERVISEDETAILNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_school_details, LAYOUT_ACTIVITYSCHOOLDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shen_quan_university_new, LAYOUT_ACTIVITYSHENQUANUNIVERSITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_home_new, LAYOUT_ACTIVITYSHOPPINGHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_home_old, LAYOUT_ACTIVITYSHOPPINGHOMEOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_order_confirm, LAYOUT_ACTIVITYSHOPPINGORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_shopping_type, LAYOUT_ACTIVITYSHOPPINGTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_university_order_submit, LAYOUT_ACTIVITYUNIVERSITYORDERSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_good_detail, LAYOUT_OPERATORGOODDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_good_recommend, LAYOUT_OPERATORGOODRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_org_life, LAYOUT_OPERATORORGLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_org_more_detail, LAYOUT_OPERATORORGMOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_org_reserve, LAYOUT_OPERATORORGRESERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_org_serve, LAYOUT_OPERATORORGSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_service_detail, LAYOUT_OPERATORSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_service_detail_new, LAYOUT_OPERATORSERVICEDETAILNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.operator_service_detail_two, LAYOUT_OPERATORSERVICEDETAILTWO);
  }

  /**
   * Returns a new binding for a single root view, or null when layoutId is not one of the 35 known
   * layouts. Example: R.layout.activity_web maps to local 26, the tag must then equal
   * "layout/activity_web_0", and the result is a new ActivityWebBindingImpl(component, view). For
   * any known layoutId the view must be non-null, since getTag is called on it.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown resource id yields SparseIntArray's default of 0, which the next check treats as
    // "not handled here".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are stored in the table, so every value passing this check lies in 1 to
    // 35 and has its own case below.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in; it must already hold the layout's tag string
      // before this call, otherwise the checks below throw.
      final Object tag = view.getTag();
      // A missing tag on a known layout is reported with an unchecked RuntimeException instead of
      // a null result, so callers never receive null for a layout this mapper handles.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: each local number from 1 to 35 has a case, and each case
      // either returns a binding or throws, so for a known layout control never leaves the switch
      // normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOKVISITCONFIRM: {
          // The constant string is the receiver of equals, so a tag of any type is compared
          // without a cast; a non-String tag or a different string falls through to the throw.
          // Every later case repeats this pattern with its own tag and binding class.
          if ("layout/activity_book_visit_confirm_0".equals(tag)) {
            return new ActivityBookVisitConfirmBindingImpl(component, view);
          }
          // A tag belonging to another layout, such as "layout/activity_web_0" arriving with
          // R.layout.activity_book_visit_confirm, fails here, and the message includes the
          // received tag, which shows the mismatch between the inflated view and the id passed in.
          throw new IllegalArgumentException("The tag for activity_book_visit_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKVISITSUCCESS: {
          if ("layout/activity_book_visit_success_0".equals(tag)) {
            return new ActivityBookVisitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_visit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEANLETTERBOX: {
          if ("layout/activity_dean_letter_box_0".equals(tag)) {
            return new ActivityDeanLetterBoxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dean_letter_box is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLETTERHISTORY: {
          if ("layout/activity_letter_history_0".equals(tag)) {
            return new ActivityLetterHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_letter_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCLASS: {
          if ("layout/activity_my_class_0".equals(tag)) {
            return new ActivityMyClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_class is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYFOOTPRINT: {
          if ("layout/activity_my_footprint_0".equals(tag)) {
            return new ActivityMyFootprintBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_footprint is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWGOODDETAIL: {
          if ("layout/activity_new_good_detail_0".equals(tag)) {
            return new ActivityNewGoodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_good_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWMESSAGECENTER: {
          if ("layout/activity_new_message_center_0".equals(tag)) {
            return new ActivityNewMessageCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_message_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPAYORDER: {
          if ("layout/activity_new_pay_order_0".equals(tag)) {
            return new ActivityNewPayOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pay_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWPAYORDERSUCCESS: {
          if ("layout/activity_new_pay_order_success_0".equals(tag)) {
            return new ActivityNewPayOrderSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_pay_order_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSELECTHOUSE: {
          if ("layout/activity_new_select_house_0".equals(tag)) {
            return new ActivityNewSelectHouseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_select_house is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWSHOPPINGCAR: {
          if ("layout/activity_new_shopping_car_0".equals(tag)) {
            return new ActivityNewShoppingCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_shopping_car is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERHOUSEDETAIL: {
          if ("layout/activity_order_house_detail_0".equals(tag)) {
            return new ActivityOrderHouseDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_house_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSERVICEDETAIL: {
          if ("layout/activity_order_service_detail_0".equals(tag)) {
            return new ActivityOrderServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORGDETAIL: {
          if ("layout/activity_org_detail_0".equals(tag)) {
            return new ActivityOrgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_org_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPENSIONSERVISEDETAILNEWS: {
          if ("layout/activity_pension_servise_detail_news_0".equals(tag)) {
            return new ActivityPensionServiseDetailNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pension_servise_detail_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCHOOLDETAILS: {
          if ("layout/activity_school_details_0".equals(tag)) {
            return new ActivitySchoolDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_school_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHENQUANUNIVERSITYNEW: {
          if ("layout/activity_shen_quan_university_new_0".equals(tag)) {
            return new ActivityShenQuanUniversityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shen_quan_university_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGHOMENEW: {
          if ("layout/activity_shopping_home_new_0".equals(tag)) {
            return new ActivityShoppingHomeNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_home_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGHOMEOLD: {
          if ("layout/activity_shopping_home_old_0".equals(tag)) {
            return new ActivityShoppingHomeOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_home_old is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGORDERCONFIRM: {
          if ("layout/activity_shopping_order_confirm_0".equals(tag)) {
            return new ActivityShoppingOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOPPINGTYPE: {
          if ("layout/activity_shopping_type_0".equals(tag)) {
            return new ActivityShoppingTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_shopping_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNIVERSITYORDERSUBMIT: {
          if ("layout/activity_university_order_submit_0".equals(tag)) {
            return new ActivityUniversityOrderSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_university_order_submit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATORGOODDETAIL: {
          if ("layout/operator_good_detail_0".equals(tag)) {
            return new OperatorGoodDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_good_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATORGOODRECOMMEND: {
          if ("layout/operator_good_recommend_0".equals(tag)) {
            return new OperatorGoodRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_good_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATORORGLIFE: {
          if ("layout/operator_org_life_0".equals(tag)) {
            return new OperatorOrgLifeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_org_life is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATORORGMOREDETAIL: {
          if ("layout/operator_org_more_detail_0".equals(tag)) {
            return new OperatorOrgMoreDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_org_more_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATORORGRESERVE: {
          if ("layout/operator_org_reserve_0".equals(tag)) {
            return new OperatorOrgReserveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_org_reserve is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATORORGSERVE: {
          if ("layout/operator_org_serve_0".equals(tag)) {
            return new OperatorOrgServeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_org_serve is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATORSERVICEDETAIL: {
          if ("layout/operator_service_detail_0".equals(tag)) {
            return new OperatorServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_OPERATORSERVICEDETAILNEW: {
          if ("layout/operator_service_detail_new_0".equals(tag)) {
            return new OperatorServiceDetailNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_service_detail_new is invalid. Received: " + tag);
        }
        // Last case; its tag string has to stay identical to the final key in InnerLayoutIdLookup,
        // or getLayoutId and this check would disagree about the same layout.
        case  LAYOUT_OPERATORSERVICEDETAILTWO: {
          if ("layout/operator_service_detail_two_0".equals(tag)) {
            return new OperatorServiceDetailTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for operator_service_detail_two is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP; the caller gets null and
    // the view's tag is never read.
    return null;
  }

  /**
   * Overload for a layout given as several root views. None of the 35 layouts has a case here, so
   * after the input and tag checks the result is null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the read of views[0] below never
    // goes out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the resource id is not one of these
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view case, a known layout whose first root has no tag is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string back into its resource id, for example "layout/operator_org_life_0" into
   * R.layout.operator_org_life. Any other string, including a matching name with a different
   * suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once; no entry is stored under a null key, so the map lookup would
    // find nothing for it anyway.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its class initialization, so the 35 tag
    // entries are built on the first tag lookup rather than when this mapper is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The boxed result is tested for null before unboxing, because unboxing the null returned for
    // an absent tag would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id to its name. Only id 0 is registered, mapping to "_all";
   * SparseArray.get returns null for every other id, and that null is passed straight back to the
   * caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call holding one new base adapters DataBinderMapperImpl, which this
   * mapper reports as its single dependency; the capacity of 1 matches that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for variable-id names, initialized only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for its single entry so the put below needs no growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used by getLayoutId, kept in its own nested class so
   * the HashMap and its 35 string keys are built only on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 35 makes HashMap allocate a 64-slot table with a resize threshold of
     * 48 at the default 0.75 load factor, so the 35 entries below never cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      // Keys must match, character for character, the tag strings compared in getDataBinder, and
      // values are the same R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP, so tag,
      // resource id and local number form one consistent chain for each layout.
      sKeys.put("layout/activity_book_visit_confirm_0", R.layout.activity_book_visit_confirm);
      sKeys.put("layout/activity_book_visit_success_0", R.layout.activity_book_visit_success);
      sKeys.put("layout/activity_dean_letter_box_0", R.layout.activity_dean_letter_box);
      sKeys.put("layout/activity_letter_history_0", R.layout.activity_letter_history);
      sKeys.put("layout/activity_my_class_0", R.layout.activity_my_class);
      sKeys.put("layout/activity_my_footprint_0", R.layout.activity_my_footprint);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_new_good_detail_0", R.layout.activity_new_good_detail);
      sKeys.put("layout/activity_new_message_center_0", R.layout.activity_new_message_center);
      sKeys.put("layout/activity_new_pay_order_0", R.layout.activity_new_pay_order);
      sKeys.put("layout/activity_new_pay_order_success_0", R.layout.activity_new_pay_order_success);
      sKeys.put("layout/activity_new_select_house_0", R.layout.activity_new_select_house);
      sKeys.put("layout/activity_new_shopping_car_0", R.layout.activity_new_shopping_car);
      sKeys.put("layout/activity_order_house_detail_0", R.layout.activity_order_house_detail);
      sKeys.put("layout/activity_order_service_detail_0", R.layout.activity_order_service_detail);
      sKeys.put("layout/activity_org_detail_0", R.layout.activity_org_detail);
      sKeys.put("layout/activity_pension_servise_detail_news_0", R.layout.activity_pension_servise_detail_news);
      sKeys.put("layout/activity_school_details_0", R.layout.activity_school_details);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_shen_quan_university_new_0", R.layout.activity_shen_quan_university_new);
      sKeys.put("layout/activity_shopping_home_new_0", R.layout.activity_shopping_home_new);
      sKeys.put("layout/activity_shopping_home_old_0", R.layout.activity_shopping_home_old);
      sKeys.put("layout/activity_shopping_order_confirm_0", R.layout.activity_shopping_order_confirm);
      sKeys.put("layout/activity_shopping_type_0", R.layout.activity_shopping_type);
      sKeys.put("layout/activity_university_order_submit_0", R.layout.activity_university_order_submit);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/operator_good_detail_0", R.layout.operator_good_detail);
      sKeys.put("layout/operator_good_recommend_0", R.layout.operator_good_recommend);
      sKeys.put("layout/operator_org_life_0", R.layout.operator_org_life);
      sKeys.put("layout/operator_org_more_detail_0", R.layout.operator_org_more_detail);
      sKeys.put("layout/operator_org_reserve_0", R.layout.operator_org_reserve);
      sKeys.put("layout/operator_org_serve_0", R.layout.operator_org_serve);
      sKeys.put("layout/operator_service_detail_0", R.layout.operator_service_detail);
      sKeys.put("layout/operator_service_detail_new_0", R.layout.operator_service_detail_new);
      // After this entry the map holds 35 keys, one per local layout number; a layout added
      // elsewhere without a key here makes getLayoutId return 0 for its tag.
      sKeys.put("layout/operator_service_detail_two_0", R.layout.operator_service_detail_two);
    }
  }
}
