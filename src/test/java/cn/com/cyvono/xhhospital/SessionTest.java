/*
 * Checks the session from launch to exit. It covers launch with and without a stored user, login
 * and its refusals, the forced first-login change, the two-step password change from the login
 * screen and from the drawer, the update check with its storage permission, logout, and leaving
 * with two back presses. The password helpers run in a fixed order. sendCode waits for the
 * countdown and reads the code the backend stored for the user. step2 types that code and opens
 * the second step. submit completes both steps. Results are not passed between activities on their
 * own, so returnTo must hand each finished child's result to the screen that started it. An update
 * reply is injected through a system property, which noUpdate clears after every test.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;

import cn.com.cyvono.xhhospital.activity.EditPwdActivity1;
import cn.com.cyvono.xhhospital.activity.EditPwdActivity2;
import cn.com.cyvono.xhhospital.activity.LoginActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.backend.Backend;
import cn.com.cyvono.xhhospital.popup.ConfirmDialog;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Issue 5: launch, log in, password change and reset, update check, log out, leaving, the main screen. */
public class SessionTest extends AppTest {
    /**
     * The only permission the update download asks for. It is compared with the permission
     * requested and fed back in the grant results.
     */
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    @After
    public void noUpdate() {
        // Cleared after every test, so an update offered in one test never appears in the next.
        System.clearProperty("pgyer.update");
    }

    /** The finished child's result, handed back to the screen that started it for a result. */
    static void returnTo(Activity parent, Activity child) {
        // The child must have finished before its result is handed on. receiveResult takes the
        // child's starting intent so it matches the original request.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Asks for a code on the first step and returns the code the user receives. */
    static String sendCode(EditPwdActivity1 step1, String user) {
        click(step1, R.id.sendCodeButton);
        // The button switching to the 60-second countdown marks the code request as answered.
        waitFor(() -> text(step1, R.id.sendCodeButton).equals("请稍后 60 秒"));
        // The code is read from the backend's record for the user under checknum, not from the
        // screen.
        return Backend.user(user).getString("checknum");
    }

    /** Enters the code on the first step and goes on to the second. */
    static EditPwdActivity2 step2(EditPwdActivity1 step1, String code) {
        type(step1, R.id.codeEdit, code);
        click(step1, R.id.createButton);
        return next(step1, EditPwdActivity2.class);
    }

    /** Sets the new password twice on the second step; both steps close with the result. */
    static void submit(EditPwdActivity1 step1, EditPwdActivity2 step2, String password) {
        type(step2, R.id.newPwd, password);
        type(step2, R.id.confirmPwd, password);
        click(step2, R.id.submitButton);
        // The second step finishes only once the server accepts, so the wait covers the reply.
        waitFor(step2::isFinishing);
        assertEquals("密码修改成功", toast());
        returnTo(step1, step2);
        // Handing step 2's result to step 1 is what makes step 1 finish as well.
        assertTrue(step1.isFinishing());
    }

    static ConfirmDialog confirmDialog() {
        // Idling first lets a pending dialog show before the latest one is read.
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ConfirmDialog && d.isShowing());
        return (ConfirmDialog) d;
    }

