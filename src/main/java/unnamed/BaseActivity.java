package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The AppCompat activity every screen of the app builds on.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
