package com.vallerio.box;

import android.widget.CheckBox;
import android.widget.EditText;

import com.vallerio.box.ui.LoginActivity;
import com.vallerio.box.util.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import apiserver.ApiServer;

import static org.junit.Assert.assertTrue;

/**
 * Base of the app's tests: each starts logged out (the app keeps its login in statics) against
 * the server stand-in's seed data.
 */
@RunWith(BoxTestRunner.class)
public abstract class BoxTest {

    @Before
    public void freshStart() throws Exception {
        MyApplication.logout();
        ApiServer.shared().reset();
    }

    /** Lets the replies to this test's calls land while it runs, not in the next test. */
    @After
    public void settle() {
        Screens.waitFor(() -> server().quietFor(200));
    }

    /** The server stand-in the app talks to. */
    protected static ApiServer server() {
        try {
            return ApiServer.shared();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes the stand-in serves at the URL, as an image loader gets them. */
    protected static byte[] served(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Logs in through the login screen, as a user does. */
    protected static void logIn(String username, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_username)).setText(username);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("login of " + username, Screens.waitFor(() -> MyApplication.isLogined));
    }
}
