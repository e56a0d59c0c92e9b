package app.datasource;

import tw.com.ixralor.model.data.requestParameter.pageItem.FindJobVacanciesData;

/**
 * Subclassed so that FindJobVacanciesData stays recorded as the generic argument at runtime.
 */
public final class SearchConditionType extends i2.e.c.d0.a<FindJobVacanciesData> { }
