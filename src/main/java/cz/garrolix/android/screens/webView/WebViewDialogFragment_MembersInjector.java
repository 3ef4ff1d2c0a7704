/*
 * Fills the three injected fields of a WebViewDialogFragment: the presenter provider, a
 * MainThreadBus and a ScheduledTask. The bus and the task are resolved with get() at injection
 * time. The presenter provider is stored unresolved, so the fragment decides when a presenter is
 * built, through createPresenter.
 */
package cz.garrolix.android.screens.webView;

import cz.garrolix.android.core.screens.WebViewPresenter;
import cz.garrolix.android.core.util.MainThreadBus;
import cz.garrolix.android.utils.ScheduledTask;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewDialogFragment_MembersInjector implements MembersInjector<WebViewDialogFragment> {
  private final Provider<WebViewPresenter> mPresenterProvider;

  private final Provider<MainThreadBus> mBusProvider;

  private final Provider<ScheduledTask> mChangeProgressTaskProvider;

  public WebViewDialogFragment_MembersInjector(Provider<WebViewPresenter> mPresenterProvider,
      Provider<MainThreadBus> mBusProvider, Provider<ScheduledTask> mChangeProgressTaskProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mBusProvider = mBusProvider;
    this.mChangeProgressTaskProvider = mChangeProgressTaskProvider;
  }

  public static MembersInjector<WebViewDialogFragment> create(
      Provider<WebViewPresenter> mPresenterProvider, Provider<MainThreadBus> mBusProvider,
      Provider<ScheduledTask> mChangeProgressTaskProvider) {
    return new WebViewDialogFragment_MembersInjector(mPresenterProvider, mBusProvider, mChangeProgressTaskProvider);
  }

  @Override
  public void injectMembers(WebViewDialogFragment instance) {
    // The provider object itself, not a presenter, goes into the field, and every later
    // createPresenter call asks it again.
    injectMPresenterProvider(instance, mPresenterProvider);
    injectMBus(instance, mBusProvider.get());
    // The task returned here is the single instance that the fragment's page callbacks and
    // onDestroyView share.
    injectMChangeProgressTask(instance, mChangeProgressTaskProvider.get());
  }

  public static void injectMPresenterProvider(WebViewDialogFragment instance,
      Provider<WebViewPresenter> mPresenterProvider) {
    instance.mPresenterProvider = mPresenterProvider;
  }

  public static void injectMBus(WebViewDialogFragment instance, MainThreadBus mBus) {
    instance.mBus = mBus;
  }

  public static void injectMChangeProgressTask(WebViewDialogFragment instance,
      ScheduledTask mChangeProgressTask) {
    instance.mChangeProgressTask = mChangeProgressTask;
  }
}
