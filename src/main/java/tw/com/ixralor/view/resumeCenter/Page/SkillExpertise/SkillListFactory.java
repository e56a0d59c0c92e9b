/*
 * Supplies a new SkillListViewModel on each invoke; ResumeSkillExpertise hands the shared INSTANCE
 * to a lazy, so it runs once per activity.
 */
package tw.com.ixralor.view.resumeCenter.Page.SkillExpertise;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import skilllist.SkillListViewModel;

public final class SkillListFactory extends Lambda implements Function0 {

    public static final SkillListFactory INSTANCE = new SkillListFactory();

    public SkillListFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SkillListViewModel();
    }

}
