// Stand-in for the Firebase transport Clock.
package clock;

public interface TimeSource {
    long currentTime();
}
