// Stand-in for an SDK-internal model descriptor under the decompiler's name.
package model;

public class ModelBase {
}
