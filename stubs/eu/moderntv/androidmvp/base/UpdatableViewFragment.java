// Stands in for eu.moderntv.androidmvp's UpdatableViewFragment.
package eu.moderntv.androidmvp.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import java.util.UUID;

import eu.moderntv.androidmvp.PresenterRetainer;
import eu.moderntv.androidmvp.PresenterRetainerActivity;

// A fragment with one presenter, made by createPresenter() in onCreate(). In a
// PresenterRetainerActivity the presenter is kept in the activity's retainer under a key saved with
// the fragment's state, so the fragment re-created after a configuration change gets it back from
// the retainer the old activity handed over.
public abstract class UpdatableViewFragment<P extends BasePresenter<?>> extends Fragment {

    private static final String PRESENTER_KEY = "eu.moderntv.androidmvp.presenterKey";

    private String mPresenterKey;
    private P mPresenter;

    public abstract P createPresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenterKey = savedInstanceState == null ? null : savedInstanceState.getString(PRESENTER_KEY);
        if (mPresenterKey == null) {
            mPresenterKey = UUID.randomUUID().toString();
        }
        FragmentActivity activity = getActivity();
        Object retained = activity.getLastCustomNonConfigurationInstance();
        if (retained instanceof PresenterRetainer) {
            mPresenter = (P) ((PresenterRetainer) retained).get(mPresenterKey);
        }
        if (mPresenter == null) {
            mPresenter = createPresenter();
        }
        if (activity instanceof PresenterRetainerActivity) {
            ((PresenterRetainerActivity) activity).getPresenterRetainer().put(mPresenterKey, mPresenter);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(PRESENTER_KEY, mPresenterKey);
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = getActivity();
        if (activity instanceof PresenterRetainerActivity && !activity.isChangingConfigurations()) {
            ((PresenterRetainerActivity) activity).getPresenterRetainer().remove(mPresenterKey);
        }
        super.onDestroy();
    }
}
