// Stand-in for constraintlayout-core's SolverVariable under the decompiler's name.
package s;

public class i_2 {
}
