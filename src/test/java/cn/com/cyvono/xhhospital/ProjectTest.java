/*
 * Checks the project list reached from the home grid's fourth row behind a password re-check, as
 * user 1001. It also checks the five screens that each project card's buttons open: budget detail,
 * collections, budget balance, expenditure balance and bills. projects and open both pass the new
 * screen through loaded before returning it, so assertions read finished lists. pickRange sets the
 * three wheels of the bills screen's date popup directly and confirms. The last test opens every
 * screen again after the server stops and checks its error toast and its empty list.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cyvono.xhhospital.activity.BillActivity;
import cn.com.cyvono.xhhospital.activity.BudgetDetailActivity;
import cn.com.cyvono.xhhospital.activity.BudgetLeftActivity;
import cn.com.cyvono.xhhospital.activity.CollectDetailActivity;
import cn.com.cyvono.xhhospital.activity.ExpendLeftActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.ProjectListActivity;
import cn.com.cyvono.xhhospital.popup.YearMonthPopup;
import cn.com.cyvono.xhhospital.popup.loopview.LoopView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Issue 12: the projects behind the home grid's project row (D7a-D7f). A tall screen lays out every row. */
@Config(qualifiers = "h1200dp")
public class ProjectTest extends AppTest {

    /** Logs in as 1001, opens the home grid's project row, passes the password re-check and waits for the list. */
    static ProjectListActivity projects() {
        MainActivity main = home("1001", "123456");
        confirm(main, R.id.row_four, "123456");
        return loaded(next(main, ProjectListActivity.class));
    }

    /** Taps the button in the project's row as a finger would (the list's adapter reads the touches), and waits for the screen. */
    static <T extends Activity> T open(ProjectListActivity list, int row, int button, Class<T> type) {
        // The card is looked up by child index, so it must be laid out. The tall qualifier keeps
        // both cards attached.
        View v = ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(row).findViewById(button);
        touch(list.getWindow().getDecorView(), v, false);
        return loaded(next(list, type));
    }

