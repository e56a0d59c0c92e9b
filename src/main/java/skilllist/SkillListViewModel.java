package skilllist;

import java.util.ArrayList;
import java.util.List;

import tw.com.ixralor.model.data.responseData.SkillExpertiseResponse;

/** The sections ResumeSkillExpertise shows, as its last load gave them (its sub-pages are opened by their index). */
public final class SkillListViewModel {
    public final List<SkillExpertiseResponse.ResumeContent> contents = new ArrayList<>();
}
