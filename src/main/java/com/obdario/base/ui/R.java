package com.obdario.base.ui;

public final class R {
}
