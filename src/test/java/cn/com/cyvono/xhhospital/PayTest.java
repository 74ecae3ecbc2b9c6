/*
 * Checks the income screens reached from the home grid's third row behind a password re-check, as
 * user 1001. It covers the income summary over a month range and the wages, bonus, arrears,
 * allowance and tax screens that the summary's cells open. income passes the re-check and waits
 * for the first load. pickRange drives the date popup and checks the date text that results. tap
 * finds a card by its leading text and clicks the labelled cell inside it. cell chains all three
 * to reach any screen for one month.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cyvono.xhhospital.activity.AllowanceActivity;
import cn.com.cyvono.xhhospital.activity.ArrearsActivity;
import cn.com.cyvono.xhhospital.activity.BonusActivity;
import cn.com.cyvono.xhhospital.activity.IncomeActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.TaxActivity;
import cn.com.cyvono.xhhospital.activity.WagesActivity;
import cn.com.cyvono.xhhospital.activity.WagesDetailActivity;
import cn.com.cyvono.xhhospital.widget.ItemView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Income and pay (issue 10): the password re-check, income by month range, wages, pay item detail, bonus, arrears, allowances, tax. */
@Config(qualifiers = "h1600dp") // tall enough for a three-month income list
public class PayTest extends AppTest {

    /** The income screen, once its first load (the current month) has come back. */
    static IncomeActivity income(MainActivity main) {
        // The re-check dialog must be passed with the account's password before IncomeActivity is
        // started.
        confirm(main, R.id.row_three, "123456");
        IncomeActivity income = next(main, IncomeActivity.class);
        // The adapter is set only once the first reply has been handled, so a non-null adapter
        // marks the end of the initial load.
        waitFor(() -> ((RecyclerView) income.findViewById(R.id.recycler_view)).getAdapter() != null);
        return income;
    }

    /** Picks year and months in the popup of the screen's date text by dragging its wheels, then confirms. */
    static void pickRange(Activity a, String year, int start, int end) {
        // range returns the date text after confirming. For example, "2025", 11, 12 must read
        // 2025年11月-12月.
        assertEquals(year + "年" + start + "月-" + end + "月", range(a, Integer.parseInt(year), start, end));
    }

    /** Taps the row labelled so in the list's card that starts with the title, and follows the screen it opens. */
    static <T extends Activity> T tap(Activity a, int listId, String title, String label, Class<T> type) {
        RecyclerView list = a.findViewById(listId);
        // rows is called first with the card title, so the list holds that card before its
        // children are searched.
        rows(a, listId, title);
        // Only attached children are searched, so the card must be laid out. When no card or cell
        // matches, the AssertionError names the title and the label.
        for (int i = 0; i < list.getChildCount(); i++)
            if (shown(list.getChildAt(i)).startsWith(title))
                for (View v : list.getChildAt(i).getTouchables())
                    if (v instanceof ItemView && label.equals(((ItemView) v).getLeft_text())) {
                        v.performClick();
                        return next(a, type);
                    }
        throw new AssertionError(title + " " + label);
    }

    /** The income screen on 2025年12月, where each cell opens its screen. */
    static <T extends Activity> T cell(String label, Class<T> type) {
        IncomeActivity income = income(home("1001", "123456"));
        pickRange(income, "2025", 12, 12);
        return tap(income, R.id.recycler_view, "2025-12", label, type);
    }

    @Test
    public void passwordRecheckOpensIncome() {
        MainActivity main = home("1001", "123456");
        // A blank password (a single space) is refused at once: the toast is read without waiting.
        Dialog dialog = confirm(main, R.id.row_three, " ");
        assertEquals("请输入密码", toast());
        confirm(dialog, "654321");
        // A wrong password brings a toast from the server but leaves the dialog open. Only the
        // right password closes it and opens the income screen.
        waitFor(() -> "密码错误".equals(toast()));
        assertTrue(dialog.isShowing());
        confirm(dialog, "123456");
        IncomeActivity income = next(main, IncomeActivity.class);
        assertFalse(dialog.isShowing());
        Calendar now = Calendar.getInstance();
        String month = (now.get(Calendar.MONTH) + 1) + "月";
        // The first load covers only the current month, so that month appears as both the start
        // and the end in the title.
        assertEquals("1001-" + now.get(Calendar.YEAR) + "年" + month + "-" + month + "收入", text(income, R.id.incomeTitle));
    }

    @Test
    public void incomeByMonthRange() {
        IncomeActivity income = income(home("1001", "123456"));
        pickRange(income, "2025", 11, 12);
        assertEquals("1001-2025年11月-12月收入", text(income, R.id.incomeTitle));
        // The 合计 card sums each column over the months. Wages are 8750.00 + 9350.00 = 18100.00 and
        // income is 11950.00 + 14150.00 = 26100.00. 津贴 appears only in a month that has it.
        assertEquals("2025-11\n工资\n8750.00\n奖金\n3200.00\n收入合计\n11950.00\n欠款\n450.00\n个税\n288.13\n"
                + "2025-12\n工资\n9350.00\n奖金\n4100.00\n津贴\n700.00\n收入合计\n14150.00\n欠款\n536.50\n个税\n503.63\n"
                + "合计\n工资\n18100.00\n奖金\n7300.00\n津贴\n700.00\n收入合计\n26100.00\n欠款\n986.50\n个税\n791.76\n",
                rows(income, R.id.recycler_view, "18100.00"));
    }

