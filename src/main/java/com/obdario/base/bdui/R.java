package com.obdario.base.bdui;

public final class R {

    public static final class string {
    }
}
