/*
 * Declares the package's custom C2D_MESSAGE permission name as one string constant.
 */
package com.lenovo.wallpaper.mukutech;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.lenovo.wallpaper.mukutech.permission.C2D_MESSAGE";
  }
}
