/*
 * Calls PersonalLogic.getLeftMoney with a callback that records each GoRequest and the looper it
 * ran on, then settles and checks three outcomes: a parsed success, a server failure carrying its
 * message, and a connection failure to a port where nothing listens.
 */
package com.valrania.yxmclient.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.valrania.yxmclient.action.personal.logic.PersonalLogic;
import com.valrania.yxmclient.action.personal.model.MyMoneyResult;
import com.valrania.yxmclient.testing.AppTestBase;

import org.junit.Test;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

public class RequestFactoryTest extends AppTestBase {

    /**
     * JUnit creates a new instance for each test, so both lists start empty in every test.
     */
    private final List<GoRequest> answers = new ArrayList<>();
    private final List<Looper> loopers = new ArrayList<>();

    private final ApiCallBack callBack = new ApiCallBack() {
        @Override
        public void onApiCallBack(GoRequest req) {
            answers.add(req);
            loopers.add(Looper.myLooper());
        }
    };

    @Test
    public void requestReachesTheServerAtApiRootAndComesBackParsedOnTheMainThread() {
        PersonalLogic.getInstance().getLeftMoney(callBack, "1");
        settle();

        assertEquals(1, answers.size());
        // The same Looper as the main one shows the answer was handed back on the main thread.
        assertSame(Looper.getMainLooper(), loopers.get(0));
        GoRequest req = answers.get(0);
        assertSame(ApiType.MONEY_LEFT, req.getApi());
        assertTrue(req.isSuccess());
        assertEquals("128", ((MyMoneyResult) req.getData()).balance);
    }

    @Test
    public void serverFailureComesBackWithItsMessage() {
        PersonalLogic.getInstance().getLeftMoney(callBack, "no-such-user");
        settle();

        assertFalse(answers.get(0).isSuccess());
        assertEquals("用户不存在", answers.get(0).getData().getMessage());
    }

    @Test
    public void requestFailsCleanlyWhereNothingListens() throws Exception {
        int port;
        // Binding port 0 gets a free port from the system; closing the socket leaves nothing
        // listening there, so the connect fails.
        ServerSocket socket = new ServerSocket(0);
        port = socket.getLocalPort();
        socket.close();
        System.setProperty(RequestFactory.API_ROOT_PROPERTY, "http://127.0.0.1:" + port + "/");
        try {
            PersonalLogic.getInstance().getLeftMoney(callBack, "1");
            settle();
        } finally {
            // Restored in finally so the class's other tests reach the server again even if the
            // call throws.
            System.setProperty(RequestFactory.API_ROOT_PROPERTY, server.getRoot());
        }

        assertEquals(1, answers.size());
        assertSame(Looper.getMainLooper(), loopers.get(0));
        assertFalse(answers.get(0).isSuccess());
        // A failed connection carries no data, unlike a server failure, which carries its message.
        assertNull(answers.get(0).getData());
    }
}
