// Stand-in for constraintlayout-core's SolverVariable.
package s;

public class i_2 {
}
