// Stand-in for SDK-internal meta info under the decompiler's name.
package meta;

public class MetaInfo {
}
