/*
 * The view side that receives an article's counts once they are parsed.
 */
package org.pelsaria.chunhui.news.view;

import org.pelsaria.chunhui.newsdetail.bean.ArticalStatCountBean;

public interface ArticleStatCountView {
    void getArticleStatCount(ArticalStatCountBean articalStatCountBean);
}
