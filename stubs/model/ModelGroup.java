// Stand-in for an SDK-internal model descriptor group under the decompiler's name.
package model;

public class ModelGroup extends ModelBase {
}
