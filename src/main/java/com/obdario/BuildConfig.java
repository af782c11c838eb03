package com.obdario;

public final class BuildConfig {
}
