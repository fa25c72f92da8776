/*
 * Fetches one news article by id; NewsDetailSubscriber receives the result and reaches this
 * presenter's view.
 */
package com.jalleza.wpsc.ui.video.presenter;

import com.jalleza.wpsc.base.BasePresenter;
import com.jalleza.wpsc.model.VideoModel;
import com.jalleza.wpsc.ui.video.presenter.contract.NewsDetailContract;

public class NewsDetailPresneter extends BasePresenter<NewsDetailContract.View> implements NewsDetailContract.Presenter {

    private VideoModel model = new VideoModel();

    @Override
    public void getNewsById(String newsId) {
        // The subscriber gets this presenter so its callbacks can use its view.
        model.getNewsById(newsId).subscribe(new NewsDetailSubscriber(this));
    }

}
