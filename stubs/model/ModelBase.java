// Stand-in for an SDK-internal model descriptor.
package model;

public class ModelBase {
}
