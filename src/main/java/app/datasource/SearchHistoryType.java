package app.datasource;

import java.util.ArrayList;

/**
 * Subclassed so that ArrayList<String> stays recorded as the generic argument at runtime.
 */
public final class SearchHistoryType extends i2.e.c.d0.a<ArrayList<String>> { }
