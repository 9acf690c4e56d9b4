package com.branebex.weig;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
