package a.b.c;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for the shrunk name of androidx's AppCompatActivity. */
public class j_2 extends AppCompatActivity {
}
