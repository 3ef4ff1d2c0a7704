// Stands in for mediarouter-v7's MediaRouteSelector.
package android.support.v7.media;

// Which routes to offer: here every route, as the Cast stand-in publishes the only ones.
public final class MediaRouteSelector {
}
