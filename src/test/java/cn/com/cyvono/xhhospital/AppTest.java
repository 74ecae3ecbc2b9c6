package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.activity.LoginActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;
import cn.com.cyvono.xhhospital.activity.SplashActivity;
import cn.com.cyvono.xhhospital.backend.Backend;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Starts the backend stand-in and drives the app from its launcher, as Android would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static boolean started;

    @Before
    public void startBackend() throws Exception {
        if (!started) {
            Backend.start(9153);
            started = true;
        }
        Backend.reset();
    }

    /** Stops the stand-in, so that requests find no server; the next test starts it again. */
    protected static void serverDown() {
        Backend.stop();
        started = false;
    }

    /** Runs the main looper until the condition holds (async HTTP replies arrive on it). */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Waits for the activity to start another one, then creates that one from the same intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertNotNull(intent[0].getComponent());
        if (!type.getName().equals(intent[0].getComponent().getClassName()))
            throw new AssertionError("started " + intent[0].getComponent().getClassName());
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
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(shown(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    protected static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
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
}
