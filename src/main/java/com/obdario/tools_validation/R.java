package com.obdario.tools_validation;

public final class R {
}
