// Stand-in for SDK-internal meta info.
package meta;

public class MetaInfo {
}
