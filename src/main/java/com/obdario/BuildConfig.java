package com.obdario;

public final class BuildConfig {
  // The build of the app as its code reads it: the production flavour's release build.
  public static final String FLAVOR = "prod";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "3.0.2";
  // No vault credentials ship with the app; an empty secret sends no Authorization header.
  public static final String NORDIC_SKY_VAULT_BASIC_AUTH_SECRET = "";
}
