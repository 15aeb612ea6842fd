package com.cytelix.challenge.mvp;

/**
 * Holds the view until it is detached; read as getView() or, from Kotlin, as view.
 */
public abstract class BasePresenter<V extends BaseView> {

    private V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void onDetachView() {
        view = null;
    }
}
