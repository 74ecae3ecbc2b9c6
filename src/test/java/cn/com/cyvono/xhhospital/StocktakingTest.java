/*
 * Drives the stocktaking screens under Robolectric, from the home grid's stocktaking row through
 * the task list, creating, deleting and finishing tasks, taking stock by scanning, and searching
 * assets. The static helpers chain into one another. tasks opens the list. tap finds a row by its
 * text. pick starts a picker activity, taps a row and hands the picker's result back to the caller
 * by hand. pickDate drives the latest date dialog. scanner and scan open the scan screen and feed
 * it codes. Each test checks changed tasks by reopening the list from MainActivity, so a created,
 * finished or scanned task has to show up on a fresh load, not only on the screen that changed it.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cyvono.xhhospital.activity.AddStockTakeTaskActivity;
import cn.com.cyvono.xhhospital.activity.AssetSearchActivity;
import cn.com.cyvono.xhhospital.activity.AssetSearchResultActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.PickRangeActivity;
import cn.com.cyvono.xhhospital.activity.StockTakingPersonActivity;
import cn.com.cyvono.xhhospital.activity.StockTakingPickActivity;
import cn.com.cyvono.xhhospital.activity.StockTakingScan;
import cn.com.cyvono.xhhospital.activity.StockTakingTaskListActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Issue 14: stocktaking tasks, create, delete, finish, take stock by scanning, asset search (D9a-D9f). */
public class StocktakingTest extends AppTest {

    /** Taps the stocktaking row and waits for the task list. */
    static StockTakingTaskListActivity tasks(MainActivity main) {
        // row_seven is hidden for users without the stocktaking role (see
        // stocktakingRowOnlyForTheStocktakingRole), so this helper works only for users who have
        // it, such as 1001 and 1004 here.
        click(main, R.id.row_seven);
        // loaded is applied to the started list so that callers assert on rows only after the
        // first load of tasks.
        return loaded(next(main, StockTakingTaskListActivity.class));
    }

    /** Taps (or long-presses) the list row that shows the text, as a finger would. */
    static void tap(Activity a, int id, String text, boolean longPress) {
        View row = null;
        // The loop fetches row 0 first, because row starts as null, and stops at the first row
        // whose shown text contains the text, so a partial text picks the earliest match. For
        // example, finding "PD202612003" in 1001's three tasks checks rows 0 and 1 without a match
        // and stops holding row 2. A null row means the list has ended, and the AssertionError
        // then lists every row.
        for (int i = 0; row == null || !shown(row).contains(text); i++)
            if ((row = row(a, id, i)) == null) throw new AssertionError(text + " not in " + rows(a, id));
        // A long press brings up the delete or finish dialog of a task, and a plain tap opens its
        // pick screen, as the tests below use them.
        touch(a.findViewById(id), row, longPress);
    }

