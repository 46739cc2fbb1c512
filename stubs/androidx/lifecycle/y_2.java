// Stand-in for Glide's GlideExperiments holder, filed by the decompiler under androidx.lifecycle.
package androidx.lifecycle;

public class y_2 {
}
