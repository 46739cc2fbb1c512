// Stand-in for a consent callback interface that the decompiled lambda class still names.
package consentform;

public interface ConsentFormListener {
}