    /** Opens the date picker of the view, sets the date and confirms it. */
    static void pickDate(Activity a, int view, int year, int month, int day) {
        click(a, view);
        // Relies on the click having opened the date dialog, so that it is the latest dialog
        // shown.
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from 0, so callers pass the calendar month: pickDate(add,
        // …, 2027, 1, 8) sets month 0, and the field then reads "2027-1-8".
        d.updateDate(year, month - 1, day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued main-thread work so the date listener has updated the view before the
        // caller asserts.
        idle();
    }

    /** Opens the picker from the view, picks the row showing the text, and hands its result back. */
    static <T extends Activity> void pick(Activity a, int view, Class<T> type, String keyword, String row) {
        click(a, view);
        T picker = next(a, type);
        // A null keyword skips the search box, for pickers that list their rows without a search
        // (the person picker in takeStockByScanning).
        if (keyword != null) {
            type(picker, R.id.search_input, keyword);
            click(picker, R.id.start_search_button);
        }
        // The recycler view has no adapter until the picker's load arrives, and tapping before
        // then would find no rows and fail.
        waitFor(() -> ((RecyclerView) picker.findViewById(R.id.recycler_view)).getAdapter() != null);
        tap(picker, R.id.recycler_view, row, false);
        // The tap on a row must end the picker, so the result read below has been set.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results between activities by itself. The intent the caller
        // started for a result is replayed with the picker's result code and intent, which calls
        // the caller's onActivityResult just as a real return would.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Confirms the pick screen (camera granted) and returns the scanner it opens. */
    static StockTakingScan scanner(StockTakingPickActivity pick) {
        // Granting CAMERA up front makes the confirm click open the scanner straight away. Without
        // it the pick screen asks for the permission instead, as takeStockRefusals shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(pick, R.id.confirm_button);
        // The beep is a device too: the media player is told the sound's length.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        return next(pick, StockTakingScan.class);
    }

    /** Hands the text to the scanner as its barcode view would, and waits for the save reply. */
    static void scan(StockTakingScan scan, String code) {
        // Calls the scanner's callback directly with a result that carries only the text; the raw
        // bytes, points and source image are null.
        scan.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        // The dialog taken right after the callback is the loading dialog of the save. Once it is
        // hidden the server's reply has been handled, and idle then lets the reply dialog or toast
        // come up for the caller to check.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> !loading.isShowing());
        idle();
    }

    /** Searches assets from the task list: stock number, using department, dates; returns the result rows. */
    static String assets(StockTakingTaskListActivity list, String stockno, String keyword, String dept, int[] from, int[] to) {
        // The task list's more icon opens the asset search.
        click(list, R.id.more_image);
        AssetSearchActivity search = loaded(next(list, AssetSearchActivity.class));
        // The management department starts filled as 设备科 once the search screen has loaded. It is
        // still picked again so the picker's result path is exercised.
        assertEquals("设备科", text(search, R.id.textView4));
        pick(search, R.id.textView4, PickRangeActivity.class, "设备", "设备科");
        // The stock number typed here is the task number, such as PD202612003, which limits the
        // results to that task's scans.
        type(search, R.id.searchInput, stockno);
        pick(search, R.id.textView6, PickRangeActivity.class, keyword, dept);
        // Both ends of the range are inclusive dates. takeStockByScanning passes the same day
        // twice to get that day's scans.
        pickDate(search, R.id.textView2, from[0], from[1], from[2]);
        pickDate(search, R.id.textView3, to[0], to[1], to[2]);
        click(search, R.id.searchButton);
        // Each result row shows the asset code, name, two codes and the stock state, one per line,
        // so an asset takes five lines of the returned text.
        return rows(loaded(next(search, AssetSearchResultActivity.class)), R.id.recyclerView2);
    }

    @Test
    public void stocktakingRowOnlyForTheStocktakingRole() {
        // User 1003 logs in but does not have the stocktaking role, so the row is not shown at
        // all.
        assertEquals(View.GONE, home("1003", "111111").findViewById(R.id.row_seven).getVisibility());
    }

    @Test
    public void tasksOfTheUserAreListed() {
        MainActivity main = home("1001", "123456");
        assertEquals(View.VISIBLE, main.findViewById(R.id.row_seven).getVisibility());
        // Only the finished task (完成) has an end date; tasks in progress or new show an empty end
        // after 至.
        assertEquals("盘点单号：PD202611001\n完成\n盘点日期：2026-11-20 至 2026-11-27\n"
                + "盘点单号：PD202612002\n进行中\n盘点日期：2026-12-10 至 \n"
                + "盘点单号：PD202612003\n新建\n盘点日期：2026-12-20 至 \n", rows(tasks(main), R.id.recyclerView));
    }

    @Test
    public void createTaskForAPickedDate() {
        MainActivity main = home("1001", "123456");
        StockTakingTaskListActivity list = tasks(main);
        click(list, R.id.add_image);
        AddStockTakeTaskActivity add = next(list, AddStockTakeTaskActivity.class);
        // The add screen starts on today's date in yyyy-MM-dd form.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(add, R.id.title_text));
        pickDate(add, R.id.title_text, 2027, 1, 8);
        // The picked date is shown without zero padding, while the list shows the stored task as
        // 2027-01-08 (see below).
        assertEquals("2027-1-8", text(add, R.id.title_text));
        click(add, R.id.button);
        waitFor(add::isFinishing);
        // The add screen finishes without a result intent, so null is replayed, and the list's
        // onActivityResult then shows the success dialog.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, shadowOf(add).getResultCode(), null);
        assertEquals("新建任务成功\n确定\n", dialog());
        // The list is reopened from main so the rows come from a fresh load, not from the screen
        // that added the task.
        String r = rows(tasks(main), R.id.recyclerView);
        // The new task is listed last, with the next task number and the state 新建.
        assertTrue(r, r.endsWith("盘点单号：PD202701101\n新建\n盘点日期：2027-01-08 至 \n"));
    }

    @Test
    public void deleteNewTask() {
        StockTakingTaskListActivity list = tasks(home("1001", "123456"));
        // A long press on a new task offers delete (删除), while a task in progress offers finish
        // (see finishTaskInProgress).
        tap(list, R.id.recyclerView, "PD202612003", true);
        assertEquals("确定要删除吗？\n取消\n删除\n", dialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // Deleting goes through the server, so the test waits until the row is gone and then
        // checks that the other tasks stay.
        waitFor(() -> !rows(list, R.id.recyclerView).contains("PD202612003"));
        assertTrue(rows(list, R.id.recyclerView).contains("PD202612002"));
    }

    @Test
    public void deleteOnlyTaskEmptiesTheList() {
        // User 1004 has only the one task PD202612004.
        StockTakingTaskListActivity list = tasks(home("1004", "222222"));
        tap(list, R.id.recyclerView, "PD202612004", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // Removing the last task gives the 暂无数据 toast and an empty list, rather than an error.
        waitFor(() -> "暂无数据".equals(toast()));
        assertEquals("", rows(list, R.id.recyclerView));
    }

    @Test
    public void finishTaskInProgress() {
        StockTakingTaskListActivity list = tasks(home("1001", "123456"));
        tap(list, R.id.recyclerView, "PD202612002", true);
        assertEquals("确定要结束吗？\n取消\n结束\n", dialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        // Finishing sets today's date as the end date, in the same yyyy-MM-dd form as the list
        // shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(() -> rows(list, R.id.recyclerView).contains("PD202612002\n完成\n盘点日期：2026-12-10 至 " + today + "\n"));
    }

    @Test
    public void takeStockByScanning() {
        MainActivity main = home("1001", "123456");
        StockTakingTaskListActivity list = tasks(main);
        // A plain tap, not a long press, opens the pick screen for the new task.
        tap(list, R.id.recyclerView, "PD202612003", false);
        StockTakingPickActivity pick = loaded(next(list, StockTakingPickActivity.class));
        pick(pick, R.id.unit_text, PickRangeActivity.class, "放射", "放射科");
        pick(pick, R.id.quantity_text, StockTakingPersonActivity.class, null, "赵敏");
        pickDate(pick, R.id.code_text, 2026, 12, 21);
        // The 盘点人 field shows the code 1004 although the row tapped in the person picker showed
        // 赵敏.
        assertEquals("盘点\n盘点人\n1004\n盘点科室\n放射科\n盘点日期\n2026-12-21\n开始盘点\n", shown(pick));
        StockTakingScan scan = scanner(pick);
        scan(scan, "ZC0004");
        // result_text shows the code just scanned.
        assertEquals("ZC0004", text(scan, R.id.result_text));
        assertEquals("保存成功，是否继续盘点？\n结束\n继续盘点\n", dialog());
        // The positive button is 继续盘点 (go on), which keeps the scanner open for the next code.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        scan(scan, "ZC0001");
        // The cancel button (结束) closes the scanner, which must then be finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(scan.isFinishing());
        list = tasks(main);
        // After scans were saved, the task has moved from 新建 to 进行中.
        assertTrue(rows(list, R.id.recyclerView).contains("PD202612003\n进行中\n"));
        // Both scans of the day are found, each with its own state: ZC0004 is 正常 and ZC0001 is
        // 位置不符.
        assertEquals("ZC0004\n移动DR\n0301\n0201\n正常\nZC0001\n心电监护仪\n0301\n0201\n位置不符\n",
                assets(list, "PD202612003", "放射", "放射科", new int[] {2026, 12, 21}, new int[] {2026, 12, 21}));
    }

    @Test
    public void assetSearch() {
        StockTakingTaskListActivity list = tasks(home("1001", "123456"));
        // An asset found that is not on the register shows up as 未登记资产 with the state 盘盈.
        assertEquals("ZC0003\n输液泵\n0301\n0101\n位置不符\nZC0099\n未登记资产\n0301\n0101\n盘盈\n",
                assets(list, "PD202612002", "心内", "心内科", new int[] {2026, 12, 1}, new int[] {2026, 12, 31}));
    }

    @Test
    public void takeStockRefusals() {
        StockTakingTaskListActivity list = tasks(home("1001", "123456"));
        tap(list, R.id.recyclerView, "PD202612002", false);
        StockTakingPickActivity pick = loaded(next(list, StockTakingPickActivity.class));
        // Confirming before a department is picked is refused by a dialog, and no permission
        // request or scanner follows.
        click(pick, R.id.confirm_button);
        assertEquals("请选择盘点科室\n确定\n", dialog());
        pick(pick, R.id.unit_text, PickRangeActivity.class, "心内", "心内科");
        click(pick, R.id.confirm_button);
        // Once a department is picked, confirming asks for CAMERA because the permission has not
        // been granted yet.
        assertEquals(Manifest.permission.CAMERA, shadowOf(pick).getLastRequestedPermission().requestedPermissions[0]);
        // The permission reply is replayed by hand with request code 2 and a denial, which only
        // leads to a toast.
        pick.onRequestPermissionsResult(2, new String[] {Manifest.permission.CAMERA}, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("相机权限被拒绝", toast());
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // a camera that opens, so a resumed scanner keeps it
        StockTakingScan scan = scanner(pick);
        // ZC0003 was already stocktaken in PD202612002, so the save is refused with a toast, not
        // the continue dialog.
        scan(scan, "ZC0003");
        assertEquals("该资产已盘点", toast());
        // A refused save leaves the camera running for the next scan.
        assertNotNull(((DecoratedBarcodeView) scan.findViewById(R.id.barcode_scanner)).getBarcodeView().getCameraInstance());
        // From here on the server does not answer, and a scan's save ends in the 网络错误 toast.
        serverDown();
        scan(scan, "ZC0002");
        assertEquals("网络错误", toast());
    }

    @Test
    public void assetSearchChecksAndNoServer() {
        StockTakingTaskListActivity list = tasks(home("1001", "123456"));
        click(list, R.id.more_image);
        AssetSearchActivity search = loaded(next(list, AssetSearchActivity.class));
        // Searching with nothing picked is refused first for the missing using department.
        click(search, R.id.searchButton);
        assertEquals("请选择使用科室", toast());
        serverDown();
        // Finishing a task with the server down gives 网络错误, while adding a task below gives 服务器错误;
        // each request has its own message.
        tap(list, R.id.recyclerView, "PD202612002", true);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        waitFor(() -> "网络错误".equals(toast()));
        click(list, R.id.add_image);
        AddStockTakeTaskActivity add = next(list, AddStockTakeTaskActivity.class);
        click(add, R.id.button);
        waitFor(() -> "服务器错误".equals(toast()));
        click(list, R.id.more_image);
        search = loaded(next(list, AssetSearchActivity.class));
        // With the server down, opening the search already toasts 服务器错误. The management department
        // is then left empty, so the search check now asks for it (管理科室) before the using
        // department.
        assertEquals("服务器错误", toast());
        click(search, R.id.searchButton);
        assertEquals("请选择管理科室", toast());
    }
}
