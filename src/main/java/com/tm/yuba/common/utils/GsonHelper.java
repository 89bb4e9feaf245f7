package com.tm.yuba.common.utils;

import com.google.gson.Gson;

/** The one Gson the app parses API answers with. */
public class GsonHelper {
    public static final Gson gson = new Gson();
}
