// Stand-in for AppCompat's AppCompatActivity under its obfuscated name (j.j_2).
package j;

import androidx.appcompat.app.AppCompatActivity;

public abstract class j_2 extends AppCompatActivity {
}
