/*
 * Map-key annotation for binding methods; its class value becomes the key under which the bound
 * view model enters the map that ViewModelFactory searches.
 */
package cz.garrolix.android.dependencies;

import android.arch.lifecycle.ViewModel;

import dagger.MapKey;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MapKey
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewModelKey {
	Class<? extends ViewModel> value();
}
