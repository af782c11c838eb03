package com.obdario.ktx.ui;

public final class R {
  public static final class string {
  }
}
