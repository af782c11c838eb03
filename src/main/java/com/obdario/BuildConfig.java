package com.obdario;

public final class BuildConfig {
    public static final String FLAVOR = "prod";
}
