package tw.com.ixralor;

/**
 * The resume's part-2 editor (job conditions) that ResumeAll_edit_main opens with the extras
 * "part", "partSave" and "resume_id". The screen itself is not in the sources; this class only
 * gives those intents their target.
 */
public class ResumeAll_edit_2 extends AppPublic {
}
