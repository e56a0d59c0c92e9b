package adapter;

/** Told which recommended tag was tapped: its position and its text. */
public interface RecommendTagInterface {
    void clickListener(int clickPosition, String title);
}