    /** Opens the drawer with the toolbar's menu button; its slide moves on drawn frames, so one is drawn. */
    static void openDrawer(MainActivity main) {
        click(main, R.id.backButton);
        // A second of main-looper time lets the drawer's scheduled work run before the frame is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View d = main.getWindow().getDecorView();
        // The decor view is drawn into a bitmap the size of the window to produce that frame.
        d.draw(new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888)));
        idle();
        assertTrue(((DrawerLayout) main.findViewById(R.id.drawerLayout)).isDrawerOpen(Gravity.LEFT));
    }

    static LoginActivity logout(MainActivity main) {
        openDrawer(main);
        click(main, R.id.logout);
        confirmDialog().findViewById(R.id.button_positive).performClick();
        return next(main, LoginActivity.class);
    }

    @Test
    public void launchWithoutUserOpensLogin() {
        LoginActivity login = loginScreen();
        System.out.println(login.getLocalClassName() + ":\n" + shown(login));
        // The two empty pieces before 登录 are the two fields, which hold no text yet.
        assertEquals("\n\n登录\n忘记密码\n", shown(login));
    }

    @Test
    public void launchWithStoredUserOpensMainScreen() {
        // Logging in stores the user. Finishing main and launching again shows that a stored user
        // skips the login screen.
        login("1003", "111111").finish();
        MainActivity main = next(launch(), MainActivity.class);
        System.out.println(main.getLocalClassName() + ":\n" + shown(main));
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        assertTrue(shown(tabs).endsWith("消息\n通讯录\n应用\n"));
        assertEquals("消息\n会议签到\n", shown(main.findViewById(R.id.toolbar)));
        // Robolectric's TabHost shadow keeps the tab indicators outside the TabWidget: a tap is setCurrentTab.
        String[] titles = {"通讯录", "应用", "消息"};
        for (int i = 0; i < 3; i++) {
            // (i + 1) % 3 visits tabs 1, 2 and 0 in step with titles. The right-hand text is
            // visible only on tab 0, the third step.
            tabs.setCurrentTab((i + 1) % 3);
            idle();
            assertEquals(titles[i], text(main, R.id.titleText));
            assertEquals(i == 2 ? View.VISIBLE : View.GONE, main.findViewById(R.id.rightText).getVisibility());
        }
        openDrawer(main);
        // The drawer holds the user name, its three actions and the version text, in that order.
        assertEquals("1003\n修改密码\n检查更新\n退出登录\nV1.2.0\n", shown((View) main.findViewById(R.id.editPwd).getParent()));
    }

    @Test
    public void loginOpensMainScreen() {
        MainActivity main = login("1001", "123456");
        assertEquals("登录成功", toast());
        assertEquals("1001", text(main, R.id.nameText));
        assertEquals("1001", UserPrefs.getUsername());
        // Logging in as 1001 stores the stocktaking role as true.
        assertTrue(UserPrefs.getStocktakingRole());
    }

    @Test
    public void refusedAndUnanswered() {
        LoginActivity login = loginScreen();
        type(login, R.id.password, "123456");
        click(login, R.id.loginButton);
        assertEquals("请输入用户名", toast());
        type(login, R.id.username, "1001");
        type(login, R.id.password, "12345");
        click(login, R.id.loginButton);
        assertEquals("密码不能少于6位", toast());
        // These checks fail before any request, so no dialog has been shown yet.
        assertNull(ShadowDialog.getLatestDialog());
        type(login, R.id.password, "654321");
        click(login, R.id.loginButton);
        waitFor(() -> "用户名或密码错误".equals(toast()));
        serverDown();
        click(login, R.id.loginButton);
        waitFor(() -> "请求失败，请稍后重试".equals(toast()));
        // A failed login stores no user.
        assertNull(UserPrefs.getUsername());
        click(login, R.id.loginEditPwd);
        EditPwdActivity1 step1 = next(login, EditPwdActivity1.class);
        type(step1, R.id.accountEdit, "1001");
        click(step1, R.id.sendCodeButton);
        waitFor(() -> "服务器错误".equals(toast()));
        // A failed code request leaves the button enabled, so the user can try again without
        // waiting out a countdown.
        assertTrue(step1.findViewById(R.id.sendCodeButton).isEnabled());
    }

    @Test
    public void firstLoginForcesPasswordChange() {
        LoginActivity login = loginScreen();
        type(login, R.id.username, "1002");
        type(login, R.id.password, "888888");
        click(login, R.id.loginButton);
        EditPwdActivity1 step1 = next(login, EditPwdActivity1.class);
        // A forced change opens step 1 with itemLayout1 hidden, as the drawer route does. The
        // forgotten-password route shows accountEdit instead.
        assertEquals(View.GONE, step1.findViewById(R.id.itemLayout1).getVisibility());
        EditPwdActivity2 step2 = step2(step1, sendCode(step1, "1002"));
        type(step2, R.id.newPwd, "888888");
        type(step2, R.id.confirmPwd, "888888");
        click(step2, R.id.submitButton);
        // The new password may not equal the initial one. The toast is read at once, so this check
        // runs before any request.
        assertEquals("新密码不能与初始密码相同", toast());
        submit(step1, step2, "246810");
        // Step 1 must finish and hand its result back to login, which then opens main as 1002.
        returnTo(login, step1);
        assertEquals("1002", text(next(login, MainActivity.class), R.id.nameText));
    }

    @Test
    public void forgottenPasswordFromLoginScreen() {
        LoginActivity login = loginScreen();
        click(login, R.id.loginEditPwd);
        EditPwdActivity1 step1 = next(login, EditPwdActivity1.class);
        assertEquals(View.VISIBLE, step1.findViewById(R.id.accountEdit).getVisibility());
        click(step1, R.id.sendCodeButton);
        assertEquals("请输入用户名", toast());
        type(step1, R.id.accountEdit, "1009");
        click(step1, R.id.sendCodeButton);
        waitFor(() -> "用户不存在".equals(toast()));
        type(step1, R.id.accountEdit, "1003");
        submit(step1, step2(step1, sendCode(step1, "1003")), "135790");
        // The new password then works at login.
        assertEquals("1003", text(login("1003", "135790"), R.id.nameText));
    }

    @Test
    public void changePasswordFromDrawer() {
        MainActivity main = login("1004", "222222");
        openDrawer(main);
        click(main, R.id.editPwd);
        EditPwdActivity1 step1 = next(main, EditPwdActivity1.class);
        assertEquals(View.GONE, step1.findViewById(R.id.itemLayout1).getVisibility());
        click(step1, R.id.createButton);
        assertEquals("请输入验证码", toast());
        String code = sendCode(step1, "1004");
        assertFalse(step1.findViewById(R.id.sendCodeButton).isEnabled());
        // After one second the label shows 59. After 60 more seconds it returns to its first text
        // and the button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("请稍后 59 秒", text(step1, R.id.sendCodeButton));
        for (int i = 0; i < 60; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", text(step1, R.id.sendCodeButton));
        assertTrue(step1.findViewById(R.id.sendCodeButton).isEnabled());
        // the reply holds no code: the server checks the one typed when the new password is sent
        EditPwdActivity2 wrong = step2(step1, "12345");
        type(wrong, R.id.newPwd, "333333");
        type(wrong, R.id.confirmPwd, "333333");
        click(wrong, R.id.submitButton);
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code fails only on submit and leaves that second step open. Another second step
        // is then started from the same step 1 with the right code.
        assertFalse(wrong.isFinishing());
        EditPwdActivity2 step2 = step2(step1, code);
        // Each row holds a new password, its confirmation and the expected toast. The three cases
        // are fewer than six characters, a missing confirmation, and a mismatch.
        String[][] checks = {{"12345", "", "请输入6位以上新密码"}, {"333333", "", "请再次输入新密码"}, {"333333", "333334", "两次输入密码不一致"}};
        for (String[] c : checks) {
            type(step2, R.id.newPwd, c[0]);
            type(step2, R.id.confirmPwd, c[1]);
            click(step2, R.id.submitButton);
            assertEquals(c[2], toast());
        }
        submit(step1, step2, "333333");
        LoginActivity login = logout(main);
        type(login, R.id.username, "1004");
        type(login, R.id.password, "222222");
        click(login, R.id.loginButton);
        // After the change the old password is refused and the new one is accepted.
        waitFor(() -> "用户名或密码错误".equals(toast()));
        assertEquals("1004", text(login("1004", "333333"), R.id.nameText));
    }

    @Test
    public void manualUpdateCheckWithoutUpdate() {
        MainActivity main = login("1001", "123456");
        idle();
        // With no update property set, login shows no update dialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        openDrawer(main);
        click(main, R.id.update);
        ConfirmDialog d = confirmDialog();
        // When there is no update, the dialog offers a single button.
        assertEquals("当前已是最新版本\n取消\n", shown(d.getWindow().getDecorView()));
        d.findViewById(R.id.button_positive).performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void updateDownloadsThroughStoragePermission() {
        String url = "http://127.0.0.1:9153/xhhospital-1.3.0.apk";
        // The injected reply names version 1.3.0 and its download link, so login offers the update
        // at once.
        System.setProperty("pgyer.update", "{\"versionName\":\"1.3.0\",\"downloadURL\":\"" + url + "\"}");
        MainActivity main = login("1001", "123456");
        ConfirmDialog d = confirmDialog();
        assertEquals("发现新版本，是否更新？\n取消\n立即更新\n", shown(d.getWindow().getDecorView()));
        d.findViewById(R.id.cancel).performClick();
        assertFalse(d.isShowing());
        openDrawer(main);
        click(main, R.id.update);
        confirmDialog().findViewById(R.id.button_positive).performClick();
        assertEquals(STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // The first attempt requests storage. A denial with request code 1 shows the 未获得存储权限
        // toast.
        main.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("未获得存储权限", toast());
        // Once a rationale should be shown, the update shows an AlertDialog first, and its
        // positive button asks for the permission again.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE, true);
        click(main, R.id.update);
        confirmDialog().findViewById(R.id.button_positive).performClick();
        AlertDialog rationale = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载更新需要存储权限\n取消\n确定\n", shown(rationale.getWindow().getDecorView()));
        rationale.getButton(Dialog.BUTTON_POSITIVE).performClick();
        idle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // Granting the permission both in the shadow and through the callback starts a view intent
        // on the download link.
        main.onRequestPermissionsResult(1, new String[]{STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent download = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(url, download.getDataString());
    }

    @Test
    public void logoutAsksThenClearsSession() {
        MainActivity main = login("1001", "123456");
        openDrawer(main);
        click(main, R.id.logout);
        ConfirmDialog d = confirmDialog();
        assertEquals("确定退出？\n取消\n确定\n", shown(d.getWindow().getDecorView()));
        d.findViewById(R.id.cancel).performClick();
        // Cancel closes the dialog and leaves main running.
        assertFalse(d.isShowing() || main.isFinishing());
        logout(main);
        assertTrue(main.isFinishing());
        // Logout clears the stored user, and the next launch opens the login screen.
        assertNull(UserPrefs.getUsername());
        loginScreen();
    }

    @Test
    public void backTwiceWithinThreeSecondsLeaves() {
        MainActivity main = login("1001", "123456");
        main.onBackPressed();
        // The first back press only warns. A second press with no time passing in between finishes
        // main.
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
