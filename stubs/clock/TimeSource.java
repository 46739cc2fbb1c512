// Stand-in for the Firebase transport Clock under the decompiler's name.
package clock;

public interface TimeSource {
    long currentTime();
}
