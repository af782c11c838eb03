package com.obdario.logger;

public final class R {
}
