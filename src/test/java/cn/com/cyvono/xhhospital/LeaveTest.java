/*
 * Checks the leave screens on Robolectric: holidays() logs in and opens HolidayActivity from the
 * home grid, pickYear() turns the YearPopup wheel and confirms, and detail() opens
 * HolidayDetailActivity from a card's button. Tests then compare the whole text of the annual and
 * radiation card lists, and of a detail list, with what the server returns for the picked year.
 * After each year pick or reload, loaded(a) runs before the lists are read so the new reply is on
 * screen. serverDown comes last, so the screens are already open when requests start failing.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import cn.com.cyvono.xhhospital.activity.HolidayActivity;
import cn.com.cyvono.xhhospital.activity.HolidayDetailActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.popup.YearPopup;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Issue 8: annual and radiation leave of a year (D1) and the days behind them (D2), from the home grid. */
public class LeaveTest extends AppTest {

    /** Logs in, opens the home grid (tab 3) and taps the leave row. */
    static HolidayActivity holidays() {
        MainActivity main = home("1001", "123456");
        click(main, R.id.row_one);
        // loaded waits for the screen's first reply, so callers start with the current year's
        // cards.
        return loaded(next(main, HolidayActivity.class));
    }

    /** Drags the year wheel of the YearPopup from the current year, where it opens, to the year and confirms. */
    static void pickYear(HolidayActivity a, int year) {
        click(a, R.id.year);
        YearPopup popup = (YearPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The drag length is the year gap times 36 times the density: one year back at density 1
        // drags 36 pixels, and a target year after the current one gives a negative drag.
        drag(popup.yearPicker, (Calendar.getInstance().get(Calendar.YEAR) - year) * 36 * a.getResources().getDisplayMetrics().density);
        // The year only takes effect on confirm, which is why callers then wait with loaded(a).
        popup.getContentView().findViewById(R.id.confirm).performClick();
    }

    @Test
    public void yearSummariesFollowThePickedYear() {
        HolidayActivity a = holidays();
        // Before any pick, the label shows the current year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "年", text(a, R.id.year));
        pickYear(a, 2025);
        loaded(a);
        assertEquals("2025年", text(a, R.id.year));
        assertEquals("2025年\n（年休假）\n应休天数\n10天\n已休天数\n3.5天\n剩余天数\n6.5天\n最近休假\n2025-07-14\n查看明细\n",
                shown(a, R.id.holidayList));
        assertEquals("2025年\n（放射假）\n应休天数\n15天\n已休天数\n2天\n剩余天数\n13天\n最近休假\n2025-09-02\n查看明细\n",
                shown(a, R.id.workDayList));
    }

    @Test
    public void detailListsTheDaysOfTheCardsYearAndType() {
        HolidayActivity a = holidays();
        pickYear(a, 2025);
        loaded(a);
        HolidayDetailActivity d = detail(a, R.id.holidayList);
        assertEquals("年休假记录", text(d, R.id.titleView));
        assertEquals("2025-03-20\n星期四\n1.5天\n2025-07-14\n星期一\n2天\n", shown(d, R.id.layout2));
        d = detail(a, R.id.workDayList);
        assertEquals("放射假记录", text(d, R.id.titleView));
        assertEquals("2025-09-01\n星期一\n1天\n2025-09-02\n星期二\n1天\n", shown(d, R.id.layout2));
    }

    @Test
    public void emptyYearsAndNoServer() {
        HolidayActivity a = holidays();
        pickYear(a, 2024);
        loaded(a);
        assertEquals("2024年\n（年休假）\n应休天数\n10天\n已休天数\n0天\n剩余天数\n10天\n最近休假\n无\n查看明细\n",
                shown(a, R.id.holidayList));
        // A year with no radiation leave renders no card, so that list's text is empty.
        assertEquals("", shown(a, R.id.workDayList));
        HolidayDetailActivity d = detail(a, R.id.holidayList);
        // The detail screen still opens for an empty year; it toasts and leaves its list empty.
        assertEquals("暂无数据", toast());
        assertEquals("", shown(d, R.id.layout2));

        serverDown();
        click(a, R.id.reloadButton);
        loaded(a);
        // With the server stopped, the list screen's reload and the detail screen report the
        // failure with different toasts.
        assertEquals("网络错误", toast());
        // The card loaded earlier is still on screen, so its detail button can be tapped.
        detail(a, R.id.holidayList);
        assertEquals("服务器错误", toast());
    }

    /** Taps the detail button of the list's first card and waits for the detail screen's reply. */
    static HolidayDetailActivity detail(HolidayActivity a, int list) {
        // idle() runs first so the RecyclerView has laid out its cards; child 0 is the first card
        // on screen.
        idle();
        ((RecyclerView) a.findViewById(list)).getChildAt(0).findViewById(R.id.detail_btn).performClick();
        return loaded(next(a, HolidayDetailActivity.class));
    }
}