    @Test
    public void wagesAndTemporaryItem() {
        WagesActivity wages = cell("工资", WagesActivity.class);
        // Net pay is gross less deductions: 9350.00 − 2637.38 = 6712.62. The deductions include
        // the 503.63 tax shown on the income card.
        assertEquals("2025-12\n应发\n基本工资\n4800.00\n岗位工资\n2600.00\n薪级工资\n1350.00\n临发夜班费\n600.00\n应发合计\n9350.00\n"
                + "扣款\n养老保险\n716.00\n医疗保险\n179.00\n失业保险\n44.75\n住房公积金\n1074.00\n临扣停车费\n120.00\n"
                + "个人所得税\n503.63\n扣款合计\n2637.38\n实发\n实发合计\n6712.62\n", rows(wages, R.id.recycler_view, "2025-12"));
        WagesDetailActivity detail = tap(wages, R.id.recycler_view, "2025-12", "临发夜班费", WagesDetailActivity.class);
        // The three 200.00 night shifts add up to the 600.00 item tapped on the wages screen.
        assertEquals("12-03 夜班\n200.00\n12-10 夜班\n200.00\n12-14 夜班\n200.00\n", rows(detail, R.id.recyclerView, "夜班"));
    }

    @Test
    public void bonus() {
        // Here 实发 comes before 扣款, unlike on the wages screen. Net 3900.00 is 4100.00 less the
        // 200.00 deduction.
        assertEquals("心内科\n应发\n绩效奖金\n3500.00\n科室奖励\n600.00\n应发合计\n4100.00\n实发\n实发合计\n3900.00\n"
                + "扣款\n质控扣罚\n200.00\n扣款合计\n200.00\n", rows(cell("奖金", BonusActivity.class), R.id.recycler_view, "心内科"));
    }

    @Test
    public void arrearsByMonthRange() {
        ArrearsActivity arrears = cell("欠款", ArrearsActivity.class);
        assertEquals("2025-12\n职工宿舍房租\n450.00\n水电费\n86.50\n合计\n536.50\n", rows(arrears, R.id.recycler_view, "2025-12"));
        pickRange(arrears, "2025", 11, 12);
        // The 2025-11 card holds only rent, which matches the 450.00 arrears on that month's
        // income card.
        assertEquals("2025-11\n职工宿舍房租\n450.00\n合计\n450.00\n2025-12\n职工宿舍房租\n450.00\n水电费\n86.50\n合计\n536.50\n",
                rows(arrears, R.id.recycler_view, "2025-11"));
        pickRange(arrears, "2025", 1, 2);
        // A range with no records shows a toast instead of cards.
        waitFor(() -> "没有查询到结果".equals(toast()));
    }

    @Test
    public void allowance() {
        assertEquals("心内科\n应发\n卫生津贴\n300.00\n交通补贴\n400.00\n应发合计\n700.00\n实发\n实发合计\n700.00\n扣款\n扣款合计\n0.00\n",
                rows(cell("津贴", AllowanceActivity.class), R.id.recycler_view, "心内科"));
    }

    @Test
    public void taxByMonthRange() {
        TaxActivity tax = cell("个税", TaxActivity.class);
        rows(tax, R.id.recycler_view, "2025-12");
        pickRange(tax, "2025", 11, 12);
        // Taxable income is the total less 5000.00 and the special deduction: 11950.00 − 5000.00 −
        // 1968.75 = 4981.25. Tax is 4981.25 × 10% − 210.00 = 288.125, shown as 288.13.
        assertEquals("2025-11\n工资薪金\n8750.00\n奖金\n3200.00\n津贴\n0.00\n收入合计\n11950.00\n减除费用\n5000.00\n专项扣除\n1968.75\n"
                + "应纳税所得额\n4981.25\n税率\n10%\n速算扣除数\n210.00\n应纳税额\n288.13\n"
                + "2025-12\n工资薪金\n9350.00\n奖金\n4100.00\n津贴\n700.00\n收入合计\n14150.00\n减除费用\n5000.00\n专项扣除\n2013.75\n"
                + "应纳税所得额\n7136.25\n税率\n10%\n速算扣除数\n210.00\n应纳税额\n503.63\n", rows(tax, R.id.recycler_view, "2025-11"));
    }

    @Test
    public void noAnswerFromServer() {
        MainActivity main = home("1001", "123456");
        IncomeActivity income = income(main);
        pickRange(income, "2025", 12, 12);
        rows(income, R.id.recycler_view, "2025-12");
        // The last loaded cards stay on screen, so the 2025-12 card can still be tapped after the
        // server stops.
        serverDown();
        tap(income, R.id.recycler_view, "2025-12", "工资", WagesActivity.class);
        // The three failures are reported differently. The wages screen shows 网络错误, a new range on
        // the income screen shows the request-failure text, and a fresh re-check shows 网络错误 again.
        waitFor(() -> "网络错误".equals(toast()));
        pickRange(income, "2025", 11, 12);
        waitFor(() -> "请求失败，请稍后重试".equals(toast()));
        confirm(main, R.id.row_three, "123456");
        waitFor(() -> "网络错误".equals(toast()));
    }
}
