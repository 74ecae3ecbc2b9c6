// The app's own map from a binding layout to its binding class (the data binding toolchain generates
// this class per app): by layout id for DataBindingUtil.setContentView, by root tag for bind(View).
package android.databinding;

import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.databinding.*;

/**
 * Two lookups that return the binding object for an already inflated view. One is keyed by layout
 * resource id and the other by the string tag on the layout's root view. Both pass the
 * DataBindingComponent straight through to the static bind(view, component) of the matching
 * binding class. The two switches are separate lists and do not cover the same layouts, so a
 * binding layout that is added, renamed or removed has to be changed in both.
 */
class DataBinderMapper {

    /**
     * Matches layoutId against R.layout constants and binds view with the class listed for it. The
     * case labels compile only because these R.layout values are compile-time constants. Nothing
     * here checks that view really came from that layout.
     */
    static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            // Case order has no effect. Each id may appear only once, because a repeated constant
            // is a compile error.
            case R.layout.activity_add_stock_take_task: return ActivityAddStockTakeTaskBinding.bind(view, bindingComponent);
            case R.layout.activity_meeting_qr_code: return ActivityMeetingQrCodeBinding.bind(view, bindingComponent);
            case R.layout.activity_my_meeting: return ActivityMyMeetingBinding.bind(view, bindingComponent);
            case R.layout.activity_personal_service_center: return ActivityPersonalServiceCenterBinding.bind(view, bindingComponent);
            case R.layout.activity_project_list: return ActivityProjectListBinding.bind(view, bindingComponent);
            case R.layout.activity_stock_taking_pick: return ActivityStockTakingPickBinding.bind(view, bindingComponent);
            case R.layout.activity_take_stock_task_list: return ActivityTakeStockTaskListBinding.bind(view, bindingComponent);
            case R.layout.activity_wages_detail: return ActivityWagesDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_wipe: return ActivityWipeBinding.bind(view, bindingComponent);
            // The id name approve_wipe_detail and the tag layout/activity_approve_wipe_detail_0
            // differ, but both lead to ApproveWipeDetailBinding. The binding class, not the layout
            // name, is what ties the two switches together.
            case R.layout.approve_wipe_detail: return ApproveWipeDetailBinding.bind(view, bindingComponent);
            case R.layout.asset_search: return AssetSearchBinding.bind(view, bindingComponent);
            case R.layout.create_group: return CreateGroupBinding.bind(view, bindingComponent);
            case R.layout.create_meeting: return CreateMeetingBinding.bind(view, bindingComponent);
            case R.layout.fragment_application: return FragmentApplicationBinding.bind(view, bindingComponent);
            case R.layout.holiday_detail: return HolidayDetailBinding.bind(view, bindingComponent);
            case R.layout.item_salary_wages: return ItemSalaryWagesBinding.bind(view, bindingComponent);
            case R.layout.item_allowance: return ItemAllowanceBinding.bind(view, bindingComponent);
            // Here and in several rows below, the binding class name does not follow the layout
            // name; approve_process_item, for example, gives ItemApproveBinding. Look up the class
            // by its case, not by guessing from the layout.
            case R.layout.approve_process_item: return ItemApproveBinding.bind(view, bindingComponent);
            // list_wipe_progress_item binds ItemApproveStatusBinding, which the tag switch reaches
            // as layout/item_approve_status_0.
            case R.layout.list_wipe_progress_item: return ItemApproveStatusBinding.bind(view, bindingComponent);
            case R.layout.item_approve_wipe: return ItemApproveWipeBinding.bind(view, bindingComponent);
            case R.layout.item_arrears: return ItemArrearsBinding.bind(view, bindingComponent);
            case R.layout.asset_search_result_item: return ItemAssetBinding.bind(view, bindingComponent);
            case R.layout.bill_item: return ItemBillBinding.bind(view, bindingComponent);
            // salary_detail_item gives ItemBonusBinding and project_detail_item gives
            // ItemBudgetBinding. Their tags are layout/item_bonus_0 and layout/item_budget_0.
            case R.layout.salary_detail_item: return ItemBonusBinding.bind(view, bindingComponent);
            case R.layout.project_detail_item: return ItemBudgetBinding.bind(view, bindingComponent);
            case R.layout.collect_detail_item: return ItemCollectBinding.bind(view, bindingComponent);
            case R.layout.contacts_item: return ItemContactsBinding.bind(view, bindingComponent);
            case R.layout.item_dept: return ItemDeptBinding.bind(view, bindingComponent);
            case R.layout.item_my_group: return ItemGroupBinding.bind(view, bindingComponent);
            case R.layout.group_person_item: return ItemGroupContactsBinding.bind(view, bindingComponent);
            case R.layout.item_message_list: return ItemGroupMessageBinding.bind(view, bindingComponent);
            case R.layout.item_group_pick: return ItemGroupPickBinding.bind(view, bindingComponent);
            case R.layout.item_holiday: return ItemHolidayBinding.bind(view, bindingComponent);
            case R.layout.holiday_detail_item: return ItemHolidayDetailBinding.bind(view, bindingComponent);
            case R.layout.item_list_income: return ItemIncomeBinding.bind(view, bindingComponent);
            // login_activity binds LoginActivityBinding, which the tag switch reaches through
            // layout/activity_login_0.
            case R.layout.login_activity: return LoginActivityBinding.bind(view, bindingComponent);
            // item_publish_meeting binds MeetingBinding, and its tag counterpart is
            // layout/item_meeting_0.
            case R.layout.item_publish_meeting: return MeetingBinding.bind(view, bindingComponent);
            case R.layout.item_meeting_person: return MeetingContactsBinding.bind(view, bindingComponent);
            case R.layout.item_meeting_message: return MeetingMessageBinding.bind(view, bindingComponent);
            case R.layout.item_message: return MessageBinding.bind(view, bindingComponent);
            case R.layout.item_my_meeting: return MyMeetingBinding.bind(view, bindingComponent);
            case R.layout.item_project: return ProjectBinding.bind(view, bindingComponent);
            case R.layout.item_take_stock_person: return StockTakingPersonBinding.bind(view, bindingComponent);
            case R.layout.item_take_stock_task: return StockTakingTaskBinding.bind(view, bindingComponent);
            case R.layout.item_salary_tax: return TaxItemBinding.bind(view, bindingComponent);
            case R.layout.list_wages_detail_item: return WagesDetailItemBinding.bind(view, bindingComponent);
            case R.layout.activity_wipe_detail: return WipeDetailBinding.bind(view, bindingComponent);
            case R.layout.item_wipe: return WipeItemBinding.bind(view, bindingComponent);
            case R.layout.list_wipe_msg_item: return WipeMessageItemBinding.bind(view, bindingComponent);
        }
        // Any id not listed above ends here with null rather than an exception, so callers must
        // check the result. No case in this switch returns Item1ListBinding,
        // ItemBudgetLeftBinding, ItemExpendLeftBinding or ItemViewBinding; those are reachable
        // only through the tag lookup.
        return null;
    }

    /**
     * Compares tag exactly, including the layout/ prefix and the _0 suffix, and binds view with
     * the class listed for it. Because this is a switch on a String, a null tag throws
     * NullPointerException before any case is tried.
     */
    static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, String tag) {
        switch (tag) {
            case "layout/activity_add_stock_take_task_0": return ActivityAddStockTakeTaskBinding.bind(view, bindingComponent);
            case "layout/activity_meeting_qr_code_0": return ActivityMeetingQrCodeBinding.bind(view, bindingComponent);
            case "layout/activity_my_meeting_0": return ActivityMyMeetingBinding.bind(view, bindingComponent);
            case "layout/activity_personal_service_center_0": return ActivityPersonalServiceCenterBinding.bind(view, bindingComponent);
            case "layout/activity_project_list_0": return ActivityProjectListBinding.bind(view, bindingComponent);
            case "layout/activity_stock_taking_pick_0": return ActivityStockTakingPickBinding.bind(view, bindingComponent);
            case "layout/activity_take_stock_task_list_0": return ActivityTakeStockTaskListBinding.bind(view, bindingComponent);
            case "layout/activity_wages_detail_0": return ActivityWagesDetailBinding.bind(view, bindingComponent);
            case "layout/activity_wipe_0": return ActivityWipeBinding.bind(view, bindingComponent);
            case "layout/activity_approve_wipe_detail_0": return ApproveWipeDetailBinding.bind(view, bindingComponent);
            case "layout/activity_asset_search_0": return AssetSearchBinding.bind(view, bindingComponent);
            case "layout/activity_create_group_0": return CreateGroupBinding.bind(view, bindingComponent);
            case "layout/activity_create_meeting_0": return CreateMeetingBinding.bind(view, bindingComponent);
            case "layout/fragment_application_0": return FragmentApplicationBinding.bind(view, bindingComponent);
            case "layout/activity_holiday_detail_0": return HolidayDetailBinding.bind(view, bindingComponent);
            // Item1ListBinding, like ItemBudgetLeftBinding, ItemExpendLeftBinding and
            // ItemViewBinding further down, has no entry in the id switch.
            case "layout/item_1_list_0": return Item1ListBinding.bind(view, bindingComponent);
            // The tag item_3_list and the layout id item_salary_wages lead to the same
            // ItemSalaryWagesBinding.
            case "layout/item_3_list_0": return ItemSalaryWagesBinding.bind(view, bindingComponent);
            case "layout/item_allowance_0": return ItemAllowanceBinding.bind(view, bindingComponent);
            case "layout/item_approve_0": return ItemApproveBinding.bind(view, bindingComponent);
            case "layout/item_approve_status_0": return ItemApproveStatusBinding.bind(view, bindingComponent);
            case "layout/item_approve_wipe_0": return ItemApproveWipeBinding.bind(view, bindingComponent);
            case "layout/item_arrears_0": return ItemArrearsBinding.bind(view, bindingComponent);
            case "layout/item_asset_0": return ItemAssetBinding.bind(view, bindingComponent);
            case "layout/item_bill_0": return ItemBillBinding.bind(view, bindingComponent);
            case "layout/item_bonus_0": return ItemBonusBinding.bind(view, bindingComponent);
            case "layout/item_budget_0": return ItemBudgetBinding.bind(view, bindingComponent);
            case "layout/item_budget_left_0": return ItemBudgetLeftBinding.bind(view, bindingComponent);
            case "layout/item_collect_0": return ItemCollectBinding.bind(view, bindingComponent);
            case "layout/item_contacts_0": return ItemContactsBinding.bind(view, bindingComponent);
            case "layout/item_dept_0": return ItemDeptBinding.bind(view, bindingComponent);
            case "layout/item_expend_left_0": return ItemExpendLeftBinding.bind(view, bindingComponent);
            case "layout/item_group_0": return ItemGroupBinding.bind(view, bindingComponent);
            case "layout/item_group_contacts_0": return ItemGroupContactsBinding.bind(view, bindingComponent);
            case "layout/item_group_message_0": return ItemGroupMessageBinding.bind(view, bindingComponent);
            case "layout/item_group_pick_0": return ItemGroupPickBinding.bind(view, bindingComponent);
            case "layout/item_holiday_0": return ItemHolidayBinding.bind(view, bindingComponent);
            case "layout/item_holiday_detail_0": return ItemHolidayDetailBinding.bind(view, bindingComponent);
            case "layout/item_income_0": return ItemIncomeBinding.bind(view, bindingComponent);
            case "layout/item_itemview_0": return ItemViewBinding.bind(view, bindingComponent);
            case "layout/activity_login_0": return LoginActivityBinding.bind(view, bindingComponent);
            case "layout/item_meeting_0": return MeetingBinding.bind(view, bindingComponent);
            case "layout/item_meeting_contacts_0": return MeetingContactsBinding.bind(view, bindingComponent);
            case "layout/item_meeting_message_0": return MeetingMessageBinding.bind(view, bindingComponent);
            case "layout/item_message_0": return MessageBinding.bind(view, bindingComponent);
            case "layout/item_my_meeting_0": return MyMeetingBinding.bind(view, bindingComponent);
            case "layout/item_project_0": return ProjectBinding.bind(view, bindingComponent);
            // The tag text item_stock_tading_person must match the root tag character for
            // character. The id switch reaches the same StockTakingPersonBinding through
            // item_take_stock_person.
            case "layout/item_stock_tading_person_0": return StockTakingPersonBinding.bind(view, bindingComponent);
            case "layout/item_stock_taking_task_0": return StockTakingTaskBinding.bind(view, bindingComponent);
            case "layout/item_tax_0": return TaxItemBinding.bind(view, bindingComponent);
            case "layout/item_wages_detail_0": return WagesDetailItemBinding.bind(view, bindingComponent);
            case "layout/activity_wipe_detail_0": return WipeDetailBinding.bind(view, bindingComponent);
            case "layout/item_wipe_0": return WipeItemBinding.bind(view, bindingComponent);
            case "layout/item_wipe_message_0": return WipeMessageItemBinding.bind(view, bindingComponent);
        }
        // An unknown tag is an error here, unlike the null from the id lookup. A view tagged
        // layout/foo_0 gives the message "View is not a binding layout: layout/foo_0".
        throw new IllegalArgumentException("View is not a binding layout: " + tag);
    }
}
