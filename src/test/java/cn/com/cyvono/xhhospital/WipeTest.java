/*
 * Drives the reimbursement (报销) screens under Robolectric. It covers the two tiles that open the
 * approval list and the user's own list, month-range filtering, the detail screens, approving,
 * cancelling and rejecting, and the refusals and error toasts. wipes logs in and keeps the home
 * activity in main. tile and open follow the screen a tap starts and clear old toasts. toast waits
 * for a new toast. reload searches again and opens the first row. Changed states are always
 * checked on a detail reopened through reload, so each check sees what the server stored, and
 * approveCancelAndRejectChangeTheStoredState also checks it from the applicant's own login.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import cn.com.cyvono.xhhospital.activity.ApproveWipeDetailActivity;
import cn.com.cyvono.xhhospital.activity.ApproveWipeListActivity;
import cn.com.cyvono.xhhospital.activity.LoginActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.MyWipeActivity;
import cn.com.cyvono.xhhospital.activity.WipeActivity;
import cn.com.cyvono.xhhospital.activity.WipeDetailActivity;

import java.time.Duration;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WipeTest extends AppTest {
    /**
     * Holds the home screen of the latest wipes call, so a test can log out from it later. It is
     * replaced on every login.
     */
    static MainActivity main;

    /** Logs in, opens the home grid (tab 3) and taps the reimbursement row. */
    static WipeActivity wipes(String user, String password) {
        main = home(user, password);
        click(main, R.id.row_two);
        return next(main, WipeActivity.class);
    }

    /** Follows the screen the tap opens, once its first load is done. */
    static <T extends Activity> T open(Activity from, Runnable tap, Class<T> type) {
        tap.run();
        T a = loaded(next(from, type));
        // Toasts from the first load (such as a no-data message) are cleared so that a later toast
        // wait sees only toasts that come after it.
        ShadowToast.reset();
        return a;
    }

    /**
     * On the reimbursement home, left_layout is the approval tile and right_layout is the own-list
     * tile.
     */
    static <T extends Activity> T tile(WipeActivity home, int id, Class<T> type) {
        return open(home, () -> click(home, id), type);
    }

    /** Taps the middle of the list's row, as a finger would. */
    static void row(Activity a, int i) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // getChildAt counts only laid-out children, so i is a visible row; index 0 is the first
        // row on screen.
        touch(list, list.getChildAt(i), false);
    }

    /** Waits for a new toast with the text of the resource or string. */
    static void toast(Object text) {
        // An Integer is read as a string resource through str; any other non-String value makes
        // the cast throw ClassCastException.
        String s = text instanceof Integer ? str((Integer) text) : (String) text;
        waitFor(() -> s.equals(toast()));
        // Clearing after each match means the same text from a later action has to appear anew.
        ShadowToast.reset();
    }

    /** Searches the list again and opens its first row once it shows the text. */
    static <T extends Activity> T reload(Activity list, String text, Class<T> type) {
        click(list, R.id.start_search_button);
        // The rows call with a text waits until that text is shown, so the row opened next belongs
        // to the fresh search, not the old list.
        rows(list, R.id.recycler_view, text);
        return open(list, () -> row(list, 0), type);
    }

    static String state(Activity detail) {
        // Keeps the shown text from 单据状态 to the end, which is the state, the approvers and the
        // buttons. If a screen lacks 单据状态, indexOf gives -1 and substring throws.
        return shown(detail).substring(shown(detail).indexOf("单据状态"));
    }

    @Test
    public void tilesOpenTheApprovalListAndMineOnTheCurrentMonth() {
        WipeActivity home = wipes("1001", "123456");
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the +1, and both ends are the same month: for March
        // the header reads "<year>年3月-3月".
        String month = c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月-" + (c.get(Calendar.MONTH) + 1) + "月";
        ApproveWipeListActivity approve = tile(home, R.id.left_layout, ApproveWipeListActivity.class);
        assertEquals("报销审批", text(approve, R.id.title_view));
        assertEquals(month, text(approve, R.id.date_text));
        MyWipeActivity mine = tile(home, R.id.right_layout, MyWipeActivity.class);
        assertEquals("我的报销", text(mine, R.id.title_view));
        assertEquals(month, text(mine, R.id.date_text));
    }

    @Test
    public void myReimbursementsForAMonthRangeAndTheirDetail() {
        MyWipeActivity mine = tile(wipes("1001", "123456"), R.id.right_layout, MyWipeActivity.class);
        // range takes a year and a first and last month, shown as "2024年4月-6月".
        range(mine, 2024, 4, 6);
        assertEquals("2024年4月-6月", text(mine, R.id.date_text));
        // The own list shows 单号 as a short number and the amount with one decimal, unlike the
        // approval list, which shows the BX number and two decimals (see
        // approvalListForAMonthRange).
        assertEquals("会议费\n单号\n6\n金额\n560.0\n状态\n审核中\n办公用品费\n单号\n2\n金额\n368.5\n状态\n已审核\n", rows(mine, R.id.recycler_view, "368.5"));
        // Row 0 is the 560 meeting-fee claim, whose detail carries the number BX202406004.
        WipeDetailActivity detail = open(mine, () -> row(mine, 0), WipeDetailActivity.class);
        assertEquals("报销详情\n单据编号\nBX202406004\n报销人\n张伟\n所在科室\n心内科\n报销类型\n会议费\n报销金额\n560.00元\n报销日期\n2024-06-30\n"
                + "报销事由\n省医学会年会注册费\n单据状态\n审核中\n当前审批人\n赵敏\n已审批\n0/1\n审批进度\n赵敏\n未审核\n", shown(detail));
        range(mine, 2024, 1, 3);
        ShadowChoreographer.setPaused(true); // no frame is drawn until the clock moves
        // The own list's empty result has its own message (msg_no_wipe_data), while the approval
        // list uses no_result.
        toast(R.string.msg_no_wipe_data);
        row(mine, 0); // the emptied list's old row, tapped before it is laid out again, opens nothing
        ShadowChoreographer.setPaused(false);
        // After unpausing, a second of frames lets the emptied list lay out before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("", rows(mine, R.id.recycler_view, ""));
    }

    @Test
    public void approvalListForAMonthRange() {
        ApproveWipeListActivity list = tile(wipes("1001", "123456"), R.id.left_layout, ApproveWipeListActivity.class);
        range(list, 2024, 5, 5);
        assertEquals("差旅费\n单号\nBX202405001\n报销人\n王强\n金额\n1250.00\n状态\n审核中\n", rows(list, R.id.recycler_view, "BX202405001"));
        range(list, 2025, 1, 12);
        toast(R.string.no_result);
        assertEquals("", rows(list, R.id.recycler_view, ""));
    }

    @Test
    public void approveCancelAndRejectChangeTheStoredState() {
        ApproveWipeListActivity list = tile(wipes("1001", "123456"), R.id.left_layout, ApproveWipeListActivity.class);
        range(list, 2024, 5, 5);
        rows(list, R.id.recycler_view, "BX202405001");
        ApproveWipeDetailActivity detail = open(list, () -> row(list, 0), ApproveWipeDetailActivity.class);
        assertEquals("审批详情\n取消审批\n单据编号\nBX202405001\n报销人\n王强\n所在科室\n放射科\n报销类型\n差旅费\n报销金额\n1250.00元\n"
                + "报销日期\n2024-05-20\n报销事由\n赴省放射质控会议\n单据状态\n审核中\n审批进度\n张伟\n未审核\n同意\n驳回\n", shown(detail));
        click(detail, R.id.approveButton);
        toast("审批成功");
        // The detail is reopened after each action, so the state checked is the one the server
        // stored.
        detail = reload(list, "已审核", ApproveWipeDetailActivity.class);
        assertEquals("单据状态\n已审核\n审批进度\n张伟\n已审核\n同意\n驳回\n", state(detail));
        click(detail, R.id.right);
        toast("取消成功");
        detail = reload(list, "审核中", ApproveWipeDetailActivity.class);
        assertEquals("单据状态\n审核中\n审批进度\n张伟\n未审核\n同意\n驳回\n", state(detail));
        click(detail, R.id.rejectButton);
        toast("驳回成功");
        assertEquals("单据状态\n已驳回\n审批进度\n张伟\n已驳回\n同意\n驳回\n", state(reload(list, "已驳回", ApproveWipeDetailActivity.class)));
        // the applicant sees the new state in the list and the detail of their own
        click(main, R.id.logout);
        // Logging out needs the confirm dialog; the login screen must then start before the next
        // wipes call logs in again.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        next(main, LoginActivity.class);
        MyWipeActivity mine = tile(wipes("1003", "111111"), R.id.right_layout, MyWipeActivity.class);
        range(mine, 2024, 5, 5);
        // User 1003 sees the claim rejected by 1001 in the own list, with its short number 1 and
        // one-decimal amount.
        assertEquals("差旅费\n单号\n1\n金额\n1250.0\n状态\n已驳回\n", rows(mine, R.id.recycler_view, "已驳回"));
        WipeDetailActivity own = open(mine, () -> row(mine, 0), WipeDetailActivity.class);
        // Once rejected, the claim has no current approver (无) and still shows 0/1 approvals.
        assertEquals("单据状态\n已驳回\n当前审批人\n无\n已审批\n0/1\n审批进度\n张伟\n已驳回\n", state(own));
    }

    @Test
    public void refusalsAndNoAnswer() {
        WipeActivity home = wipes("1001", "123456");
        MyWipeActivity mine = tile(home, R.id.right_layout, MyWipeActivity.class);
        range(mine, 2024, 5, 5);
        rows(mine, R.id.recycler_view, "368.5");
        ApproveWipeListActivity list = tile(home, R.id.left_layout, ApproveWipeListActivity.class);
        range(list, 2024, 5, 5);
        rows(list, R.id.recycler_view, "BX202405001");
        ApproveWipeDetailActivity detail = open(list, () -> row(list, 0), ApproveWipeDetailActivity.class);
        click(detail, R.id.right);
        // Cancelling before having approved is refused by a dialog.
        assertEquals("您还未审批，无法取消审批！\n确定\n", dialog());
        click(detail, R.id.approveButton);
        toast("审批成功");
        click(detail, R.id.rejectButton);
        // After approving, rejecting the same claim is refused with a toast.
        toast("您已审批过该报销单");
        // With the server down, each request has its own message: approving, the approval list and
        // its detail give error_server, the own list gives msg_network_error, and its detail gives
        // message_request_failure.
        serverDown();
        click(detail, R.id.approveButton);
        toast(R.string.error_server);
        range(list, 2024, 5, 5);
        toast(R.string.error_server);
        row(list, 0);
        // The row tapped still holds the earlier data. next is used without loaded, so the failed
        // load shows only as the toast.
        next(list, ApproveWipeDetailActivity.class);
        toast(R.string.error_server);
        range(mine, 2024, 5, 5);
        toast(R.string.msg_network_error);
        row(mine, 0);
        next(mine, WipeDetailActivity.class);
        toast(R.string.message_request_failure);
    }
}
