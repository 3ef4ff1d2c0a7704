// Stands in for eu.moderntv.androidmvp's PresenterRetainer: presenters kept by key.
package eu.moderntv.androidmvp;

import java.util.HashMap;
import java.util.Map;

import eu.moderntv.androidmvp.base.BasePresenter;

public class PresenterRetainer {

    private final Map<String, BasePresenter<?>> mPresenters = new HashMap<>();

    public BasePresenter<?> get(String key) {
        return mPresenters.get(key);
    }

    public void put(String key, BasePresenter<?> presenter) {
        mPresenters.put(key, presenter);
    }

    public void remove(String key) {
        mPresenters.remove(key);
    }
}
