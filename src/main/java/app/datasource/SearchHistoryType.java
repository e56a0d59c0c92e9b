/*
 * Captures the generic ArrayList<String> type, which a plain Class cannot express, for Gson.
 */
package app.datasource;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SearchHistoryType extends TypeToken<ArrayList<String>> { }
