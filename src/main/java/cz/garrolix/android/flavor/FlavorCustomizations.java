/*
 * Injectable singleton form of FlavorCustomizationsBase that adds no behaviour of its own.
 */
package cz.garrolix.android.flavor;

import cz.garrolix.android.FlavorCustomizationsBase;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FlavorCustomizations extends FlavorCustomizationsBase {

    @Inject
    public FlavorCustomizations() {
    }
}
