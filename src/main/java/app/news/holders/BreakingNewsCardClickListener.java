package app.news.holders;

import android.view.View;

import app.content.model.BreakingNews;

import app.util.Checks;

public final class BreakingNewsCardClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    public BreakingNewsCardClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                androidx.activity.result.b_2 listener = (androidx.activity.result.b_2) this.target;
                BreakingNews breakingNews = (BreakingNews) this.item;
                Checks.checkParameter(listener, "$onItemClickListener");
                Checks.checkParameter(breakingNews, "$item");
                Checks.checkExpressionValueIsNotNull(view, "view");
                listener.p(view);
                listener.f(breakingNews);
                return;
        }
    }
}
