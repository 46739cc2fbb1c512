// Stand-in for AndroidX Activity's ComponentActivity under the decompiler's name.
package androidx.activity;

public abstract class k_2 extends ComponentActivity {
}
