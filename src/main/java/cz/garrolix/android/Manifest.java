/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package cz.garrolix.android;

public final class Manifest {

  public static final class permission {

    public static final String C2D_MESSAGE = "cz.centrio.tv.permission.C2D_MESSAGE";
  }
}
