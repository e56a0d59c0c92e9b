package skillexpertise;

/** The callback a resume page hands to onDeleteWork for a work (an attachment) it deletes. */
public interface MyWorksListener {
}
