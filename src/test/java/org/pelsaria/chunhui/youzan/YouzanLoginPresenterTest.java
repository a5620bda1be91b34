/*
 * Runs YouzanLoginPresenter against a local NewsPlatformServer. setUp starts the server on a port
 * the system picks and puts its address in the RetrofitClient.SERVER_SETTING system property;
 * tearDown stops the server and clears the property. The view records every reply text into tokens
 * or logins, and the tests poll those lists with TestSupport.waitFor.
 */
package org.pelsaria.chunhui.youzan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import example.newsplatform.NewsPlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelsaria.chunhui.TestSupport;
import org.pelsaria.chunhui.net.request.api.RetrofitClient;
import org.pelsaria.chunhui.view.LoginResultView;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class YouzanLoginPresenterTest {

    private NewsPlatformServer server;
    private final List<String> tokens = new ArrayList<>();
    private final List<String> logins = new ArrayList<>();
    /**
     * JUnit makes a new instance for each test, so the presenter and both lists start empty every
     * time; success and failure texts go through the same two callbacks.
     */
    private final YouzanLoginPresenter presenter = new YouzanLoginPresenter(RuntimeEnvironment.getApplication(), null, new LoginResultView() {
        @Override
        public void onTokenResult(String result) {
            tokens.add(result);
        }

        @Override
        public void onLoginResult(String result) {
            logins.add(result);
        }
    });

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; getPort() reads the one actually bound.
        server = new NewsPlatformServer(0);
        System.setProperty(RetrofitClient.SERVER_SETTING, "127.0.0.1:" + server.getPort());
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RetrofitClient.SERVER_SETTING);
    }

    @Test
    public void initTokenAndLoginRepliesReachTheView() throws Exception {
        // Both requests are sent before waiting, so they may finish in either order; the wait ends
        // only once each list holds one reply.
        presenter.requestInitToken("g1", "device-1");
        presenter.requestLogin("g1", "42", "device-1");
        TestSupport.waitFor(() -> tokens.size() == 1 && logins.size() == 1);
        // The server answers success only when the request's sign equals its HMAC over sid and
        // deviceID, so success shows the presenter signed that text with the server's key.
        assertTrue(JSON.parseObject(tokens.get(0)).getBooleanValue("success"));
        JSONObject login = JSON.parseObject(logins.get(0));
        assertTrue(login.getBooleanValue("success"));
        // The server echoes the uid it was sent, here "42".
        assertEquals("42", login.getString("uid"));
    }

    @Test
    public void failureTextReachesTheSameMethods() throws Exception {
        // The server is stopped before the requests, so both connections fail.
        server.stop();
        presenter.requestInitToken("g1", "device-1");
        presenter.requestLogin("g1", "42", "device-1");
        TestSupport.waitFor(() -> tokens.size() == 1 && logins.size() == 1);
        // The failure text passed to the view includes the host the client tried, 127.0.0.1.
        assertTrue(tokens.get(0).contains("127.0.0.1"));
        assertTrue(logins.get(0).contains("127.0.0.1"));
    }
}
