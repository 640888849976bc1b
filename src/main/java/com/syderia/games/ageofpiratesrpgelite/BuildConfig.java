package com.syderia.games.ageofpiratesrpgelite;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
