/*
 * javax.inject scope annotation: bindings marked with it share one instance within a component
 * carrying the same scope.
 */
package cz.garrolix.android.core.dependencies;

import javax.inject.Scope;

@Scope
public @interface MyActivityScope {
}