    /** Picks year and months in the date popup, each wheel settling on its item as after a fling, and confirms. */
    static void pickRange(Activity a, int year, int start, int end) {
        click(a, R.id.date_text);
        YearMonthPopup popup = (YearMonthPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LoopView[] wheels = {popup.yearPicker, popup.monthPicker, popup.endMonthPicker};
        // The wheels take zero-based indexes: months 1–12 map to 0–11, and the year index is the
        // year less 2016. So 2025, 4, 9 gives 9, 3, 8.
        int[] index = {year - 2016, start - 1, end - 1};
        for (int i = 0; i < 3; i++) {
            // The arrays are paired by position, so wheel i gets index[i] in the order year,
            // start, end. All three must be set before confirm is pressed.
            wheels[i].setInitPosition(index[i]);
            wheels[i].run();
        }
        popup.confirmView.performClick();
    }

    @Test
    public void listsMyProjects() {
        ProjectListActivity list = projects();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        String buttons = "收支明细\n收款明细\n预算余额\n支出余额\n账单\n";
        // Expenditure 99500.00 is the sum of the three spending lines on the balance screens:
        // 74600.00 + 21400.00 + 3500.00.
        assertEquals("项目\n冠心病介入治疗新技术研究\n(KY2026001)\n项目总额\n300000.00\n支出\n99500.00\n预算\n210000.00\n收款\n250000.00\n"
                + buttons, shown(rv.getChildAt(0)));
        assertEquals("项目\n心内科住院医师规范化培训\n(JX2026002)\n项目总额\n50000.00\n支出\n2600.00\n预算\n38000.00\n收款\n50000.00\n"
                + buttons, shown(rv.getChildAt(1)));
    }

    @Test
    public void budgetDetail() {
        BudgetDetailActivity a = open(projects(), 1, R.id.estimate_button, BudgetDetailActivity.class);
        assertEquals("预算收支明细", text(a, R.id.nodataText));
        assertEquals("培训费\n师资讲课\n30000.00\n教材资料\n8000.00\n", shown(a, R.id.list));
    }

    @Test
    public void collections() {
        CollectDetailActivity a = open(projects(), 0, R.id.collect_detail_button, CollectDetailActivity.class);
        assertEquals("2026-02-10\n150000.00\n国家自然科学基金\n2026-08-15\n100000.00\n国家自然科学基金\n", shown(a, R.id.list));
    }

    @Test
    public void budgetBalance() {
        BudgetLeftActivity a = open(projects(), 0, R.id.query_left_button, BudgetLeftActivity.class);
        // Each 余额 is the budget less the amount spent, for example 90000.00 − 74600.00 = 15400.00.
        assertEquals("设备费\n预算\n90000.00\n已支出\n74600.00\n余额\n15400.00\n材料费\n预算\n100000.00\n已支出\n21400.00\n余额\n78600.00\n"
                + "差旅费\n预算\n20000.00\n已支出\n3500.00\n余额\n16500.00\n", shown(a, R.id.list));
    }

    @Test
    public void expenditureBalance() {
        ExpendLeftActivity a = open(projects(), 0, R.id.query_left_sum_button, ExpendLeftActivity.class);
        // 可支出余额 is the money collected less the money spent: 250000.00 − 99500.00 = 150500.00. The
        // 250000.00 matches the two collections, 150000.00 + 100000.00.
        assertEquals("支出明细\n设备费\n74600.00\n材料费\n21400.00\n差旅费\n3500.00\n"
                + "支出余额\n收款合计\n250000.00\n支出合计\n99500.00\n可支出余额\n150500.00\n", shown(a, R.id.list));
    }

    @Test
    public void billsOfMonthRange() {
        BillActivity a = open(projects(), 0, R.id.bill_button, BillActivity.class);
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1;
        // The bills screen opens with the current month as both start and end.
        assertEquals(now.get(Calendar.YEAR) + "年" + month + "月-" + month + "月", text(a, R.id.date_text));
        for (String line : shown(a, R.id.recycler_view).split("\n"))
            if (line.matches("\\d{4}-\\d\\d-\\d\\d")) assertTrue(line.startsWith(String.format("%d-%02d-", now.get(Calendar.YEAR), month)));
        pickRange(a, 2025, 4, 9);
        loaded(a);
        assertEquals("2025年4月-9月", text(a, R.id.date_text));
        assertEquals("2025-04-18\n23000.00\nZC202504003\n迈瑞医疗国际股份有限公司\n2025-09-30\n8600.00\nZC202509012\n上海生物试剂有限公司\n",
                shown(a, R.id.recycler_view));
        // Picking the current month again brings the date text back to its opening value.
        pickRange(a, now.get(Calendar.YEAR), month, month);
        loaded(a);
        assertEquals(now.get(Calendar.YEAR) + "年" + month + "月-" + month + "月", text(a, R.id.date_text));
    }

    @Test
    public void refusalAndNoAnswer() {
        ProjectListActivity list = projects();
        BillActivity bills = open(list, 0, R.id.bill_button, BillActivity.class);
        // A start month later than the end month is refused with a toast. showedToast searches
        // every toast shown, not only the latest.
        pickRange(bills, 2025, 9, 4);
        waitFor(() -> ShadowToast.showedToast("开始月份不能晚于结束月份"));

        serverDown();
        // Toasts are cleared before each step, so each 网络错误 belongs to the action just taken.
        ShadowToast.reset();
        click(bills, R.id.start_search_button);
        waitFor(() -> "网络错误".equals(toast()));
        int[] buttons = {R.id.estimate_button, R.id.collect_detail_button, R.id.query_left_button, R.id.query_left_sum_button};
        Class<?>[] screens = {BudgetDetailActivity.class, CollectDetailActivity.class, BudgetLeftActivity.class, ExpendLeftActivity.class};
        for (int i = 0; i < 4; i++) {
            ShadowToast.reset();
            Activity a = open(list, 0, buttons[i], screens[i].asSubclass(Activity.class));
            assertEquals("网络错误", toast());
            // A failed load leaves each detail list with no text at all.
            assertEquals("", shown(a, R.id.list));
        }
        ShadowToast.reset();
        // A fresh ProjectListActivity built from the same intent shows that the list itself also
        // reports 网络错误 when it loads.
        loaded(Robolectric.buildActivity(ProjectListActivity.class, list.getIntent()).setup().get());
        assertEquals("网络错误", toast());
    }
}
