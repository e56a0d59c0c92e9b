/*
 * Captures FindJobVacanciesData as a TypeToken type, so Gson parsing can use getType().
 */
package app.datasource;

import com.google.gson.reflect.TypeToken;

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

public final class SearchConditionType extends TypeToken<FindJobVacanciesData> { }
