// Stand-in for an SDK-internal model descriptor group.
package model;

public class ModelGroup extends ModelBase {
}
