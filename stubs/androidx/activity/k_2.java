// Stand-in for AndroidX Activity's ComponentActivity.
package androidx.activity;

public abstract class k_2 extends ComponentActivity {
}
