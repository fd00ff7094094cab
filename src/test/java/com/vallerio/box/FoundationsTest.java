/*
 * Checks that a login saved through Util.saveLogin is restored into MyApplication's static fields
 * when the application's onCreate runs again.
 */
package com.vallerio.box;

import android.app.Application;

import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the kept login. */
public class FoundationsTest extends BoxTest {

    @Test
    public void aSavedLoginIsRestoredWhenTheAppStartsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Util.saveLogin(app, "1", "7", "player1", "玩家一号", "http://img/a.png", "secret1");
        // The statics are reset first, so only onCreate can set them again.
        MyApplication.isLogined = false;
        MyApplication.username = "点击立即登陆";
        MyApplication.id = "";

        app.onCreate();
        assertTrue(MyApplication.isLogined);
        assertEquals("player1", MyApplication.username);
        assertEquals("7", MyApplication.id);
        // logout clears the login so that later tests start logged out.
        MyApplication.logout();
    }
}
