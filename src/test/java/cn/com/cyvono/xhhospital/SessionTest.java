package cn.com.cyvono.xhhospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.com.cyvono.xhhospital.activity.LoginActivity;
import cn.com.cyvono.xhhospital.activity.MainActivity;

import org.junit.Test;

public class SessionTest extends AppTest {

    @Test
    public void launchWithoutUserOpensLogin() {
        LoginActivity login = loginScreen();
        assertEquals(View.VISIBLE, login.findViewById(R.id.username).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.password).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.loginButton).getVisibility());
    }

    @Test
    public void loginOpensMainScreen() {
        MainActivity main = login("1001", "123456");
        assertEquals("1001", text(main, R.id.nameText));
    }
}
