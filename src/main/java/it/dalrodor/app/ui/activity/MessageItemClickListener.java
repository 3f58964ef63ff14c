package it.dalrodor.app.ui.activity;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;

import it.dalrodor.app.model.TNBreakingNews;

/**
 * A row of the messages list: opens the message in TNBreakingNewsDetailActivity, which also marks it
 * read. The news travels as JSON under "ARG_ALERT".
 */
public final class MessageItemClickListener implements View.OnClickListener {
    public final TNMyMessageActivity.BreakingNewsAdapter adapter;
    public final TNBreakingNews news;

    public MessageItemClickListener(TNMyMessageActivity.BreakingNewsAdapter adapter, TNBreakingNews news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), TNBreakingNewsDetailActivity.class);
        // Gson writes every non-transient field of the news, so the detail screen must read
        // "ARG_ALERT" back into the same model class.
        intent.putExtra("ARG_ALERT", new Gson().toJson(news));
        view.getContext().startActivity(intent);
    }
}
