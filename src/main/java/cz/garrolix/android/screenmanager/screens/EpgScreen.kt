/*
 * Describes the programme-guide screen: it creates a NewEpgFragment, tags it as ScreenType.EPG,
 * hides the toolbar and keeps the left drawer from opening.
 */
package cz.garrolix.android.screenmanager.screens

import com.google.auto.factory.AutoFactory
import cz.garrolix.android.activity.MainActivityViewModel
import cz.garrolix.android.activity.MainActivityViewModel.ToolbarIcon.*
import cz.garrolix.android.core.dependencies.MyActivityScope
import cz.garrolix.android.fragment.NewEpgFragment
import cz.garrolix.android.screenmanager.Screen
import cz.garrolix.android.screenmanager.ScreenType

@AutoFactory
@MyActivityScope
class EpgScreen : Screen<NewEpgFragment>() {

    override fun getTag() = ScreenType.EPG

    override fun newFragmentInstance(): NewEpgFragment = NewEpgFragment()

    /**
     * Offers six icons, HOME among them; each call returns a fresh mutable set, typed as a
     * read-only Set.
     */
    override fun getToolbarIcons(): Set<MainActivityViewModel.ToolbarIcon> = mutableSetOf(HOME, EPG, ABOUT, DEBUG, SETTINGS, SIGN_OUT)

    /**
     * The only screen in this package that overrides isPersistent, here returning true.
     */
    override fun isPersistent(): Boolean { return true }

    override fun isToolbarDisplayed(): Boolean { return false }

    override fun isLeftDrawerOpenable(): Boolean { return false }

}
