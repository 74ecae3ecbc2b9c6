/*
 * Checks the message centre on the main screen as user 1003: its three source rows, the screen
 * each row opens, the item each of those screens opens, deleting group messages one by one, and
 * the toast each screen shows once the server stops answering. Rows are compared by their shown
 * text, with a newline after each piece. Screens are followed with next after a click. The open
 * helper fetches the main list again on every call, so the same main screen can be used to open
 * several sources in turn.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import cn.com.cyvono.xhhospital.activity.GroupMessageActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.MeetingMessageActivity;
import cn.com.cyvono.xhhospital.activity.MyMeetingActivity;
import cn.com.cyvono.xhhospital.activity.WipeDetailActivity;
import cn.com.cyvono.xhhospital.activity.WipeMessageActivity;

import org.junit.Test;

public class MessageCentreTest extends AppTest {

    /**
     * getChildAt indexes attached child views, not adapter positions. It matches adapter row i
     * only while the whole list is laid out on screen.
     */
    static String row(RecyclerView rv, int i) {
        return shown(rv.getChildAt(i));
    }

    /** Taps the message centre row of the source. */
    static <T extends Activity> T open(MainActivity main, int row, Class<T> type) {
        // The list is looked up again with its expected size of three, so the row index refers to
        // the current layout rather than one taken before another screen was opened.
        list(main, R.id.recycler_view, 3).getChildAt(row).performClick();
        return next(main, type);
    }

    @Test
    public void centreShowsOneRowPerSourceAndOpensIt() {
        MainActivity main = login("1003", "111111");
        RecyclerView rv = list(main, R.id.recycler_view, 3);
        // The last line of each row equals the number of entries its screen later lists: 1 meeting
        // notice, 2 group messages, 2 reimbursements.
        assertEquals("会议通知\n季度医疗安全工作会议\n1\n", row(rv, 0));
        assertEquals("群组消息\n请于本周内完成院感培训考试。\n2\n", row(rv, 1));
        assertEquals("报销消息\n培训费 800.00元 审核中\n2\n", row(rv, 2));
        // The three opens run on the same main screen without returning to it. Each only checks
        // that the expected screen was started.
        open(main, 0, MeetingMessageActivity.class);
        open(main, 1, GroupMessageActivity.class);
        open(main, 2, WipeMessageActivity.class);
    }

    @Test
    public void meetingNoticeOpensThatMeeting() {
        MeetingMessageActivity notices = open(login("1003", "111111"), 0, MeetingMessageActivity.class);
        RecyclerView rv = list(notices, R.id.recycler, 1);
        assertTrue(row(rv, 0), row(rv, 0).startsWith("季度医疗安全工作会议\n已发布\n"));
        rv.getChildAt(0).performClick();
        // The notice passes its meeting key as the string extra meetpk, which is "1" for this
        // notice.
        assertEquals("1", next(notices, MyMeetingActivity.class).getIntent().getStringExtra("meetpk"));
    }

    @Test
    public void groupMessagesAreDeletedOneAfterAnother() {
        MainActivity main = login("1003", "111111");
        GroupMessageActivity groups = open(main, 1, GroupMessageActivity.class);
        RecyclerView rv = list(groups, R.id.messageList, 2);
        assertTrue(row(rv, 0), row(rv, 0).startsWith("张伟\n请于本周内完成院感培训考试。\n"));
        assertTrue(row(rv, 1), row(rv, 1).contains("周五下午科室业务学习"));
        // Delete is pressed on the row's own button, not the row. The list shrinks in place
        // without the screen reloading.
        rv.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        // The delete is answered asynchronously, so the count is polled until it drops from 2 to
        // 1.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(str(R.string.done), toast());
        // Idling lets the list lay out again, so child 0 is now the former second message.
        idle();
        assertTrue(row(rv, 0), row(rv, 0).contains("周五下午科室业务学习"));
        rv.getChildAt(0).findViewById(R.id.delete_btn).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // a later load has neither
        list(open(main, 1, GroupMessageActivity.class), R.id.messageList, 0);
    }

    @Test
    public void wipeMessageOpensThatReimbursement() {
        WipeMessageActivity wipes = open(login("1003", "111111"), 2, WipeMessageActivity.class);
        RecyclerView rv = list(wipes, R.id.recycler_view, 2);
        assertEquals("培训费\n王强\n800.00元\n审核中\n", row(rv, 0));
        rv.getChildAt(0).performClick();
        // The reimbursement row hands its key to the detail screen as the extra pk, "4" here.
        assertEquals("4", next(wipes, WipeDetailActivity.class).getIntent().getStringExtra("pk"));
    }

    @Test
    public void noAnswerFromServer() {
        MainActivity main = login("1003", "111111");
        RecyclerView rv = list(main, R.id.recycler_view, 3);
        // The list was loaded before the server goes down, so its three rows stay in place for the
        // clicks below.
        serverDown();
        // Switching to tab 1 and back to tab 0 is how this test makes the centre load again, and
        // that load reports network_error.
        tab(main, 1);
        tab(main, 0);
        waitFor(() -> str(R.string.network_error).equals(toast()));
        // Each source screen reports a failed load with its own string: error_default for
        // meetings, server_error for groups and message_request_failure for reimbursements.
        rv.getChildAt(0).performClick();
        next(main, MeetingMessageActivity.class);
        waitFor(() -> str(R.string.error_default).equals(toast()));
        rv.getChildAt(1).performClick();
        next(main, GroupMessageActivity.class);
        waitFor(() -> str(R.string.server_error).equals(toast()));
        rv.getChildAt(2).performClick();
        next(main, WipeMessageActivity.class);
        waitFor(() -> str(R.string.message_request_failure).equals(toast()));
    }
}
