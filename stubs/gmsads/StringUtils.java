// Stand-in for an SDK-internal type the decompiler cast null to when it picked a constructor overload.
package gmsads;

public final class StringUtils {
}
