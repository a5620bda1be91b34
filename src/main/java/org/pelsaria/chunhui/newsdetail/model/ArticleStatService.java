/*
 * Builds the request for an article's counts and hands it to RequestService, using one shared
 * instance for the app. The callback receives the raw reply text, and turning that text into an
 * ArticalStatCountBean is up to the caller.
 */
package org.pelsaria.chunhui.newsdetail.model;

import java.util.HashMap;

import org.pelsaria.chunhui.digital.callback.RequestCallback;
import org.pelsaria.chunhui.net.request.service.RequestService;

public class ArticleStatService {

    private static final String ARTICLE_STAT_URL = "https://h5.newsplatform.example/api/getArticleStatCount";
    private static ArticleStatService instance;

    public static synchronized ArticleStatService getInstance() {
        if (instance == null) {
            instance = new ArticleStatService();
        }
        return instance;
    }

    /** Asks the server for the article's counts; the reply text goes to the callback. */
    public void requestArticleStatCount(String type, String articleId, RequestCallback<String> callback) {
        // A fresh map is made for each call, so the params of two requests never mix. Both values
        // are put as given; a HashMap accepts null values too.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("articleID", articleId);
        RequestService.getInstance().postRequest(ARTICLE_STAT_URL, params, callback);
    }
}
