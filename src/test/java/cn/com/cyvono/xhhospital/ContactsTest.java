/*
 * Exercises the contacts tab end to end against the backend. It covers staff search, group search,
 * creating, editing and dissolving groups, a group message that another user then reads, and the
 * error toasts shown once the server stops. Tests log in as 1001 through contacts(), and the
 * expected strings come from the backend's reset data; each staff row shows as name, number and
 * department lines. Helpers chain: myGroups opens the group list, group opens one group and checks
 * its member tiles, pick adds members through the picker, and tap clicks and then waits for a new
 * toast.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cyvono.xhhospital.activity.ContactsPickerActivity;
import cn.com.cyvono.xhhospital.activity.CreateGroupActivity;
import cn.com.cyvono.xhhospital.activity.GroupMessageActivity;
import cn.com.cyvono.xhhospital.activity.LoginActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.MyGroupActivity;
import cn.com.cyvono.xhhospital.activity.SendMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ContactsTest extends AppTest {

    /** Logs in as 1001 and opens the contacts tab. */
    static MainActivity contacts() {
        MainActivity main = tab(login("1001", "123456"), 1);
        // Switching tabs creates the contacts view after a delay, so the test waits for one of its
        // views to exist.
        waitFor(() -> main.findViewById(R.id.group_layout) != null);
        return main;
    }

    static MyGroupActivity myGroups(MainActivity main) {
        click(main, R.id.group_layout);
        return next(main, MyGroupActivity.class);
    }

    /** Taps the group's row in my groups and returns the group screen with its members shown. */
    static CreateGroupActivity group(MyGroupActivity groups, int row, String members) {
        // list asserts exactly row + 1 rows, so this only works when the tapped row is the last in
        // the list.
        RecyclerView rv = list(groups, R.id.recycler, row + 1);
        rv.getChildAt(row).performClick();
        CreateGroupActivity group = next(groups, CreateGroupActivity.class);
        // The member text has one line per tile, including the trailing add tile, so its line
        // count is the expected tile count.
        assertEquals(members, shown(list(group, R.id.layout2, members.split("\n").length)));
        return group;
    }

    /** Taps the "添加" tile, searches the picker for each keyword and ticks its first row, then saves. */
    static void pick(CreateGroupActivity group, String... keywords) {
        RecyclerView rv = group.findViewById(R.id.layout2);
        // The last tile is the add tile that opens the picker.
        rv.getChildAt(rv.getChildCount() - 1).performClick();
        ContactsPickerActivity picker = next(group, ContactsPickerActivity.class);
        for (String keyword : keywords) {
            // Remembers the current adapter, so the wait below detects the new one that the search
            // reply installs.
            RecyclerView.Adapter<?> shown = ((RecyclerView) picker.findViewById(R.id.contactList)).getAdapter();
            type(picker, R.id.keywords, keyword);
            click(picker, R.id.searchButton);
            waitFor(() -> ((RecyclerView) picker.findViewById(R.id.contactList)).getAdapter() != shown);
            // Each keyword must match exactly one contact, whose row is then ticked.
            list(picker, R.id.contactList, 1).getChildAt(0).performClick();
        }
        click(picker, R.id.submitText);
        // Saving closes the picker and hands the picks back to the group screen.
        assertTrue(picker.isFinishing());
    }

    /** Taps the view and waits for the toast it brings. */
    static void tap(Activity a, int id, String toast) {
        // Counts toasts before the click, so an earlier toast with the same text is not taken for
        // the new one.
        int n = ShadowToast.shownToastCount();
        click(a, id);
        waitFor(() -> ShadowToast.shownToastCount() > n);
        assertEquals(toast, toast());
    }

    @Test
    public void searchStaff() {
        MainActivity main = contacts();
        type(main, R.id.search_input, "放射");
        click(main, R.id.search_button);
        // The keyword matches exactly one staff row.
        assertEquals("王强\n1003\n放射科\n", shown(list(main, R.id.recycler_view, 1)));
        type(main, R.id.search_input, "");
        click(main, R.id.search_button);
        // An empty keyword lists all seven staff; the wait on the count comes before the rows are
        // read one by one.
        waitFor(() -> ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 7);
        assertEquals("张伟\n1001\n心内科\n李娜\n1002\n普外科\n王强\n1003\n放射科\n赵敏\n1004\n设备科\n" // scrolled into view row by row
                + "陈静\n1005\n心内科\n刘洋\n1006\n普外科\n孙丽\n1007\n心内科\n", rows(main, R.id.recycler_view));
    }

    @Test
    public void searchAnsweredAfterTheScreenIsGone() {
        // The first main screen is finished, and a second one is built directly.
        login("1001", "123456").finish();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = tab(screen.get(), 1);
        waitFor(() -> main.findViewById(R.id.group_layout) != null);
        type(main, R.id.search_input, "放射");
        click(main, R.id.search_button);
        RecyclerView rv = main.findViewById(R.id.recycler_view);
        // The screen is destroyed while its search is still in flight; the test passes if the late
        // reply is handled without throwing.
        screen.pause().stop().destroy();
        waitFor(() -> rv.getAdapter() != null);
        idle();
    }

    @Test
    public void searchMyGroups() {
        MyGroupActivity groups = myGroups(contacts());
        assertEquals("心内科医生\n", shown(list(groups, R.id.recycler, 1)));
        type(groups, R.id.searchEdit, "外科");
        click(groups, R.id.search);
        // No group matches this keyword, so the list must end up empty.
        list(groups, R.id.recycler, 0);
    }

    @Test
    public void createGroup() {
        MyGroupActivity groups = myGroups(contacts());
        click(groups, R.id.rightText);
        CreateGroupActivity group = next(groups, CreateGroupActivity.class);
        // An empty name is rejected first; the next tap has a name but no members.
        tap(group, R.id.submitText, str(R.string.group_name_empty));
        type(group, R.id.editText, "心内科医生");
        tap(group, R.id.submitText, str(R.string.person_less));
        pick(group, "放射", "设备");
        assertEquals("王强\n赵敏\n添加\n", shown(list(group, R.id.layout2, 3)));
        // The backend refuses a name that is already taken and returns its own message, which the
        // toast shows unchanged.
        tap(group, R.id.submitText, "分组名称已存在");
        type(group, R.id.editText, "质控小组");
        tap(group, R.id.submitText, str(R.string.group_save_successful));
        assertEquals(str(R.string.edit), text(group, R.id.submitText));
        assertEquals(View.VISIBLE, group.findViewById(R.id.secondButton).getVisibility());
        // my groups reloads on the posted role
        list(groups, R.id.recycler, 2);
        // The new group appears as the second and last row and keeps both picked members.
        group(groups, 1, "王强\n赵敏\n添加\n");
    }

    @Test
    public void editGroup() {
        MyGroupActivity groups = myGroups(contacts());
        CreateGroupActivity group = group(groups, 0, "李娜\n王强\n添加\n");
        click(group, R.id.submitText);
        assertEquals(str(R.string.action_complete), text(group, R.id.submitText));
        RecyclerView rv = list(group, R.id.layout2, 3);
        // Removing the first tile leaves one member plus the add tile.
        rv.getChildAt(0).findViewById(R.id.remove).performClick();
        assertEquals("王强\n添加\n", shown(list(group, R.id.layout2, 2)));
        pick(group, "设备");
        type(group, R.id.editText, "心内科小组");
        tap(group, R.id.submitText, str(R.string.group_save_successful));
        // The group list picks up the new name once the save is done.
        waitFor(() -> shown(groups.findViewById(R.id.recycler)).equals("心内科小组\n"));
        group(groups, 0, "王强\n赵敏\n添加\n");
    }

    @Test
    public void dissolveGroup() {
        MyGroupActivity groups = myGroups(contacts());
        CreateGroupActivity group = group(groups, 0, "李娜\n王强\n添加\n");
        click(group, R.id.secondButton);
        // Dissolving closes the group screen, and afterwards the list holds no groups.
        waitFor(group::isFinishing);
        assertEquals(str(R.string.done), toast());
        list(groups, R.id.recycler, 0);
    }

    @Test
    public void sendGroupMessage() {
        MainActivity main = contacts();
        CreateGroupActivity group = group(myGroups(main), 0, "李娜\n王强\n添加\n");
        click(group, R.id.firstButton);
        SendMessageActivity send = next(group, SendMessageActivity.class);
        click(send, R.id.button_send);
        assertEquals("请输入内容", toast());
        // The ampersand checks that the text reaches the backend and comes back unchanged.
        type(send, R.id.edit_input_message, "明早八点交班 & 查房");
        click(send, R.id.button_send);
        waitFor(send::isFinishing);
        assertEquals(str(R.string.send_success), toast());
        // a member sees it among the group messages
        click(main, R.id.logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_positive).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        type(login, R.id.username, "1003");
        type(login, R.id.password, "111111");
        click(login, R.id.loginButton);
        MainActivity member = next(login, MainActivity.class);
        // User 1003's main screen lists three rows, and the second opens the group messages.
        RecyclerView rv = list(member, R.id.recycler_view, 3);
        rv.getChildAt(1).performClick();
        GroupMessageActivity messages = next(member, GroupMessageActivity.class);
        // The first message row starts with the sender's name and the exact text that was sent.
        assertTrue(shown(list(messages, R.id.messageList, 3).getChildAt(0)).startsWith("张伟\n明早八点交班 & 查房\n"));
    }

    @Test
    public void noAnswerFromServer() {
        MainActivity main = contacts();
        MyGroupActivity groups = myGroups(main);
        CreateGroupActivity group = group(groups, 0, "李娜\n王强\n添加\n");
        click(group, R.id.firstButton);
        SendMessageActivity send = next(group, SendMessageActivity.class);
        // The server stops after all screens are open, and each screen reports the failure with
        // its own string resource.
        serverDown();
        tap(main, R.id.search_button, str(R.string.network_error));
        tap(groups, R.id.search, str(R.string.error_default));
        type(send, R.id.edit_input_message, "明早八点交班");
        tap(send, R.id.button_send, str(R.string.network));
        // The first tap switches the group to edit mode without a request, and the second tries to
        // save.
        click(group, R.id.submitText);
        tap(group, R.id.submitText, str(R.string.network_error));
    }
}
