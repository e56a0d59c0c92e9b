package base;

import androidx.appcompat.app.AppCompatActivity;

/** The base screen of the older resume centre's profile lists (ProfileOtherAddActivity). */
public abstract class BaseProfileActivity extends AppCompatActivity {
}
