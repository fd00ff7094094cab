/*
 * Exercises the app's two request paths against the server that `BoxTest` provides. The callback
 * calls through `NetWork` and `OkHttpClientManager` put their outcome into a `Catch`, which the
 * test polls with `Screens.waitFor` while the main looper runs. The encrypted login of
 * `GetDataImpl` is called directly and returns its parsed `RealLoginResult`. The callback tests
 * pass only if a result or an exception arrives within `waitFor`'s ten seconds. The login test
 * tries one account with a right and a wrong password.
 */
package com.vallerio.box;

import com.vallerio.box.domain.CustomerResult;
import com.vallerio.box.domain.RealLoginResult;
import com.vallerio.box.network.GetDataImpl;
import com.vallerio.box.network.HttpUrl;
import com.vallerio.box.network.NetWork;
import com.vallerio.box.network.OkHttpClientManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The two channels to the server: form/GET through OkHttpClientManager, and the encrypted one of GetDataImpl. */
public class NetworkTest extends BoxTest {

    /**
     * Keeps whichever callback fires last in one slot, so a test can wait for non-null whether the
     * call succeeded or failed. Checking for `Exception` afterwards tells which of the two it was.
     */
    private static class Catch<T> extends OkHttpClientManager.ResultCallback<T> {
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onError(Request request, Exception e) {
            result.set(e);
        }

        @Override
        public void onResponse(T response) {
            result.set(response);
        }
    }

    @Test
    public void formCallsDeliverTheParsedAnswerOnTheMainThread() {
        // The braces make an anonymous subclass, so `CustomerResult` stays recorded as the generic
        // superclass's type argument instead of being erased.
        Catch<CustomerResult> callback = new Catch<CustomerResult>() {
        };
        NetWork.getInstance().getCustomerUrl("default", callback);
        assertTrue(Screens.waitFor(() -> callback.result.get() != null));
        CustomerResult answer = (CustomerResult) callback.result.get();
        assertEquals("1", answer.getA());
    }

    @Test
    public void aPathTheServerDoesNotAnswerReachesOnError() {
        Catch<CustomerResult> callback = new Catch<CustomerResult>() {
        };
        // An unknown path under the same base URL must end in `onError`, not in `onResponse` with
        // an empty result.
        OkHttpClientManager.postAsyn(HttpUrl.getMode() + "no/such/path", callback);
        assertTrue(Screens.waitFor(() -> callback.result.get() != null));
        assertTrue(callback.result.get() instanceof Exception);
    }

    @Test
    public void encryptedLoginIsAnsweredAndParsed() {
        GetDataImpl data = GetDataImpl.getInstance(RuntimeEnvironment.getApplication());
        // This call blocks and returns its result, so no waiting is needed. The asserts show "1"
        // in `getA` for an accepted password and "0" for a rejected one.
        RealLoginResult ok = data.requestLoginUrl("player1", "secret1", "default");
        assertEquals("1", ok.getA());
        assertEquals("玩家一号", ok.getC().getNicename());
        assertEquals(1, ok.getC().getIstruelogin());

        RealLoginResult wrong = data.requestLoginUrl("player1", "nope", "default");
        assertEquals("0", wrong.getA());
    }
}
