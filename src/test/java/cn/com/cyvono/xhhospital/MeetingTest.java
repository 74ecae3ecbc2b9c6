/*
 * Drives the meeting flows on Robolectric against the server AppTest provides. Account 1001 lists,
 * searches, creates, edits, publishes and cancels the meetings it organises, while attendee
 * accounts list their meetings, ask for leave, name a delegate and sign in by scanning a QR code.
 * Navigation helpers go from MainActivity's third tab to MeetingManageActivity and on to the
 * organiser or attendee list, and each waits until the list or detail has content before
 * returning. The form fields carry no ids, so field() finds them by the label before them, and
 * decode() reads a shown QR bitmap back with ZXing. Failure tests open their screens first and
 * stop the server afterwards, so only the next request fails.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.activity.CaptureActivity;
import cn.com.cyvono.xhhospital.activity.ContactsPickerActivity;
import cn.com.cyvono.xhhospital.activity.CreateMeetingActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.MeetingManageActivity;
import cn.com.cyvono.xhhospital.activity.MeetingQRCodeActivity;
import cn.com.cyvono.xhhospital.activity.MyMeetingActivity;
import cn.com.cyvono.xhhospital.activity.MyMeetingListActivity;
import cn.com.cyvono.xhhospital.activity.PublishMeetingActivity;
import cn.com.cyvono.xhhospital.popup.DateTimePopup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class MeetingTest extends AppTest {

    /**
     * idle() runs before the lookup, so every read of a list in these tests goes through it.
     */
    static RecyclerView list(Activity a, int id) {
        idle();
        return (RecyclerView) a.findViewById(id);
    }

    /**
     * Only attached children are searched, so a row scrolled out of view is not found. The first
     * row whose text contains the string wins, which lets a fragment such as a title suffix pick a
     * row, and the AssertionError carries the whole list text to show what was there.
     */
    static View row(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++)
            if (shown(rv.getChildAt(i)).contains(text)) return rv.getChildAt(i);
        throw new AssertionError(text + " not in " + shown(rv));
    }

    /** The meeting manager, from the meeting row of tab 3. */
    static MeetingManageActivity manage(MainActivity main) {
        // Tab index 2 is the third tab, which holds the grid with the meeting row.
        click(tab(main, 2), R.id.row_six);
        return next(main, MeetingManageActivity.class);
    }

    /** The meetings 1001 organises, once loaded. */
    static PublishMeetingActivity organised() {
        MeetingManageActivity manage = manage(login("1001", "123456"));
        click(manage, R.id.publishMeeting);
        PublishMeetingActivity p = next(manage, PublishMeetingActivity.class);
        // The list is empty until the reply arrives, so callers only get the screen once it has at
        // least one row.
        waitFor(() -> list(p, R.id.recycler_view).getChildCount() > 0);
        return p;
    }

    static CreateMeetingActivity open(PublishMeetingActivity p, String title) {
        row(list(p, R.id.recycler_view), title).performClick();
        return next(p, CreateMeetingActivity.class);
    }

    /** The meetings the user attends, once loaded. */
    static MyMeetingListActivity attending(MainActivity main) {
        MeetingManageActivity manage = manage(main);
        click(manage, R.id.myMeeting);
        MyMeetingListActivity l = next(manage, MyMeetingListActivity.class);
        waitFor(() -> list(l, R.id.recycler_view).getChildCount() > 0);
        return l;
    }

    static MyMeetingActivity mine(MyMeetingListActivity l, String title) {
        row(list(l, R.id.recycler_view), title).performClick();
        MyMeetingActivity m = next(l, MyMeetingActivity.class);
        // The title appearing anywhere in the screen's text marks the detail reply as applied.
        waitFor(() -> shown(m).contains(title));
        return m;
    }

    /** The view after a label (the form fields have no ids). */
    static TextView field(View v, String label) {
        // Depth-first search: the first TextView whose whole text equals the label gives back the
        // next child of the same parent, which must be a TextView or the cast throws. A label that
        // is its parent's last child yields null and ends the search, since getChildAt returns
        // null past the end.
        if (!(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View c = g.getChildAt(i);
            if (c instanceof TextView && label.contentEquals(((TextView) c).getText())) return (TextView) g.getChildAt(i + 1);
            // A TextView is not a ViewGroup, so recursing into a label or value returns null at
            // once and the search moves to the next sibling.
            TextView found = field(c, label);
            if (found != null) return found;
        }
        return null;
    }

    static TextView field(Activity a, String label) {
        return field(a.getWindow().getDecorView(), label);
    }

    static String value(Activity a, String label) {
        // A label that is not on screen makes field return null, and this line then throws
        // NullPointerException.
        return field(a, label).getText().toString();
    }

    /** The message of the latest dialog, or null. */
    static String message() {
        // Reads the view with id message inside the most recently shown dialog; the text is
        // trimmed, and null comes back when there is no dialog or it has no such view.
        Dialog d = ShadowDialog.getLatestDialog();
        View v = d == null ? null : d.findViewById(R.id.message);
        return v == null ? null : shown(v).trim();
    }

    static String saveToast(CreateMeetingActivity c) {
        // Validation answers at once, so the toast read straight after the click is the save's own
        // message.
        click(c, R.id.btnSave);
        return toast();
    }

    static String decode(ImageView v) throws Exception {
        // The drawable must be a BitmapDrawable. Its ARGB pixels go through RGBLuminanceSource and
        // HybridBinarizer into QRCodeReader, which throws if no QR code is found.
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
    }

    static String signInAddress(String meetpk) {
        // The expected QR text is the server_url resource followed by the Meet!maxCard path with
        // the meeting key in its data parameter; only meetpk varies.
        return str(R.string.server_url)
                + "Meet!maxCard?data=<message><data><username>@</username><meetpk>" + meetpk + "</meetpk></data></message>";
    }

    /** The sign-in button, with the camera allowed; the text goes to the scanner's callback as the barcode view would hand it. */
    static void scan(MainActivity main, String text) {
        // Granting CAMERA first makes the button start the scanner instead of asking for
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Every data source gets an empty MediaInfo, so ShadowMediaPlayer accepts the source the
        // beep plays.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo()); // the beep
        click(main, R.id.rightText);
        // The scanner is built from the very intent MainActivity started for a result, so its
        // reply matches that request.
        Intent started = shadowOf(main).getNextStartedActivityForResult().intent;
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, started).setup().get();
        // barcodeResult is called directly with a QR_CODE Result carrying only the text, with no
        // raw bytes, points or source image.
        capture.barcodeResult(new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
        assertTrue(capture.isFinishing());
        // The scanner has finished, so its result code and intent are set and can be handed back
        // to MainActivity.
        shadowOf(main).receiveResult(started, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /** Picks one contact found by the keyword as the delegate. */
    static void pickDelegate(MyMeetingActivity m, String keyword) {
        click(m, R.id.grant_layout);
        ContactsPickerActivity picker = next(m, ContactsPickerActivity.class);
        type(picker, R.id.keywords, keyword);
        click(picker, R.id.searchButton);
        // Waits for exactly one match, so the keyword must name a single contact; that row is
        // ticked and submitted.
        waitFor(() -> list(picker, R.id.contactList).getChildCount() == 1);
        list(picker, R.id.contactList).getChildAt(0).performClick();
        click(picker, R.id.submitText);
    }

    @Test
    public void listsAndSearchesMeetingsIOrganise() {
        PublishMeetingActivity p = organised();
        // Both meetings appear with their status line, in the order the server lists them.
        assertEquals("设备采购论证会\n已保存\n季度医疗安全工作会议\n已发布\n", shown(p, R.id.recycler_view));
        type(p, R.id.search_input, "年度");
        click(p, R.id.start_search_button);
        // The search replaces the list rather than filtering it on screen, since the matching
        // meeting was not listed before.
        waitFor(() -> shown(p, R.id.recycler_view).equals("科室年度总结会\n已结束\n"));
    }

    @Test
    public void createsMeeting() {
        PublishMeetingActivity p = organised();
        click(p, R.id.right_button);
        CreateMeetingActivity c = next(p, CreateMeetingActivity.class);
        // Each save with a field missing toasts about the first missing one, in the order topic,
        // time, place, participants, content, and the test fills them in one at a time.
        assertEquals("请填写会议主题", saveToast(c));
        field(c, "会议主题").setText("新技术培训会");
        assertEquals("请填写会议时间", saveToast(c));
        click(c, R.id.tvMeetingTime);
        DateTimePopup popup = (DateTimePopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        drag(popup.endHourPicker, 5000); // end 00:00, before the start (now)
        drag(popup.endMinutePicker, 5000);
        // Confirming an end before the start is refused with a toast, and the time field stays
        // empty; the popup remains usable for a second try.
        popup.confirmView.performClick();
        assertEquals("开始时间不能晚于结束时间", toast());
        assertEquals("", text(c, R.id.tvMeetingTime));
        drag(popup.hourPicker, -36 * 3); // start three hours later, which moves the end after it
        // Read before confirming, as the popup's result text is what should be written into the
        // form.
        String picked = popup.resultView.getText().toString();
        popup.confirmView.performClick();
        assertEquals(picked, text(c, R.id.tvMeetingTime));
        assertEquals("请填写会议地点", saveToast(c));
        field(c, "会议地点").setText("科教楼报告厅");
        assertEquals("请选择会议参与人员", saveToast(c));
        // The add tile is the last tile of the participant grid and opens the contact picker.
        row(list(c, R.id.layout2), "添加").performClick();
        ContactsPickerActivity picker = next(c, ContactsPickerActivity.class);
        waitFor(() -> list(picker, R.id.groupList).getChildCount() > 0);
        // Picking a group adds all of its members, two here.
        row(list(picker, R.id.groupList), "心内科医生").performClick();
        click(picker, R.id.submitText);
        assertEquals("李娜\n王强\n添加\n", shown(c, R.id.layout2));
        assertEquals("请填写会议内容", saveToast(c));
        field(c, "会议内容").setText("介绍新技术的临床应用。");
        click(c, R.id.btnSave);
        // Saving is asynchronous, so the success toast and the list update are each awaited; the
        // new meeting is appended at the end in the saved state.
        waitFor(() -> "保存成功".equals(toast()));
        waitFor(() -> shown(p, R.id.recycler_view).endsWith("新技术培训会\n已保存\n"));
        // Reopening from the list checks that the time, place and participants came back from the
        // server as entered.
        CreateMeetingActivity saved = open(p, "新技术培训会");
        assertEquals(picked, text(saved, R.id.tvMeetingTime));
        assertEquals("科教楼报告厅", value(saved, "会议地点"));
        assertEquals("李娜\n王强\n添加\n", shown(saved, R.id.layout2));
    }

    @Test
    public void editsSavedMeeting() {
        PublishMeetingActivity p = organised();
        CreateMeetingActivity c = open(p, "设备采购论证会");
        // A saved meeting opens with the topic disabled, and createButton is clicked before the
        // fields are changed.
        assertFalse(field(c, "会议主题").isEnabled());
        click(c, R.id.createButton);
        field(c, "会议主题").setText("设备采购论证会（第二次）");
        click(c, R.id.btnSave);
        waitFor(() -> "保存成功".equals(toast()));
        // The renamed meeting stays first and saved, and reopening it by a fragment of the new
        // title shows that the place was kept.
        waitFor(() -> shown(p, R.id.recycler_view).startsWith("设备采购论证会（第二次）\n已保存\n"));
        assertEquals("设备科会议室", value(open(p, "第二次"), "会议地点"));
    }

    @Test
    public void managesParticipantsOnScreen() {
        PublishMeetingActivity p = organised();
        CreateMeetingActivity c = open(p, "设备采购论证会");
        click(c, R.id.createButton);
        // The meeting had one participant; removing it leaves only the add tile.
        row(list(c, R.id.layout2), "赵敏").findViewById(R.id.remove_item).performClick();
        assertEquals("添加\n", shown(c, R.id.layout2));
        row(list(c, R.id.layout2), "添加").performClick();
        ContactsPickerActivity picker = next(c, ContactsPickerActivity.class);
        click(picker, R.id.searchButton); // empty keyword: all seven staff
        waitFor(() -> list(picker, R.id.contactList).getAdapter() != null);
        for (int i = 0; i < 7; i++) { // scrolled to each in turn, as the list is shorter than seven rows
            list(picker, R.id.contactList).scrollToPosition(i);
            // list() runs idle() between the scroll and the lookup, so the holder for position i
            // has been laid out.
            list(picker, R.id.contactList).findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        click(picker, R.id.submitText);
        // Participants show in the order they were ticked, followed by the add tile.
        assertEquals("张伟\n李娜\n王强\n赵敏\n陈静\n刘洋\n孙丽\n添加\n", shown(c, R.id.layout2));
        int expanded = list(c, R.id.layout2).getHeight(); // more than 6 tiles: both rows, and the toggle shows
        assertTrue(expanded > 90 && c.findViewById(R.id.imgExpand).isShown());
        click(c, R.id.imgExpand);
        assertEquals(90, list(c, R.id.layout2).getHeight()); // folded to 90dp (density 1)
        click(c, R.id.imgExpand);
        assertEquals(expanded, list(c, R.id.layout2).getHeight());
        // The organiser list p is still alive behind the form, so the search runs there.
        type(p, R.id.search_input, "年度");
        click(p, R.id.start_search_button);
        waitFor(() -> shown(p, R.id.recycler_view).contains("科室年度总结会"));
        // Tapping a participant of an ended meeting who asked for leave shows the leave reason in
        // a dialog.
        row(list(open(p, "科室年度总结会"), R.id.layout2), "赵敏").performClick();
        assertEquals("外出学习", message());
    }

    @Test
    public void publishesWithQrCodeAndSavesIt() throws Exception {
        PublishMeetingActivity p = organised();
        CreateMeetingActivity c = open(p, "设备采购论证会");
        click(c, R.id.btnPublish);
        MeetingQRCodeActivity qr = next(c, MeetingQRCodeActivity.class);
        // Publishing opens the QR screen and toasts success; the QR code encodes the sign-in
        // address with key 3, this meeting's key.
        assertEquals("发布成功", toast());
        assertTrue(shown(qr).startsWith("会议二维码\n设备采购论证会\n"));
        assertEquals(signInAddress("3"), decode((ImageView) qr.findViewById(R.id.qr_code_image)));
        waitFor(() -> shown(p, R.id.recycler_view).startsWith("设备采购论证会\n已发布\n"));
        // The same code is drawn on the reopened form once the list shows the meeting as
        // published.
        assertEquals(signInAddress("3"), decode((ImageView) open(p, "设备采购论证会").findViewById(R.id.imgQrCode)));
        // With storage removed, the save is refused by toast; once storage is mounted, it writes
        // meeting_ plus the meeting key as a JPEG under DCIM of external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(qr, R.id.qr_button);
        assertEquals("未检测到存储卡", toast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(qr, R.id.qr_button);
        assertEquals("已保存到相册", toast());
        File dcim = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM);
        assertTrue(new File(dcim, "meeting_3.jpg").length() > 0);
    }

    @Test
    public void cancelsMeeting() {
        PublishMeetingActivity p = organised();
        // Cancelling drops the meeting from the default list, and the search button, pressed with
        // an empty search box, lists it again with its cancelled status.
        click(open(p, "季度医疗安全工作会议"), R.id.btnCancel);
        waitFor(() -> "取消成功".equals(toast()));
        waitFor(() -> shown(p, R.id.recycler_view).equals("设备采购论证会\n已保存\n"));
        click(p, R.id.start_search_button);
        waitFor(() -> shown(p, R.id.recycler_view).contains("季度医疗安全工作会议\n已取消\n"));
    }

    @Test
    public void listsAndShowsMeetingsIAttend() {
        MyMeetingListActivity l = attending(login("1004", "222222"));
        // The message argument prints the actual list on failure. The regex's dot does not match a
        // newline, so exactly one free line sits between the title and the leave status.
        assertTrue(shown(l, R.id.recycler_view), shown(l, R.id.recycler_view).matches("科室年度总结会\n.*\n已请假\n已结束\n"));
        MyMeetingActivity m = mine(l, "科室年度总结会");
        assertEquals("门诊楼五楼示教室", value(m, "会议地点"));
        assertEquals("张伟", value(m, "发起人"));
        assertEquals("外出学习", value(m, "请假原因"));
    }

    @Test
    public void asksForLeave() {
        MyMeetingListActivity l = attending(login("1003", "111111"));
        MyMeetingActivity m = mine(l, "季度医疗安全工作会议");
        // Confirming the leave dialog with an empty reason is refused by toast and leaves the
        // dialog open, so the same d is confirmed again with a reason.
        Dialog d = confirm(m, R.id.ask_leave_layout, "");
        assertEquals("请输入请假原因", toast());
        confirm(d, "值夜班");
        waitFor(() -> "请假成功".equals(toast()));
        assertEquals("值夜班", value(m, "请假原因"));
        // After leave is granted, delegation is refused in a dialog, and reopening the meeting
        // shows that the reason was stored.
        click(m, R.id.grant_layout);
        assertEquals("您已经请过假了，无法授权他人！", message());
        assertEquals("值夜班", value(mine(l, "季度医疗安全工作会议"), "请假原因"));
    }

    @Test
    public void authorisesDelegate() {
        MyMeetingListActivity l = attending(login("1003", "111111"));
        MyMeetingActivity m = mine(l, "季度医疗安全工作会议");
        // Submitting with no delegate picked is stopped on the screen with a toast.
        click(m, R.id.right_button);
        assertEquals("请先选择代开会的人员", toast());
        click(m, R.id.grant_layout); // one pick: a second tick takes the first one's tick away
        ContactsPickerActivity picker = next(m, ContactsPickerActivity.class);
        type(picker, R.id.keywords, "心内科");
        click(picker, R.id.searchButton);
        waitFor(() -> list(picker, R.id.contactList).getChildCount() == 3);
        row(list(picker, R.id.contactList), "陈静").performClick();
        row(list(picker, R.id.contactList), "孙丽").performClick();
        // Child 3 of a contact row is its tick, and only the last of the two rows picked keeps it.
        assertEquals(View.GONE, ((ViewGroup) row(list(picker, R.id.contactList), "陈静")).getChildAt(3).getVisibility());
        assertEquals(View.VISIBLE, ((ViewGroup) row(list(picker, R.id.contactList), "孙丽")).getChildAt(3).getVisibility());
        click(picker, R.id.submitText);
        assertEquals("孙丽", value(m, "代开会人员"));
        // A second pick replaces the delegate rather than adding one.
        pickDelegate(m, "赵");
        assertEquals("赵敏", value(m, "代开会人员"));
        click(m, R.id.right_button);
        waitFor(() -> "授权成功".equals(toast()));
        // Reopening from the list shows that the server kept the authorised delegate.
        assertEquals("赵敏", value(mine(l, "季度医疗安全工作会议"), "代开会人员"));
    }

    @Test
    public void signsInByScanning() {
        MainActivity main = login("1003", "111111");
        scan(main, signInAddress("1"));
        // Success comes as a dialog message. Afterwards the attendee list shows the meeting first
        // with its signed-in status, and the detail's date field reads as yyyy-MM-dd HH:mm.
        waitFor(() -> "签到成功".equals(message()));
        MyMeetingListActivity l = attending(main);
        assertTrue(shown(l, R.id.recycler_view).startsWith("季度医疗安全工作会议\n"));
        assertTrue(shown(l, R.id.recycler_view).contains("已签到\n已发布\n"));
        assertTrue(value(mine(l, "季度医疗安全工作会议"), "日期").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
    }

    @Test
    public void signInDeniedRefusedOrUnanswered() {
        MainActivity main = login("1004", "222222");
        click(main, R.id.rightText);
        // The camera is not granted yet in this test, so the button asks for it; the denial is fed
        // straight into onRequestPermissionsResult and answered with a toast, and scan() grants
        // the permission afterwards.
        main.onRequestPermissionsResult(0, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未获得相机权限", toast());
        scan(main, signInAddress("1"));
        // Server refusals arrive as dialog messages: one for a user who is not a participant, one
        // for a meeting key that does not exist or is unpublished.
        waitFor(() -> "您不是该会议的参会人员".equals(message()));
        scan(main, signInAddress("3"));
        waitFor(() -> "会议不存在或未发布".equals(message()));
        serverDown();
        scan(main, signInAddress("1"));
        // With the server stopped, the sign-in fails with a toast instead of a dialog.
        waitFor(() -> "签到失败".equals(toast()));
    }

    @Test
    public void attendeeRequestsRefusedOrUnanswered() {
        MyMeetingActivity m = mine(attending(login("1003", "111111")), "季度医疗安全工作会议");
        pickDelegate(m, "李娜");
        click(m, R.id.right_button);
        // The server's refusal of the chosen delegate is shown as a toast.
        waitFor(() -> "所选人员不能代为参会".equals(toast()));
        serverDown();
        // With the server stopped, a leave request that has a reason ends in a failure toast.
        confirm(m, R.id.ask_leave_layout, "值夜班");
        waitFor(() -> "请求失败".equals(toast()));
    }

    @Test
    public void organiserRequestsUnanswered() {
        PublishMeetingActivity p = organised();
        CreateMeetingActivity c = open(p, "设备采购论证会");
        // The form is opened before the server stops, so only the publish request fails.
        serverDown();
        click(c, R.id.btnPublish);
        waitFor(() -> "网络错误".equals(toast()));
    }
}
