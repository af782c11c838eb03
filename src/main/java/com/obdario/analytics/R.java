package com.obdario.analytics;

public final class R {
}
