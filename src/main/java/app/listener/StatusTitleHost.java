package app.listener;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.velviren.driving.view.widget.StatusLayout;

/**
 * A screen whose content sits in a StatusLayout: the defaults show its states (-1 as the hint id
 * means the default empty text).
 */
public interface StatusTitleHost {
    StatusLayout getStatusLayout();

    default void showLoading() {
        getStatusLayout().showLoading();
    }

    default void showComplete() {
        getStatusLayout().showComplete();
    }

    default void showContent() {
        getStatusLayout().showContent();
    }

    default void showEmpty() {
        getStatusLayout().showEmpty();
    }

    default void showEmpty(@StringRes int hintId) {
        getStatusLayout().showEmpty(hintId);
    }

    default void showEmpty(@Nullable CharSequence hint) {
        getStatusLayout().showEmpty(hint);
    }

    default void showError(@Nullable StatusLayout.OnRetryListener listener) {
        getStatusLayout().showError(listener);
    }

    default void setOnRetryListener(@Nullable StatusLayout.OnRetryListener listener) {
        getStatusLayout().setOnRetryListener(listener);
    }
}
