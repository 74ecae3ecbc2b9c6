/*
 * Base class for Robolectric UI tests that drive the app through its real views. Before each test
 * it makes sure the local backend is running on port 9153 and resets its data. Tests then launch
 * SplashActivity and follow the activities it starts. HTTP replies arrive on the main looper
 * asynchronously, so helpers poll with waitFor before reading views. Higher helpers build on lower
 * ones: login uses loginScreen and next, home uses tab, and list, rows and row wait for adapters
 * before reading the texts shown.
 */
package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.activity.LoginActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.SplashActivity;
import cn.com.cyvono.xhhospital.backend.Backend;
import cn.com.cyvono.xhhospital.popup.YearMonthPopup;
import cn.com.cyvono.xhhospital.popup.loopview.LoopView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in and drives the app from its launcher, as Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so the server outlives a single test instance, since JUnit creates a new instance per
     * test; serverDown clears it so the next test starts the server again.
     */
    private static boolean started;

    @Before
    public void startBackend() throws Exception {
        if (!started) {
            Backend.start(9153);
            started = true;
        }
        // Runs before every test, so data changed by one test does not carry over to the next.
        Backend.reset();
    }

    /** Stops the stand-in, so that requests find no server; the next test starts it again. */
    protected static void serverDown() {
        Backend.stop();
        started = false;
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (async HTTP replies arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 rounds of idle plus a 10 ms sleep give a timeout of at least five seconds, and a
        // condition that is already true returns after a single idle.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) return;
            try {
                // The sleep gives background threads time to post their replies to the looper.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the activity to start another one, then creates that one from the same intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array lets the lambda store the intent it found, since a lambda can only
        // capture effectively final locals.
        Intent[] intent = new Intent[1];
        // Each call takes the next started intent from the shadow's queue, so an intent is
        // consumed once.
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        // Class names are compared so that a different activity fails with its own name.
        if (!type.getName().equals(intent[0].getComponent().getClassName()))
            throw new AssertionError("started " + intent[0].getComponent().getClassName());
        // The target is built from the same intent, so its extras reach the new activity, and
        // setup() takes it through creation to a visible, resumed state.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    protected static Activity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull(v);
        v.performClick();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Every text that the view and its descendants show, in tree order, one per line. */
    protected static String shown(View view) {
        StringBuilder out = new StringBuilder();
        // GONE and INVISIBLE views contribute nothing, and neither does anything below them.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Buttons and EditTexts are TextViews too, so their texts appear in the output.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    protected static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    /** What the view shows, once the main looper is idle. */
    protected static String shown(Activity a, int id) {
        // Idling first applies any posted updates before the text is read.
        idle();
        return shown(a.findViewById(id));
    }

    /** What the list shows (its laid-out rows, none scrolled), once that holds the text. */
    protected static String rows(Activity a, int id, String text) {
        waitFor(() -> shown(a.findViewById(id)).contains(text));
        return shown(a.findViewById(id));
    }

    /** The list once the reply is in and laid out, holding the given number of rows. */
    protected static RecyclerView list(Activity a, int id, int rows) {
        RecyclerView rv = a.findViewById(id);
        // Waits on the adapter's item count because the reply arrives later, then idles so the
        // rows are laid out; the assertion requires every row to fit on screen.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        idle();
        assertEquals(rows, rv.getChildCount());
        return rv;
    }

    /** The list's rows, scrolled into view one after another, each as its shown texts. */
    protected static String rows(Activity a, int id) {
        StringBuilder all = new StringBuilder();
        View row;
        // Stops at the first index for which row returns null.
        for (int i = 0; (row = row(a, id, i)) != null; i++) all.append(shown(row));
        return all.toString();
    }

    /** Row i scrolled into view; null once the list has no row i (its adapter read anew: reloads replace it). */
    protected static View row(Activity a, int id, int i) {
        RecyclerView rv = a.findViewById(id);
        // The adapter is read on every call because a reload can replace it.
        if (i >= rv.getAdapter().getItemCount()) return null;
        rv.scrollToPosition(i);
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // Also stops if the list shrank while waiting, in which case null is returned.
        waitFor(() -> i >= rv.getAdapter().getItemCount() || (holder[0] = rv.findViewHolderForAdapterPosition(i)) != null);
        return holder[0] == null ? null : holder[0].itemView;
    }

    /** Taps (or long-presses) the middle of the view as a finger would, by touch events to the ancestor. */
    protected static void touch(View ancestor, View v, boolean longPress) {
        int[] from = new int[2], at = new int[2];
        ancestor.getLocationInWindow(from);
        v.getLocationInWindow(at);
        // Both locations are window coordinates, so their difference plus half the view's size
        // gives the view's centre in the ancestor's coordinates.
        float x = at[0] - from[0] + v.getWidth() / 2f, y = at[1] - from[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        ancestor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the looper clock past the long-press timeout plus 200 ms, so the long-press
        // callback runs before the finger lifts.
        if (longPress) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // A tap lifts 50 ms after the down event, inside the long-press timeout.
        ancestor.dispatchTouchEvent(MotionEvent.obtain(t, longPress ? SystemClock.uptimeMillis() : t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Drags the wheel by dy pixels, as a finger would, and lets it settle. */
    protected static void drag(LoopView wheel, float dy) {
        long t = SystemClock.uptimeMillis();
        // The finger goes from y 0 to dy, so LoopView lowers its offset by dy. With density 2 (72
        // px rows), a dy of 216 moves the wheel back by three rows.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, dy, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, dy, 0));
        // Three seconds of looper time let the fling and the snap finish and the listener run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Drags the wheels (36dp a row) of the popup the date text opens to year and months, confirms; returns what it showed. */
    protected static String range(Activity a, int year, int from, int to) {
        click(a, R.id.date_text);
        YearMonthPopup popup = (YearMonthPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LoopView[] wheels = {popup.yearPicker, popup.monthPicker, popup.endMonthPicker};
        // Year indices count from 2016, and months 1 to 12 become indices 0 to 11.
        int[] index = {year - 2016, from - 1, to - 1};
        for (int i = 0; i < 3; i++)
            drag(wheels[i], (wheels[i].getSelectedItem() - index[i]) * 36 * a.getResources().getDisplayMetrics().density);
        // Read before confirming, since confirming may close the popup.
        String picked = popup.resultView.getText().toString();
        popup.confirmView.performClick();
        return picked;
    }

    /** The screen, once its loading dialog has closed. */
    protected static <T extends Activity> T loaded(T a) {
        // Only the latest dialog is checked, which is assumed to be the loading dialog.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        idle();
        return a;
    }

    /** What the latest dialog shows. */
    protected static String dialog() {
        return shown(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    /** Taps the view and confirms the input dialog it opens (password re-check, leave reason) with the text. */
    protected static Dialog confirm(Activity a, int view, String text) {
        click(a, view);
        return confirm(ShadowDialog.getLatestDialog(), text);
    }

    /** Types the text into the open input dialog and confirms it. */
    protected static Dialog confirm(Dialog dialog, String text) {
        ((TextView) dialog.findViewById(R.id.input_view)).setText(text);
        // The positive button must exist in the dialog's layout, or findViewById returns null and
        // the click throws.
        dialog.findViewById(R.id.button_positive).performClick();
        return dialog;
    }

    /** The app's string resource. */
    protected static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static LoginActivity loginScreen() {
        return next(launch(), LoginActivity.class);
    }

    /** Logs in through the login screen's own views and returns the main screen it opens. */
    protected static MainActivity login(String user, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        click(login, R.id.loginButton);
        return next(login, MainActivity.class);
    }

    /** Shows the main screen's tab: Robolectric keeps the tab indicators outside the TabWidget, so a tap is setCurrentTab. */
    protected static MainActivity tab(MainActivity main, int tab) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        // Idling lets the new tab's fragment be created before it is inspected.
        idle();
        return main;
    }

    /** Logs in and opens the home grid (tab 3). */
    protected static MainActivity home(String user, String password) {
        // Index 2 is the third tab.
        return tab(login(user, password), 2);
    }
}
