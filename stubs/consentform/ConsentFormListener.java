// Stand-in for a consent form callback interface (no members are used).
package consentform;

public interface ConsentFormListener {
}
