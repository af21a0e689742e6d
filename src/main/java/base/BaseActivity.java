package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the settings screens.
 */
public class BaseActivity extends AppCompatActivity {
}
