// Stands in for eu.moderntv.androidmvp's UpdatableView: a view a presenter updates.
package eu.moderntv.androidmvp;

public interface UpdatableView {
}
