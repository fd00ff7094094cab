package com.vallerio.box;

import android.app.Application;

import com.vallerio.box.db.UserLoginInfoDao;
import com.vallerio.box.domain.BoxUserInfo;
import com.vallerio.box.util.IDCardValidate;
import com.vallerio.box.util.MyApplication;
import com.vallerio.box.util.Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on: the ID card check, the kept login, the saved accounts. */
public class FoundationsTest extends BoxTest {

    @Test
    public void idCardCheckDigitIsChecked() throws Exception {
        // 11010519491231002 weighs to a remainder of 2, whose check character is X.
        assertEquals("", IDCardValidate.IDCardValidate("11010519491231002X"));
        assertFalse(IDCardValidate.IDCardValidate("110105194912310021").isEmpty());
        assertFalse(IDCardValidate.IDCardValidate("1101051949").isEmpty());
    }

    @Test
    public void aSavedLoginIsRestoredWhenTheAppStartsAgain() {
        Application app = RuntimeEnvironment.getApplication();
        Util.saveLogin(app, "1", "7", "player1", "玩家一号", "http://img/a.png", "secret1");
        MyApplication.isLogined = false;
        MyApplication.username = "点击立即登陆";
        MyApplication.id = "";

        app.onCreate();
        assertTrue(MyApplication.isLogined);
        assertEquals("player1", MyApplication.username);
        assertEquals("7", MyApplication.id);
        MyApplication.logout();
    }

    @Test
    public void savedAccountsAreListedAndDeleted() {
        UserLoginInfoDao dao = UserLoginInfoDao.getInstance(RuntimeEnvironment.getApplication());
        dao.saveUserLoginInfo("player1", "secret1");
        dao.saveUserLoginInfo("player2", "secret2");
        assertTrue(dao.findUserLoginInfoByName("player1"));
        List<BoxUserInfo> accounts = dao.getUserLoginInfo();
        assertEquals(2, accounts.size());

        dao.deleteUserLoginByName("player1");
        assertFalse(dao.findUserLoginInfoByName("player1"));
        assertEquals("player2", dao.getUserLoginInfo().get(0).username);
    }
}
