package com.lorrolio.constan;

public class HGConstans {
    /** The banner sits at the top edge when true, at the bottom when false. */
    public static final boolean AD_BANNER_TOP = false;
}
