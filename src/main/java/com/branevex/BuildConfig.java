package com.branevex;

public final class BuildConfig
{
    public static final boolean DEBUG = true;
}
