/*
 * Drives JifenMallPresenter against a local NewsPlatformServer on a free port, pointing
 * RetrofitClient at it through a system property, and collects every callback to the article-stat
 * and sign views in lists. Requests finish asynchronously, so the tests wait on the list sizes
 * with TestSupport.waitFor. A null delivered to the sign view marks a request that was cancelled,
 * could not connect, or got an error status. tearDown stops the server and clears the property, so
 * later tests are not sent to a closed port.
 */
package org.pelsaria.chunhui.jifenMall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import example.newsplatform.NewsPlatformServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelsaria.chunhui.ReaderApplication;
import org.pelsaria.chunhui.TestSupport;
import org.pelsaria.chunhui.core.cache.CacheManager;
import org.pelsaria.chunhui.home.model.CiticbankSignBean;
import org.pelsaria.chunhui.mvp.presenter.SignUtils;
import org.pelsaria.chunhui.net.request.api.RetrofitClient;
import org.pelsaria.chunhui.news.view.ArticleStatCountView;
import org.pelsaria.chunhui.newsdetail.bean.ArticalStatCountBean;
import org.pelsaria.chunhui.view.CiticbankSignView;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JifenMallPresenterTest {

    private NewsPlatformServer server;
    /**
     * The presenter is built with a null argument; the tests reach it only through the two views
     * set in setUp.
     */
    private JifenMallPresenter presenter = new JifenMallPresenter(null);
    private final List<ArticalStatCountBean> counts = new ArrayList<>();
    private final List<CiticbankSignBean> signs = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which getPort then reports for the property.
        server = new NewsPlatformServer(0);
        System.setProperty(RetrofitClient.SERVER_SETTING, "127.0.0.1:" + server.getPort());
        presenter.setArticleStatView(new ArticleStatCountView() {
            @Override
            public void getArticleStatCount(ArticalStatCountBean bean) {
                counts.add(bean);
            }
        });
        presenter.setCiticbankSignView(new CiticbankSignView() {
            @Override
            public void showCiticbankSign(CiticbankSignBean bean) {
                signs.add(bean);
            }
        });
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(RetrofitClient.SERVER_SETTING);
    }

    @Test
    public void articleCountsReachTheView() throws Exception {
        presenter.loadArticleStatCount("12");
        TestSupport.waitFor(() -> counts.size() == 1);
        presenter.loadArticleStatCount("12");
        TestSupport.waitFor(() -> counts.size() == 2);
        // The second bean reports countClick 2, one click for each load of article 12, and the id
        // arrives as the number 12.
        assertEquals(12, counts.get(1).articleID);
        assertEquals(2, counts.get(1).countClick);

        // A non-numeric id produces no callback at all: settle lets pending work finish, and the
        // count stays at 2.
        presenter.loadArticleStatCount("none");
        TestSupport.settle();
        assertEquals(2, counts.size());
    }

    @Test
    public void citicbankSignParams() throws Exception {
        // With no cached login, uid falls back to "0" and mobile to an empty string, and the sign
        // covers the sid, sources "4", mobile and uid concatenated in that order.
        HashMap<String, String> params = presenter.buildSignParams();
        assertEquals("0", params.get("uid"));
        assertEquals("", params.get("mobile"));
        assertEquals("4", params.get("sources"));
        assertEquals(SignUtils.sign("YOUR_PRIVATE_KEY", "YOUR_SID" + "4" + "" + "0"), params.get("sign"));

        // Once a login JSON is cached, uid and mobile are read from it and the signed string
        // changes to match.
        CacheManager.getInstance(ReaderApplication.getInstace()).put("login", "{\"uid\":42,\"mobile\":\"13800000000\"}");
        params = presenter.buildSignParams();
        assertEquals("42", params.get("uid"));
        assertEquals("13800000000", params.get("mobile"));
        assertEquals(SignUtils.sign("YOUR_PRIVATE_KEY", "YOUR_SID" + "4" + "13800000000" + "42"), params.get("sign"));
    }

    @Test
    public void citicbankSignReachesTheView() throws Exception {
        presenter.loadCiticbankSign();
        TestSupport.waitFor(() -> signs.size() == 1);
        CiticbankSignBean bean = signs.get(0);
        assertTrue(bean.success);
        // The response is checked by signing its encryptBody with the same key and comparing the
        // result with its sign field.
        assertEquals(SignUtils.sign("YOUR_PRIVATE_KEY", bean.encryptBody), bean.sign);

        presenter.loadCiticbankSign();
        // Cancelling straight after a load still calls the view once, with null.
        presenter.cancelRequest();
        TestSupport.waitFor(() -> signs.size() == 2);
        assertNull(signs.get(1));

        server.stop();
        // With the server stopped, the connection fails and the view again receives null.
        presenter.loadCiticbankSign();
        TestSupport.waitFor(() -> signs.size() == 3);
        assertNull(signs.get(2));

        // A server that answers with an error status.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", exchange -> {
            // A length of -1 sends the 503 status with no response body.
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        busy.start();
        System.setProperty(RetrofitClient.SERVER_SETTING, "127.0.0.1:" + busy.getAddress().getPort());
        presenter.loadCiticbankSign();
        TestSupport.waitFor(() -> signs.size() == 4);
        // The error server is stopped only after the fourth callback has arrived, so the request
        // is answered before shutdown.
        busy.stop(0);
        assertNull(signs.get(3));
    }
}
