/*
 * Static helpers that locate the ApplicationComponent held by BaseApplication from an activity,
 * fragment, service or any context. They also build the two activity-scoped subcomponents around
 * the host activity. Every lookup casts the Application to BaseApplication, so the app's manifest
 * application class must be, or extend, BaseApplication, or a ClassCastException follows.
 */
package cz.garrolix.android.dependencies;

import android.app.Activity;
import android.app.Fragment;
import android.app.Service;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import cz.garrolix.android.BaseApplication;
import cz.garrolix.android.dependencies.modules.ActivityModule;
import cz.garrolix.android.dependencies.modules.ActivityNativeModule;

public class ComponentUtil {

	/**
	 * Java picks the most specific overload at compile time: an AppCompatActivity argument goes to
	 * the AppCompatActivity version, a FragmentActivity to that one, and other activities to this
	 * one; all read the same component.
	 */
	public static ApplicationComponent getApplicationComponent(Activity activity) {
		return ((BaseApplication) activity.getApplication()).getComponent();
	}

	public static ApplicationComponent getApplicationComponent(Fragment fragment) {
		return getApplicationComponent(fragment.getActivity());
	}

	/**
	 * A new subcomponent is built on every call, so scoped objects are not shared between two
	 * callers unless they keep and reuse the returned instance.
	 */
	public static ActivityNativeSubcomponent getActivityNativeSubcomponent(Activity activity) {
		return getApplicationComponent(activity).newActivityNativeSubcomponent(new ActivityNativeModule(activity));
	}

	/**
	 * getActivity returns null for a detached fragment, which makes the later getApplication call
	 * throw, so call this only while the fragment is attached.
	 */
	public static ActivityNativeSubcomponent getActivityNativeSubcomponent(Fragment fragment) {
		return getApplicationComponent(fragment).newActivityNativeSubcomponent(new ActivityNativeModule(fragment.getActivity()));
	}

	public static ActivityNativeSubcomponent getActivityNativeSubcomponent(android.support.v4.app.Fragment fragment) {
		return getApplicationComponent(fragment).newActivityNativeSubcomponent(new ActivityNativeModule(fragment.getActivity()));
	}

	public static ApplicationComponent getApplicationComponent(FragmentActivity activity) {
		return ((BaseApplication) activity.getApplication()).getComponent();
	}

	public static ApplicationComponent getApplicationComponent(android.support.v4.app.Fragment fragment) {
		return getApplicationComponent(fragment.getActivity());
	}

	public static ActivitySubcomponent getActivitySubcomponent(AppCompatActivity activity) {
		return getApplicationComponent(activity).newActivitySubcomponent(new ActivityModule(activity));
	}

	public static ActivitySubcomponent getActivitySubcomponent(android.support.v4.app.Fragment fragment) {
		// The host activity is cast to AppCompatActivity, so a support fragment inside a plain
		// FragmentActivity fails here with a ClassCastException.
		return getApplicationComponent(fragment).newActivitySubcomponent(new ActivityModule((AppCompatActivity) fragment.getActivity()));
	}

	/**
	 * getApplicationContext lets any Context, including a View's context or a receiver's context,
	 * reach the same component instance.
	 */
	public static ApplicationComponent getApplicationComponent(Context context) {
		return ((BaseApplication) context.getApplicationContext()).getComponent();
	}

	public static ApplicationComponent getApplicationComponent(AppCompatActivity appCompatActivity) {
		return ((BaseApplication) appCompatActivity.getApplication()).getComponent();
	}

	public static ApplicationComponent getApplicationComponent(Service service) {
		return ((BaseApplication) service.getApplication()).getComponent();
	}

}
